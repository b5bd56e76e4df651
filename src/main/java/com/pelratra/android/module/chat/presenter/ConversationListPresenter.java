/*
 * Loads the account's conversations, refreshes all users, then builds one ConversationViewModel
 * per conversation. Each view model carries the conversation's last message, a read flag, and the
 * other user when the conversation has exactly one other member. updateView filters the items by
 * the search query, sorts them by latest message and sends them to the view.
 * filteredConversationItems is what the view shows and what didClickConversationItem indexes. The
 * users map is shared across refreshes. Loading needs an attached view, and results that arrive
 * after detach are not shown.
 */
package com.pelratra.android.module.chat.presenter;

import android.content.Intent;
import android.net.Uri;

import com.pelratra.android.Application;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.chat.activity.ConversationActivity;
import com.pelratra.android.module.chat.activity.CreateConversationActivity;
import com.pelratra.android.module.chat.viewmodel.ConversationViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.chat.entity.ConversationEntity;
import model.chat.entity.ConversationMessageEntity;
import model.chat.repository.ChatRepository;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

/**
 * One instance per activity scope when injected. ConversationListFragment also builds it directly.
 */
@PerActivity
public class ConversationListPresenter extends BasePresenter<ConversationListPresenter.ViewInterface> {

    private static final String TAG = "Conversations";
    private List<ConversationViewModel> conversationItems = new ArrayList<>();
    private List<ConversationViewModel> filteredConversationItems = new ArrayList<>();
    private List<ConversationEntity> remoteConversations = new ArrayList<>();
    /**
     * Users by id. Entries are added or replaced on each refresh and never removed here.
     */
    private HashMap<String, UserEntity> users = new HashMap<>();
    private AccountRepository accountRepository;
    private UserRepository userRepository;
    private ChatRepository chatRepository;
    /**
     * An empty query means no filtering.
     */
    private String searchQuery = "";

    @Inject
    public ConversationListPresenter(
        RouterInterface router,
        AccountRepository accountRepository,
        ChatRepository chatRepository,
        UserRepository userRepository
    ) {
        super(router);
        this.accountRepository = accountRepository;
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
    }

    public void updateView() {
        if (this.getView() == null) {
            return;
        }

        // With no query, this is the same list object as conversationItems, so the sort below
        // reorders conversationItems as well.
        this.filteredConversationItems = this.conversationItems;
        if (!this.searchQuery.equals("")) {
            // The match is a case-insensitive substring test, e.g. an item whose search text is
            // "Dana" matches the query "AN".
            this.filteredConversationItems = this.conversationItems.stream()
                .filter(conversation -> conversation.getSearchQuery().toLowerCase().contains(searchQuery.toLowerCase()))
                .collect(Collectors.toList());
        }

        // Descending by the last message's createdAt, so a message at 10:05 sorts above one at
        // 09:30; conversations without messages come last.
        Comparator<ConversationViewModel> comparatorLatestMessageCreatedAt = Comparator.comparing((ConversationViewModel c) -> c.getLastMessageEntity() == null ? null : c.getLastMessageEntity().getCreatedAt(), Comparator.nullsLast(Comparator.reverseOrder()));
        // Collections.sort is stable, so items with equal timestamps keep their order from
        // conversationItems.
        Collections.sort(this.filteredConversationItems, comparatorLatestMessageCreatedAt);

        this.getView().setItems(this.filteredConversationItems);
        this.getView().showLoading(false);
    }

    /*****************************************************************
     * Interactions
     *****************************************************************/

    // Create conversation
    public void didClickCreateConversation() {
        // Needs an attached view, because getView() is dereferenced without a check.
        Intent intent = new Intent(this.getView().getParentActivity(), CreateConversationActivity.class);
        this.getView().getParentActivity().startActivity(intent);
    }

