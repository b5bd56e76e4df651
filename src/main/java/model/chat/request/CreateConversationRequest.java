/*
 * Write-only body whose name and members Gson serializes; with Gson's default handling of nulls,
 * an unset field is left out.
 */
package model.chat.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of creating a conversation, and of updating its name and members.
 */
public class CreateConversationRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("members")
    private List<String> members;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is kept by reference, so later changes appear in the body until it is serialized.
     */
    public void setMembers(List<String> members) {
        this.members = members;
    }
}
