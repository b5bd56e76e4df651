/*
 * Do-not-disturb flag mapped by Gson under enabled; a missing key leaves it false.
 */
package model.user.entity;

import com.google.gson.annotations.SerializedName;

public class DoNotDisturbEntity {

    @SerializedName("enabled")
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
