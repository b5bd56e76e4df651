/*
 * Holds a flat copy of a UserEntity's fields for display, such as in the task screen's assigned-to
 * dropdown. It also holds a selection flag that only the UI sets.
 */
package com.pelratra.android.module.settings.viewmodels;

import model.user.entity.CallForwardEntity;
import model.user.entity.UserEntity;

public class UserViewModel {

    private String userId;
    private String name;
    private String firstName;
    private String lastName;
    /**
     * Filled from the entity's presence id, not from a separate caller id field.
     */
    private String callerIdNumber;
    private String emailAddress;
    private CallForwardEntity callForward;

    /**
     * Starts false and is never read from the entity; only setSelected changes it.
     */
    private Boolean selected = false;
    private Boolean doNotDisturbEnabled = false;


    public UserViewModel(UserEntity user) {
        this.userId = user.getId();
        this.name = user.getName();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.callerIdNumber = user.getPresenceId();
        this.emailAddress = user.getEmail();
        this.callForward = user.getCallForward();
        // Replaces the false default with the entity's own flag.
        this.doNotDisturbEnabled = user.doNotDisturbEnabled();
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public CallForwardEntity getCallForward() {
        return callForward;
    }

    public String getName() {
        return name;
    }

    public String getCallerIdNumber() {
        return callerIdNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getDoNotDisturbEnabled() {
        return doNotDisturbEnabled;
    }

    public void setDoNotDisturbEnabled(Boolean doNotDisturbEnabled) {
        this.doNotDisturbEnabled = doNotDisturbEnabled;
    }

    /**
     * An ArrayAdapter shows each item's toString, so the dropdown lists users by name.
     * TaskDetailActivity writes this same text into the field when preselecting.
     */
    @Override
    public String toString() {
        return name;
    }
}
