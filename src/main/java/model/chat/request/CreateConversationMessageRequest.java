/*
 * Request body for posting a message: Gson writes the text and its type under message and type.
 */
package model.chat.request;

import com.google.gson.annotations.SerializedName;

public class CreateConversationMessageRequest {

    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
