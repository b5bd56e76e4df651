/*
 * Loads one conversation by conversationId, then the current account's users, and builds the
 * member list for the info screen. Outside edit mode, the list holds the other users who are
 * members. In edit mode, it holds every other user, with members marked, so taps toggle membership
 * in selectedUsers. didClickSave sends the chosen name and members as an update and closes the
 * parent activity. conversationId must be set before refreshConversation or didClickSave.
 */
package com.pelratra.android.module.chat.presenter;

import android.content.Intent;
import android.net.Uri;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.chat.activity.ConversationActivity;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.chat.entity.ConversationEntity;
import model.chat.repository.ChatRepository;
import model.chat.request.CreateConversationRequest;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class ConversationInfoPresenter extends BasePresenter<ConversationInfoPresenter.ViewInterface> {

    private static final String TAG = "ConversationInfo";
    /**
     * Set by the caller and used both to fetch and to update the conversation.
     */
    public String conversationId;
    AccountRepository accountRepository;
    UserRepository userRepository;
    ChatRepository chatRepository;
    /**
     * All users of the account, as returned by the last successful refresh.
     */
    private List<UserEntity> remoteUsers = new ArrayList<>();
    /**
     * The rows given to the view. didClickUser indexes this list, so it must match what is shown.
     */
    private ArrayList<UserViewModel> users = new ArrayList<>();
    /**
     * Member ids, including the current user's when they are a member. Taps in edit mode change
     * only this copy.
     */
    private ArrayList<String> selectedUsers = new ArrayList<>();

    /**
     * True only when the current user owns the conversation and it has more than one other member.
     */
    public boolean editingModeEnabled = false;

    @Inject
    public ConversationInfoPresenter(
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
        if (this.getView() == null) {
            return;
        }

        this.getView().setItems(users);
    }

    public void refreshConversation() {
        // Read once, before the requests, and used inside both callbacks.
        AccountEntity accountEntity = this.accountRepository.getCurrentAccountDetails();
        UserEntity currentUser = this.userRepository.getCurrentUserDetails();
        // The user refresh starts only after the conversation arrives. State changes only when
        // both succeed, and either failure is only printed.
        this.chatRepository.fetchConversation(conversationId)
                .subscribe((ConversationEntity conversation) -> {
                    this.userRepository.updateAllUsers(accountEntity.getId())
                            .subscribe((List<UserEntity> usersList) -> {
                                this.remoteUsers = usersList;
                                // A copy, so taps change nothing in the cached conversation
                                // until Save.
                                this.selectedUsers = new ArrayList<>(conversation.getMembers());
                                // Members other than the current user. For example, members [me,
                                // a, b] give [a, b], so size 2 shows the group name and lets the
                                // owner edit. [me, a] gives size 1, so neither happens.
                                List<String> otherMembers = new ArrayList<>();
                                for (String member : conversation.getMembers()) {
                                    if (member.equals(currentUser.getId())) continue;
                                    otherMembers.add(member);
                                }
                                // The new users and selection are kept even when the view has
                                // detached. Only the view calls and processUsers are skipped.
                                if (this.getView() == null) {
                                    return;
                                }
                                if (otherMembers.size() > 1) {
                                    this.getView().setGroupName(conversation.getName());
                                }

                                this.editingModeEnabled = (conversation.getOwnerId().equals(currentUser.getId()) && otherMembers.size() > 1);
                                this.getView().setEditMode(editingModeEnabled);
                                this.processUsers();

                            }, (Throwable t) -> {
                                t.printStackTrace();
                            });
                }, (Throwable t) -> {
                    t.printStackTrace();
                })
        ;
    }

    public void processUsers() {
        // Rebuilt from scratch on each call, so the rows always follow remoteUsers, selectedUsers
        // and editingModeEnabled.
        this.users.clear();

        for (UserEntity user : this.remoteUsers) {
            // The current user is never listed.
            if (user.getId().equals(this.userRepository.getCurrentUserDetails().getId())) {
                continue;
            }

            UserViewModel userViewModel = new UserViewModel(user);
            userViewModel.setSelected(this.selectedUsers.contains(user.getId()));

            // Outside edit mode, selected users are added and the rest skipped. In edit mode every
            // user is added, e.g. users a, b, c with only a selected give [a] outside edit mode
            // and [a, b, c] in it.
            if (!this.selectedUsers.contains(user.getId()) || this.editingModeEnabled) {
                if (this.editingModeEnabled) {
                    this.users.add(userViewModel);
                }
                continue;
            }

            this.users.add(userViewModel);
        }

        this.updateView();
    }

    public void didClickUser(int position) {
        if (this.getView() == null) {
            return;
        }

        if (!this.editingModeEnabled) {
            return;
        }

        // position must be a row index of the list last sent to the view, or get throws
        // IndexOutOfBoundsException.
        UserViewModel user = this.users.get(position);
        if (user != null) {
            if (this.selectedUsers.contains(user.getUserId())) {
                // remove(Object) drops the id by value, because the argument is a String and not
                // an index.
                this.selectedUsers.remove(user.getUserId());
            } else {
                this.selectedUsers.add(user.getUserId());
            }
        }
        // Rebuilding pushes new rows, so the bold text and check icons follow the toggle.
        this.processUsers();
    }

    public void didClickSave(String groupName) {
        if (this.getView() == null) {
            return;
        }

        // An empty selection sends no request.
        if (this.selectedUsers.size() == 0) {
            return;
        }

        CreateConversationRequest createConversationRequest = new CreateConversationRequest();
        createConversationRequest.setName(groupName);
        createConversationRequest.setMembers(this.selectedUsers);

        this.chatRepository.updateConversation(this.conversationId, createConversationRequest)
                .subscribe((ConversationEntity conversation) -> {
                    if (this.getView() == null) {
                        return;
                    }
                    Intent intent = new Intent(this.getView().getParentActivity(), ConversationActivity.class);
                    intent.putExtra("conversationId", conversation.getId());
                    // On success, the parent activity is finished.
                    this.getView().getParentActivity().finish();
                }, (Throwable t) -> {
                    t.printStackTrace();
                    // On failure, the current rows are sent to the view again.
                    this.updateView();
                });
    }

    public int selectedUsersCount() {
        return this.selectedUsers.size();
    }

    public void showScreenForUri(Uri uri) {
        // Needs an attached view, because getView() is dereferenced without a check.
        this.getRouter().openUri(this.getView().getParentActivity(), uri);
    }

    /**
     * Conversation info view interface
     */
    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setItems(List<UserViewModel> items);
        void setEditMode(boolean editMode);
        void setGroupName(String groupName);
        Activity getContext();
    }

}
