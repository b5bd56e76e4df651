package model.device.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.device.entity.MediaEntity;
import model.device.entity.SipEntity;

/**
 * Create a new device.
 */
public class CreateDeviceRequest {

    /**
     * No default; stays null unless set. DeviceRepository sets it to the user (owner) id.
     */
    @Expose
    @SerializedName("owner_id")
    private String ownerId;

    /**
     * device type
     * Default value: sip_device
     */
    @Expose
    @SerializedName("device_type")
    private String deviceType = "sip_device";

    /**
     * Starts non-null so callers can set username and password through getSipEntity() without
     * assigning one first.
     */
    @Expose
    @SerializedName("sip")
    private SipEntity sipEntity = new SipEntity();

    /**
     * If set to true, this device will be excluded from any queues.
     */
    @Expose
    @SerializedName("exclude_from_queues")
    private boolean excludeFromQueues = true;

    /**
     * Like the other defaulted fields, this is sent as it is unless a setter changes it.
     */
    @Expose
    @SerializedName("enabled")
    private boolean enabled = true;

    /**
     * Optional media settings for the device.
     */
    @Expose
    @SerializedName("media")
    private MediaEntity mediaEntity = new MediaEntity();

    /**
     * If set to True, suppresses the registration required notification when the device is
     * unregistered.
     */
    @Expose
    @SerializedName("suppress_unregister_notifications")
    private boolean suppressUnregisterNotifications = true;

    /**
     * When set to true, flow is not cancelled when a resource is
     * picked up elsewhere.
     */
    @Expose
    @SerializedName("ignore_completed_elsewhere")
    private boolean ignoreCompletedElsewhere = false;

    /**
     * Must keep containing the text DeviceRepository searches for in device names. Otherwise
     * devices created from here would not be found on refresh, and each refresh would register
     * another one.
     */
    @Expose
    @SerializedName("name")
    private String name = "Sample Phone for Android";

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public SipEntity getSipEntity() {
        return sipEntity;
    }

    public void setSipEntity(SipEntity sipEntity) {
        this.sipEntity = sipEntity;
    }

    public boolean isExcludeFromQueues() {
        return excludeFromQueues;
    }

    public void setExcludeFromQueues(boolean excludeFromQueues) {
        this.excludeFromQueues = excludeFromQueues;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSuppressUnregisterNotifications() {
        return suppressUnregisterNotifications;
    }

    public void setSuppressUnregisterNotifications(boolean suppressUnregisterNotifications) {
        this.suppressUnregisterNotifications = suppressUnregisterNotifications;
    }

    public boolean isIgnoreCompletedElsewhere() {
        return ignoreCompletedElsewhere;
    }

    public void setIgnoreCompletedElsewhere(boolean ignoreCompletedElsewhere) {
        this.ignoreCompletedElsewhere = ignoreCompletedElsewhere;
    }

    public MediaEntity getMediaEntity() {
        return mediaEntity;
    }

    public void setMediaEntity(MediaEntity mediaEntity) {
        this.mediaEntity = mediaEntity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
