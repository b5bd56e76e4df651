/*
 * Event carrying one conversation's id, so subscribers can ignore events for conversations they
 * are not showing.
 */
package com.pelratra.android.common.events;

/**
 * Asks the screen showing this conversation to reload its messages.
 */
public class RefreshConversation {

    private final String conversationId;

    public RefreshConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
