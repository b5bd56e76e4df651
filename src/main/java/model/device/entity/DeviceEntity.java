/*
 * Gson-mapped device record carrying id, name, type, SIP details, push token and call-forward
 * settings, with plain getters and setters. getCallForward never returns null: when no settings
 * were parsed or set it hands back a default object.
 */
package model.device.entity;

import com.google.gson.annotations.SerializedName;

import model.user.entity.CallForwardEntity;

public class DeviceEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("sip")
    private SipEntity sipEntity;

    @SerializedName("push_token")
    private String pushToken;

    @SerializedName("call_forward")
    private CallForwardEntity callForward;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public SipEntity getSipEntity() {
        return sipEntity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSipEntity(SipEntity sipEntity) {
        this.sipEntity = sipEntity;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public CallForwardEntity getCallForward() {
        // A new default is built on every call, even when callForward is set, so edits to a
        // returned default are not kept on the device; pass it to setCallForward to store them.
        CallForwardEntity entity = new CallForwardEntity();

        entity.setEnabled(false);
        entity.setNumber("");
        entity.setKeepCallerId(false);
        entity.setRequireKeypress(false);
        entity.setSubstitute(true);

        return callForward != null ? callForward : entity;
    }

    public void setCallForward(CallForwardEntity callForward) {
        this.callForward = callForward;
    }
}
