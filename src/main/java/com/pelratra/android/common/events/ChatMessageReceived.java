package com.pelratra.android.common.events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat message arrived over the socket; built from the event's "data" object (the message).
 */
public class ChatMessageReceived {

    private final String conversationId;

    public ChatMessageReceived(JSONObject data) throws JSONException {
        this.conversationId = data.getString("conversation_id");
    }

    public String getConversationId() {
        return conversationId;
    }
}
