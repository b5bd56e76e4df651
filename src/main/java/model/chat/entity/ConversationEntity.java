/*
 * Gson-mapped conversation record from the chat API, carrying its member ids and, when present,
 * the latest message as a nested entity.
 */
package model.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConversationEntity {

    @SerializedName("id") private String id;
    @SerializedName("account_id") private String accountId;
    @SerializedName("owner_id") private String ownerId;
    @SerializedName("name") private String name;
    @SerializedName("members") private ArrayList<String> members;
    @SerializedName("last_message") private ConversationMessageEntity lastMessage;

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getName() {
        // A missing name reads as "-", so callers never get null here; the other getters return
        // raw field values, null included.
        return this.name != null ? this.name : "-";
    }

    public ArrayList<String> getMembers() {
        return members;
    }

    public ConversationMessageEntity getLastMessage() {
        return lastMessage;
    }
}
