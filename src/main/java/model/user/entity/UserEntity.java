/*
 * Gson-mapped user profile. UserStore saves it as the current user and also caches it by id in its
 * list, and UserRepository returns it from network calls. Do-not-disturb state is derived from two
 * sources, the features list and the nested DoNotDisturbEntity.
 */
package model.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("presence_id")
    private String presenceId;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("priv_level")
    private String privLevel;

    @SerializedName("email")
    private String email;

    /**
     * Starts with a fresh entity, so the getter is non-null unless the JSON or setDoNotDisturb
     * supplies null.
     */
    @SerializedName("do_not_disturb")
    private DoNotDisturbEntity doNotDisturb = new DoNotDisturbEntity();

    /**
     * Has no setter and no default, so it is only filled by Gson and is null when the key is
     * absent.
     */
    @SerializedName("features")
    private ArrayList<String> features;

    /**
     * Has no default, so it is null when the response omits call_forward.
     */
    @SerializedName("call_forward")
    private CallForwardEntity callForward;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPresenceId() {
        return presenceId;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getPrivLevel() {
        return privLevel;
    }

    public String getEmail() {
        return email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setPresenceId(String presenceId) {
        this.presenceId = presenceId;
    }

    public CallForwardEntity getCallForward() {
        return callForward;
    }

    public void setCallForward(CallForwardEntity callForward) {
        this.callForward = callForward;
    }

    public void setPrivLevel(String privLevel) {
        this.privLevel = privLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public DoNotDisturbEntity getDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(DoNotDisturbEntity doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public ArrayList<String> getFeatures() {
        return features;
    }

    /**
     * Returns true if either source signals it. For example, features ["do_not_disturb"] with the
     * entity disabled still gives true. The null checks make a missing list or entity count as not
     * enabled instead of throwing.
     */
    public Boolean doNotDisturbEnabled() {

        if (getFeatures() != null && getFeatures().contains("do_not_disturb")) {
            return true;
        }
        if (getDoNotDisturb() != null && getDoNotDisturb().getEnabled()) {
            return true;
        }

        return false;
    }

    public String getName() {
        // String concatenation turns a null part into the text "null", so a user with no last name
        // yields the first name followed by " null".
        return getFirstName() + " " + getLastName();
    }
}
