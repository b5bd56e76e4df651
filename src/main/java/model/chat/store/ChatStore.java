/*
 * Holds conversations and their messages in memory for the chat repository. Conversations are
 * keyed by id. Messages sit in a map per conversation id, keyed by message id, so storing a
 * message twice keeps one copy. Writes and most reads are RxJava 1 Observables that act only when
 * subscribed, while getConversationMessages and hasConversation answer directly.
 */
package model.chat.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;

import rx.Observable;

@Singleton
public class ChatStore {

    private HashMap<String, ConversationEntity> conversationsList = new HashMap<>();
    /**
     * Maps conversationId to (messageId to message); an inner map may exist but be empty.
     */
    private HashMap<String, HashMap<String, ConversationMessageEntity>> conversationMessagesList = new HashMap<>();

    public Observable<ConversationEntity> getConversationById(String id) {
        return Observable.create(sub -> {
            sub.onNext(conversationsList.get(id));
            sub.onCompleted();
        });
    }

    public Observable<List<ConversationEntity>> getConversations() {
        return Observable.create(sub -> {
            sub.onNext(new ArrayList<>(conversationsList.values()));
            sub.onCompleted();
        });
    }

    public Observable<Boolean> setConversations(List<ConversationEntity> conversations) {
        return Observable.create(sub -> {
            for (ConversationEntity conversation : conversations) {
                this.conversationsList.put(conversation.getId(), conversation);
                // A conversation's embedded last message is also filed into the message map, so it
                // shows up in message reads before any message fetch.
                if(conversation.getLastMessage() != null) {
                    this.setConversationMessages(Collections.singletonList(conversation.getLastMessage())).subscribe();
                }
            }
            sub.onNext(true);
            sub.onCompleted();
        });
    }

    /**
     * Unlike getConversationMessages, this does not create an entry for an unknown id; it emits a
     * new empty list instead.
     */
    public Observable<List<ConversationMessageEntity>> getConversationMessagesAsync(String id) {
        return Observable.create(sub -> {
            HashMap<String, ConversationMessageEntity> messages = conversationMessagesList.get(id);
            sub.onNext(messages == null
                    ? new ArrayList<ConversationMessageEntity>()
                    : new ArrayList<ConversationMessageEntity>(messages.values()));
            sub.onCompleted();
        });
    }

    public List<ConversationMessageEntity> getConversationMessages(String id) {
        // Reading an unknown id leaves an empty inner map behind for it.
        if (conversationMessagesList.get(id) == null) {
            conversationMessagesList.put(id, new HashMap<>());
        }
        return new ArrayList<ConversationMessageEntity>(conversationMessagesList.get(id).values());
    }

    public Observable<Boolean> setConversationMessages(List<ConversationMessageEntity> conversationMessages) {
        return Observable.create(sub -> {
            for (ConversationMessageEntity message : conversationMessages) {
                // Messages are grouped by their own conversation id, so one call may fill several
                // conversations.
                if (conversationMessagesList.get(message.getConversationId()) == null) {
                    conversationMessagesList.put(message.getConversationId(), new HashMap<>());
                }
                this.conversationMessagesList.get(message.getConversationId()).put(message.getId(), message);
            }
            sub.onNext(true);
            sub.onCompleted();
        });
    }

    public boolean hasConversation(String conversationId) {
        return this.conversationsList.get(conversationId) != null;
    }

    public Observable<Boolean> clear() {
        return Observable.create(sub -> {
            // Both maps are replaced, dropping every conversation and message.
            this.conversationsList = new HashMap<>();
            this.conversationMessagesList = new HashMap<>();
            sub.onNext(true);
            sub.onCompleted();
        });
    }
}
