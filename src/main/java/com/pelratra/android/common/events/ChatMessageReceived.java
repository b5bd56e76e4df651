/*
 * Bus event for one socket message. Its constructor maps the JSON onto a ConversationMessageEntity
 * with Gson, going through the JSON's string form.
 */
package com.pelratra.android.common.events;

import com.google.gson.Gson;

import org.json.JSONObject;

import model.chat.entity.ConversationMessageEntity;

/**
 * A chat message arrived over the socket; built from the event's "data" object (the message).
 */
public class ChatMessageReceived {

    private final ConversationMessageEntity message;

    public ChatMessageReceived(JSONObject data) {
        this.message = new Gson().fromJson(data.toString(), ConversationMessageEntity.class);
    }

    public ConversationMessageEntity getMessage() {
        return message;
    }
}
