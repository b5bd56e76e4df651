package com.pelratra.android.common.events;

/**
 * Asks the conversation list to reload.
 */
public class RefreshConversations {
}
