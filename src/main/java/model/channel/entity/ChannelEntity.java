/*
 * Gson-mapped record of one active call channel. It has no setters, so its values come only from
 * JSON. An absent answered key reads as false and an absent timestamp reads as 0.
 */
package model.channel.entity;

import com.google.gson.annotations.SerializedName;

public class ChannelEntity {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("direction")
    private String direction;

    @SerializedName("username")
    private String username;

    @SerializedName("owner_id")
    private String ownerId;

    @SerializedName("answered")
    private boolean answered;

    @SerializedName("authorizing_id")
    private String authorizingId;

    @SerializedName("authorizing_type")
    private String authorizingType;

    /**
     * Held as a number here, unlike the string timestamp in CDREntity.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthorizingId() {
        return authorizingId;
    }

    public String getAuthorizingType() {
        return authorizingType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getDirection() {
        return direction;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isAnswered() {
        return answered;
    }
}
