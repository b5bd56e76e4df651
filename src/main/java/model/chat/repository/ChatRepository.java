/*
 * Ties chat network calls to the local ChatStore for the current account. When subscribed, each
 * network-backed Observable reads the current account from AccountStore and calls
 * NetworkClientInterface with its id. It unwraps the ArrayResponse items or SingleResponse data,
 * writes the result into ChatStore by subscribing to the store's write, and then emits that value
 * once. Network errors pass straight to the subscriber. fetchConversation, getConversationMessages
 * and lastMessageForConversation read only the store.
 */
package model.chat.repository;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.account.entity.AccountEntity;
import model.account.store.AccountStore;
import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.chat.request.CreateConversationMessageRequest;
import model.chat.request.CreateConversationRequest;
import model.chat.store.ChatStore;
import model.common.network.NetworkClientInterface;
import model.common.network.response.ArrayResponse;
import model.common.network.response.SingleResponse;

import rx.Observable;

public class ChatRepository {

    private ChatStore chatStore;
    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public ChatRepository(ChatStore chatStore,
                          AccountStore accountStore,
                          NetworkClientInterface networkClient) {
        this.chatStore = chatStore;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    /**
     * Emits the conversations exactly as the server returned them, after caching each one and its
     * last message.
     */
    public Observable<List<ConversationEntity>> fetchConversations() {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.getConversations(account.getId())
                    .map(ArrayResponse::getItems)
                    .subscribe(conversations -> {
                        // The store write runs on subscribe in this same call, so the cache is
                        // filled before onNext.
                        this.chatStore.setConversations(conversations).subscribe();
                        sub.onNext(conversations);
                        sub.onCompleted();
                    }, sub::onError);
        });
    }

    public Observable<List<ConversationMessageEntity>> fetchConversationMessages(String conversationId) {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.getConversationMessages(account.getId(), conversationId)
                    .map(ArrayResponse::getItems)
                    .subscribe(messages -> {
                        this.chatStore.setConversationMessages(messages).subscribe();
                        // Emits the store's whole message set for this conversation rather than
                        // the fetched list. Messages cached earlier, such as a conversation's last
                        // message, are therefore included, in no set order.
                        sub.onNext(this.chatStore.getConversationMessages(conversationId));
                        sub.onCompleted();
                    }, sub::onError);
        });
    }

    /**
     * Reads only the cache and emits null if the conversation was never stored.
     */
    public Observable<ConversationEntity> fetchConversation(String conversationId) {
        return Observable.create(sub -> {
            this.chatStore.getConversationById(conversationId).subscribe(conversation -> {
                sub.onNext(conversation);
                sub.onCompleted();
            }, sub::onError);
        });
    }

    /**
     * Wraps the store's direct read; an unknown id yields an empty list.
     */
    public Observable<List<ConversationMessageEntity>> getConversationMessages(String conversationId) {
        return Observable.create(sub -> {
            sub.onNext(this.chatStore.getConversationMessages(conversationId));
            sub.onCompleted();
        });
    }

    /**
     * Picks the cached message with the greatest createdAt; for example, among messages created at
     * t1 < t2 < t3 it returns the t3 one.
     */
    public ConversationMessageEntity lastMessageForConversation(String conversationId) {
        try {
            return Collections.max(chatStore.getConversationMessages(conversationId),
                    new Comparator<ConversationMessageEntity>() {
                        @Override
                        public int compare(ConversationMessageEntity c1, ConversationMessageEntity c2) {
                            return c1.getCreatedAt().compareTo(c2.getCreatedAt());
                        }
                    });
        } catch (Exception exception) {
            // Collections.max throws on an empty list, and compareTo throws on a null createdAt;
            // both cases end here and yield null.
            exception.printStackTrace();
            return null;
        }
    }

    public Observable<ConversationEntity> createConversation(CreateConversationRequest request) {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.createConversation(account.getId(), request)
                    .map(SingleResponse::getData)
                    .subscribe(conversation -> {
                        // Goes through setConversations so that the new conversation's last
                        // message, if any, is also cached.
                        this.chatStore.setConversations(Collections.singletonList(conversation)).subscribe();
                        sub.onNext(conversation);
                        sub.onCompleted();
                    }, sub::onError);
        });
    }

    public Observable<ConversationMessageEntity> createConversationMessage(
            String conversationId,
            CreateConversationMessageRequest request) {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.createConversationMessage(account.getId(), conversationId, request)
                    .map(SingleResponse::getData)
                    .subscribe(message -> {
                        // Files the message under its own conversation id and message id,
                        // replacing any cached copy with that id.
                        this.chatStore.setConversationMessages(Collections.singletonList(message)).subscribe();
                        sub.onNext(message);
                        sub.onCompleted();
                    }, sub::onError);
        });
    }

    /**
     * Takes the same request type as creation and caches the server's version over the old entry.
     */
    public Observable<ConversationEntity> updateConversation(
            String conversationId,
            CreateConversationRequest request) {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.updateConversation(account.getId(), conversationId, request)
                    .map(SingleResponse::getData)
                    .subscribe(conversationEntity -> {
                        this.chatStore.setConversations(Collections.singletonList(conversationEntity)).subscribe();
                        sub.onNext(conversationEntity);
                        sub.onCompleted();
                    }, sub::onError);
        });
    }

    public Observable<ConversationMessageEntity> readConversationMessage(
            String conversationId,
            String messageId) {
        return Observable.create(sub -> {
            AccountEntity account = this.accountStore.getCurrentAccount();
            this.networkClient.readConversationMessage(account.getId(), conversationId, messageId)
                    .map(SingleResponse::getData)
                    .subscribe(message -> {
                        // A null data field is not cached, since the store reads ids off each
                        // message, yet null is still emitted.
                        if (message != null) {
                            this.chatStore.setConversationMessages(Collections.singletonList(message)).subscribe();
                        }
                        sub.onNext(message);
                        sub.onCompleted();
                    }, sub::onError);
        });
    }
}
