/*
 * Gson-mapped call detail record, with each field filled from the JSON key named in its
 * SerializedName annotation. Most members are plain accessors. getDirection, however, ignores the
 * stored direction and derives the direction from authorizingId, and getTimestamp parses the
 * string timestamp into a number.
 */
package model.cdr.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.contact.entity.ContactEntity;

public class CDREntity {
    /**
     * The ID of the CDR
     */
    @SerializedName("id")
    private String id;

    @SerializedName("authorizing_id")
    private String authorizingId;

    @SerializedName("call_id")
    private String callId;

    @SerializedName("hangup_cause")
    private String hangupCause;

    /**
     * String representation of the gregorian timestamp
     */
    @SerializedName("timestamp")
    private String gregorianTimestamp;

    @SerializedName("caller_id_number")
    private String callerIdNumber;

    @SerializedName("direction")
    private String direction;

    /**
     * A primitive, so a record with no duration key deserializes to 0 rather than null.
     */
    @SerializedName("duration_seconds")
    private int durationInSeconds;

    @SerializedName("dialed_number")
    private String dialedNumber;

    @SerializedName("callee_id_number")
    private String calleeIdNumber;

    @SerializedName("media_recordings")
    private List<String> mediaRecordings;

    /**
     * Non-static and not transient, so Gson treats these as ordinary fields named by their Java
     * names; getDirection returns one of them.
     */
    public String CALL_DIRECTION_INBOUND = "inbound";
    public String CALL_DIRECTION_OUTBOUND = "outbound";

    @SerializedName("owner_id")
    private String ownerId;

    @SerializedName("contact")
    private ContactEntity contactEntity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorizingId() {
        return authorizingId;
    }

    public void setAuthorizingId(String authorizingId) {
        this.authorizingId = authorizingId;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getGregorianTimestamp() {
        return gregorianTimestamp;
    }

    public void setGregorianTimestamp(String gregorianTimestamp) {
        this.gregorianTimestamp = gregorianTimestamp;
    }

    public String getDirection() {
        // A non-empty authorizingId such as "abc" gives outbound, while null or "" gives inbound.
        // The direction field written by setDirection or by JSON is never read here.
        if (getAuthorizingId() != null && !getAuthorizingId().equals("")){
            return CALL_DIRECTION_OUTBOUND;
        }
        return CALL_DIRECTION_INBOUND;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public String getCallerIdNumber() {
        return callerIdNumber;
    }

    public void setCallerIdNumber(String callerIdNumber) {
        this.callerIdNumber = callerIdNumber;
    }

    public String getDialedNumber() {
        return dialedNumber;
    }

    public void setDialedNumber(String dialedNumber) {
        this.dialedNumber = dialedNumber;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public ContactEntity getContactEntity() {
        return contactEntity;
    }

    public void setContactEntity(ContactEntity contactEntity) {
        this.contactEntity = contactEntity;
    }

    public String getHangupCause() {
        return hangupCause;
    }

    public void setHangupCause(String hangupCause) {
        this.hangupCause = hangupCause;
    }

    /**
     * Long.valueOf throws NumberFormatException when the timestamp is null or not a decimal
     * integer; "63000000000" parses to 63000000000L.
     */
    public Long getTimestamp() {
        return Long.valueOf(getGregorianTimestamp());
    }

    public String getCalleeIdNumber() {
        return calleeIdNumber;
    }

    public void setCalleeIdNumber(String calleeIdNumber) {
        this.calleeIdNumber = calleeIdNumber;
    }

    /**
     * No setter exists, so this list comes only from JSON and is null when the key is absent.
     */
    public List<String> getMediaRecordings() {
        return mediaRecordings;
    }
}
