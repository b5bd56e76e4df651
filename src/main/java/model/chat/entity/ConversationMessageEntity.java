/*
 * Read-only chat message parsed by Gson, with each field taking its JSON key from the annotation.
 */
package model.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

/**
 * One chat message. created_at arrives as ISO-8601 text and read_by lists the ids of the users
 * who have read it.
 */
public class ConversationMessageEntity {

    @SerializedName("id") private String id;
    @SerializedName("conversation_id") private String conversationId;
    @SerializedName("owner_id") private String ownerId;
    @SerializedName("message") private String message;
    /**
     * Gson must be configured with a matching date format to read the ISO-8601 text into a Date.
     */
    @SerializedName("created_at") private Date createdAt;
    /**
     * Initialised empty, so a message without read_by gives an empty list; an explicit null in the
     * JSON still replaces it with null.
     */
    @SerializedName("read_by") private ArrayList<String> readBy = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the list itself, so a caller's changes alter this message.
     */
    public ArrayList<String> getReadBy() {
        return readBy;
    }
}
