/*
 * Drives one chat conversation screen. It loads the conversation and its messages from
 * ChatRepository, keeps messages in a map keyed by id, and turns them into a list of view models
 * sorted by creation time. updateView pushes that list to the view together with the draft text
 * and the send button state. The caller must set conversationId before any refresh.
 * refreshConversation also loads every user of the current account, so message owners and the
 * title can be shown by name. Sends and socket events end in processConversationMessages, which
 * marks unread messages as read and redraws; text edits only toggle the send button.
 */
package com.pelratra.android.module.chat.presenter;

import android.content.Intent;
import android.net.Uri;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.chat.activity.ConversationInfoActivity;
import com.pelratra.android.module.chat.viewmodel.ConversationMessageViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.chat.entity.ConversationMessageEntity;
import model.chat.repository.ChatRepository;
import model.chat.request.CreateConversationMessageRequest;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class ConversationPresenter extends BasePresenter<ConversationPresenter.ViewInterface> {

    private static final String TAG = "ConversationDetail";

    public interface ViewInterface extends BasePresenter.ViewInterface {
        Activity getContext();

        void setItems(List<ConversationMessageViewModel> items);

        void setTitle(String title);

        void setEditText(String message);

        void setButtonEnabled(boolean enabled);
    }

    /**
     * Id of the conversation on screen. It is passed to the chat repository calls and to the info
     * screen intent, and refreshConversationMessages does nothing while it is null or empty.
     */
    public String conversationId;

    /**
     * Rebuilt from messageEntities on every processConversationMessages call. This same list
     * instance is the one handed to the view through setItems.
     */
    private List<ConversationMessageViewModel> messageViewModels = new ArrayList<>();
    /**
     * Messages keyed by id, so a message fetched twice replaces its earlier entry instead of
     * appearing twice. Entries are only added or replaced, never removed in this class.
     */
    private HashMap<String, ConversationMessageEntity> messageEntities = new HashMap<>();
    /**
     * Users of the current account keyed by id, filled by refreshConversation. It is used to
     * resolve message owners and the title of a one-to-one conversation.
     */
    private HashMap<String, UserEntity> users = new HashMap<>();
    /**
     * Current draft text, updated by didChangeMessage. The send button is enabled only while this
     * is non-empty.
     */
    private String message = "";
    /**
     * Starts true, so the first refreshConversationMessages uses fetchConversationMessages. After
     * a successful send or a socket message it becomes false, and getConversationMessages is used
     * instead. Nothing in this class sets it back to true.
     */
    private boolean needsRefresh = true;
    /**
     * Guards didPressSubmit so that a press while a request is pending sends nothing. It is reset
     * on both success and error.
     */
    private boolean isSending = false;

    AccountRepository accountRepository;
    UserRepository userRepository;
    ChatRepository chatRepository;

    @Inject
    public ConversationPresenter(
            RouterInterface router,
            AccountRepository accountRepository,
            UserRepository userRepository,
            ChatRepository chatRepository
    ) {
        super(router);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.chatRepository = chatRepository;
    }

    public void updateView() {
        if (getView() == null) {
            return;
        }

        getView().setItems(messageViewModels);
        getView().setEditText(message);
        getView().setButtonEnabled(shouldEnableButton());
    }

    /**
     * Same rule didPressSubmit checks: an empty draft "" disables the button, while "hi" enables
     * it.
     */
    private boolean shouldEnableButton() {
        return message != null && message.length() > 0;
    }

    /**
     * Chains two requests: first the conversation, then all users of the current account. The
     * current account and user are read once, before either request, and errors at either stage
     * are only printed.
     */
    public void refreshConversation() {
        final AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        final UserEntity userEntity = userRepository.getCurrentUserDetails();
        chatRepository.fetchConversation(conversationId).subscribe(
                conversationEntity -> {
                    userRepository.updateAllUsers(accountEntity.getId()).subscribe(
                            userEntities -> {
                                for (UserEntity remoteUser : userEntities) {
                                    users.put(remoteUser.getId(), remoteUser);
                                }
                                ArrayList<String> members = new ArrayList<>();
                                // Collects every member except the current user. For members [me,
                                // A] this yields [A], and the title becomes A's name, or "-" if A
                                // is not in users. For [me, A, B] it yields two ids, and the
                                // conversation's own name is used.
                                for (String userId : conversationEntity.getMembers()) {
                                    if (!userId.equals(userEntity.getId())) {
                                        members.add(userId);
                                    }
                                }
                                // Reprocessed here so that messages already loaded pick up the
                                // owner names that have just been stored in users.
                                processConversationMessages();
                                if (getView() == null) {
                                    return;
                                }
                                if (members.size() == 1) {
                                    UserEntity user = users.get(members.get(0));
                                    getView().setTitle((user != null) ? user.getName() : "-");
                                } else {
                                    getView().setTitle(conversationEntity.getName());
                                }
                            },
                            error -> error.printStackTrace()
                    );
                },
                error -> error.printStackTrace()
        );
    }

    public void refreshConversationMessages() {
        if (getView() == null) {
            return;
        }
        if (conversationId == null || conversationId.equals("")) {
            return;
        }
        // After a send or socket event the repository's getConversationMessages is used; otherwise
        // fetchConversationMessages is used. Both paths merge their results into messageEntities
        // the same way, and on error both redraw the current state.
        if (needsRefresh == false) {
            chatRepository.getConversationMessages(conversationId).subscribe(
                    conversationMessageEntities -> {
                        for (ConversationMessageEntity conversationMessageEntity : conversationMessageEntities) {
                            messageEntities.put(conversationMessageEntity.getId(), conversationMessageEntity);
                        }
                        processConversationMessages();
                    },
                    error -> {
                        error.printStackTrace();
                        updateView();
                    }
            );
            return;
        }
        chatRepository.fetchConversationMessages(conversationId).subscribe(
                conversationMessageEntities -> {
                    for (ConversationMessageEntity conversationMessageEntity : conversationMessageEntities) {
                        messageEntities.put(conversationMessageEntity.getId(), conversationMessageEntity);
                    }

                    processConversationMessages();
                },
                error -> {
                    error.printStackTrace();
                    updateView();
                }
        );
    }

    /**
     * Sorts all stored messages with the compareTo of getCreatedAt, so messages created at t2 and
     * t1 are listed as t1 then t2. The view models are then rebuilt from scratch.
     */
    private void processConversationMessages() {
        List<ConversationMessageEntity> entities = new ArrayList<>(messageEntities.values());
        Collections.sort(entities, (first, second) -> first.getCreatedAt().compareTo(second.getCreatedAt()));
        messageViewModels.clear();
        for (ConversationMessageEntity conversationMessageEntity : entities) {
            messageViewModels.add(createViewModelForConversationMessage(conversationMessageEntity));
        }

        // Each view model whose read flag is false triggers one readConversationMessage call. The
        // response is discarded, and the view model's flag is not changed here.
        for (ConversationMessageViewModel message : messageViewModels) {
            if (!message.getRead()) {
                chatRepository.readConversationMessage(conversationId, message.getMessageId()).subscribe(
                        nothing -> {
                        },
                        error -> error.printStackTrace()
                );
            }
        }

        updateView();
    }

    public void didClickConversationDetailButton() {
        // Passes the id as the intent extra "conversationId" when opening ConversationInfoActivity
        // from the view's parent activity.
        Intent myIntent = new Intent(getView().getParentActivity(), ConversationInfoActivity.class);
        myIntent.putExtra("conversationId", conversationId);
        getView().getParentActivity().startActivity(myIntent);
    }

    public void didPressSubmit() {
        if (getView() == null) {
            return;
        }
        if (!(message != null && message.length() > 0)) {
            return;
        }
        // The button is disabled before the isSending check, so repeated presses also leave it off
        // while a send is still in flight.
        getView().setButtonEnabled(false);
        if (isSending == false) {
            isSending = true;
            CreateConversationMessageRequest request = new CreateConversationMessageRequest();
            request.setMessage(message);
            // Every request built here carries the type string "message".
            request.setType("message");
            chatRepository.createConversationMessage(conversationId, request).subscribe(
                    conversationMessageEntity -> {
                        // Switches the next load to getConversationMessages and reloads so the new
                        // message appears. The view's text is then cleared, but the message field
                        // keeps its value unless the view reports the change through
                        // didChangeMessage.
                        needsRefresh = false;
                        isSending = false;
                        refreshConversationMessages();
                        if (getView() == null) {
                            return;
                        }
                        getView().setEditText("");
                        getView().setButtonEnabled(true);
                    },
                    error -> {
                        // On failure the draft is kept, so updateView re-enables the button and
                        // the same text can be sent again.
                        isSending = false;
                        error.printStackTrace();
                        updateView();
                    }
            );
        }
    }

    public void didChangeMessage(CharSequence text) {
        // text must be non-null. Only the button state is refreshed here, not the whole view.
        message = text.toString();
        if (getView() == null) {
            return;
        }
        getView().setButtonEnabled(this.shouldEnableButton());
    }

    public void didReceiveSocketMessage() {
        // Takes the same path as a successful send: messages are reloaded through
        // getConversationMessages.
        needsRefresh = false;
        refreshConversationMessages();
    }

    /**
     * The read flag is true when the current user's id is among the message's readers. isReceived
     * is true when the owner id differs from the current user's id.
     */
    private ConversationMessageViewModel createViewModelForConversationMessage(ConversationMessageEntity conversationMessageEntity) {
        // The owner lookup in users returns null when the owner has not been loaded yet, for
        // example before refreshConversation completes, and the view model receives that null as
        // it is.
        UserEntity userEntity = userRepository.getCurrentUserDetails();
        ConversationMessageViewModel viewModel = new ConversationMessageViewModel(
                conversationMessageEntity,
                users.get(conversationMessageEntity.getOwnerId()),
                conversationMessageEntity.getReadBy().contains(userEntity.getId()));
        viewModel.setIsReceived(!userEntity.getId().equals(conversationMessageEntity.getOwnerId()));
        return viewModel;
    }

    public void showScreenForUri(Uri uri) {
        // Hands the uri to the router together with the view's parent activity.
        getRouter().openUri(getView().getParentActivity(), uri);
    }
}
