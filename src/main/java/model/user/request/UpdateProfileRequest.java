/*
 * Write-only profile body: the three setters fill the fields that Gson serializes.
 */
package model.user.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a profile update: first name, last name and email.
 */
public class UpdateProfileRequest {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The setter is called setEmailAddress, but the value is written under the email key.
     */
    public void setEmailAddress(String email) {
        this.email = email;
    }
}
