/*
 * Gson-mapped call-forwarding settings for a user. It is nested under call_forward both in
 * UserEntity and in UpdateCallForwardRequest, and it only holds plain getters and setters.
 */
package model.user.entity;

import com.google.gson.annotations.SerializedName;

public class CallForwardEntity {

    /**
     * Has no initializer, but as a Java boolean it still defaults to false like the other flags.
     * Because the class has an implicit no-arg constructor, Gson keeps these defaults when a key
     * is absent.
     */
    @SerializedName("require_keypress")
    private boolean requireKeypress;

    @SerializedName("enabled")
    private boolean enabled = false;

    @SerializedName("substitute")
    private boolean substitute = false;

    @SerializedName("number")
    private String number = "";

    @SerializedName("keep_caller_id")
    private boolean keepCallerId = false;

    /**
     * The JSON key is is_click_2_dial. The accessors are isClick2Dial and setClick2Dial.
     */
    @SerializedName("is_click_2_dial")
    private boolean isClick2Dial = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSubstitute() {
        return substitute;
    }

    public void setSubstitute(boolean substitute) {
        this.substitute = substitute;
    }

    public boolean isRequireKeypress() {
        return requireKeypress;
    }

    public void setRequireKeypress(boolean requireKeypress) {
        this.requireKeypress = requireKeypress;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isKeepCallerId() {
        return keepCallerId;
    }

    public void setKeepCallerId(boolean keepCallerId) {
        this.keepCallerId = keepCallerId;
    }

    public boolean isClick2Dial() {
        return isClick2Dial;
    }

    public void setClick2Dial(boolean isClick2Dial) {
        this.isClick2Dial = isClick2Dial;
    }
}
