/*
 * Mutable holder for a device's SIP username and password, filled by Gson from JSON or through the
 * setters.
 */
package model.device.entity;

import com.google.gson.annotations.SerializedName;

/**
 * SIP credentials of a device.
 */
public class SipEntity {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