    public void didClickConversationItem(int position) {
        if (this.getView() == null) {
            return;
        }

        // position is a row of the shown list, which is filtered while a search query is set.
        ConversationViewModel conversationViewModel = this.filteredConversationItems.get(position);
        if (conversationViewModel == null) {
            return;
        }

        Intent intent = new Intent(this.getView().getParentActivity(), ConversationActivity.class);
        intent.putExtra("conversationId", conversationViewModel.getConversationId());
        this.getView().getParentActivity().startActivity(intent);
    }

    // Retrieve account conversations
    public void refreshConversations() {
        // With no view attached, nothing is fetched, which is why the fragment attaches before
        // calling this.
        if (this.getView() == null) {
            return;
        }
        this.getView().showLoading(true);
        // Conversations come first, then the users, then processing. A failure at either step
        // prints the error and hides the spinner if a view is still attached.
        this.chatRepository.fetchConversations().subscribe((List<ConversationEntity> conversations) -> {

            AccountEntity accountEntity = Application.get().getApplicationComponent().accountStore().getCurrentAccount();

            // The old list is emptied before the user request. It is replaced by the new one only
            // when the users arrive.
            this.remoteConversations.clear();
            this.userRepository.updateAllUsers(accountEntity.getId()).subscribe((List<UserEntity> usersList) -> {
                this.remoteConversations = conversations;

                for(UserEntity user : usersList) {
                    // put replaces any earlier entry with the same id.
                    this.users.put(user.getId(), user);
                }

                this.processConversationEntities();
            }, (Throwable t) -> {
                t.printStackTrace();
                if (this.getView() != null) this.getView().showLoading(false);
            });
        }, (Throwable t) -> {
            t.printStackTrace();
            if (this.getView() != null) this.getView().showLoading(false);
        });
    }

    private void processConversationEntities() {
        this.conversationItems.clear();

        AccountEntity accountEntity = Application.get().getApplicationComponent().accountStore().getCurrentAccount();
        UserEntity currentUser = Application.get().getApplicationComponent().userStore().getCurrentUser();

        // Populate view model
        for(ConversationEntity entity : this.remoteConversations) {
            // The repository's last message for the conversation. It may be null when there is
            // none.
            ConversationMessageEntity conversationMessage = this.chatRepository.lastMessageForConversation(entity.getId());
            this.conversationItems.add(this.createViewModelForConversation(entity, accountEntity.getId(), currentUser.getId(), conversationMessage));
        }

        this.updateView();
    }

    // Search conversations
    public void didChangeSearchQuery(String searchQuery) {
        // Changes only the filter. Nothing is fetched again.
        this.searchQuery = searchQuery;
        this.updateView();
    }

    /**
     * Members other than the current user decide the user. [me, u1] gives u1 from the cache, or
     * null if u1 is not cached, and [me, u1, u2] gives null. The read flag is true only when a
     * last message exists and its readBy list holds the current user, so a conversation with no
     * messages gets false.
     */
    private ConversationViewModel createViewModelForConversation(ConversationEntity conversation, String accountId, String currentUserId, ConversationMessageEntity conversationMessage) {
        List<String> otherMembers = new ArrayList<>();
        for (String memberId : conversation.getMembers()) {
            if (memberId.equals(currentUserId)) continue;
            otherMembers.add(memberId);
        }

        UserEntity user = null;

        if (otherMembers.size() == 1) {
            user = this.users.get(otherMembers.get(0));
        }

        return new ConversationViewModel(
                conversation,
                conversationMessage,
                (conversationMessage != null && conversationMessage.getReadBy().contains(currentUserId)),
                user
        );
    }

    public void showScreenForUri(Uri uri) {
        // Needs an attached view, because getView() is dereferenced without a check.
        this.getRouter().openUri(this.getView().getParentActivity(), uri);
    }

    /**
     * Conversation list view interface
     */
    public interface ViewInterface extends BasePresenter.ViewInterface {
        /**
         * setItems receives the filtered, sorted list, whose indexes are the positions later
         * passed to didClickConversationItem.
         */
        void setItems(List<ConversationViewModel> items);
        void showLoading(boolean show);
        Activity getContext();
    }

}
