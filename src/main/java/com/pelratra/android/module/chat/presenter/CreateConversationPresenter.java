/*
 * Backs a screen for starting a new conversation. It loads all users of the current account, shows
 * each user other than the current one as a selectable row, and keeps the chosen ids in
 * selectedUsers. Each click toggles an id and rebuilds the rows through processUsers, which
 * reapplies the selection flags and calls updateView. didClickSave sends the selected ids and a
 * name to ChatRepository, and on success replaces this screen with the new conversation.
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
import model.chat.repository.ChatRepository;
import model.chat.request.CreateConversationRequest;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class CreateConversationPresenter extends BasePresenter<CreateConversationPresenter.ViewInterface> {

    private static final String TAG = "CreateConversation";

    public interface ViewInterface extends BasePresenter.ViewInterface {
        Activity getContext();

        void setItems(List<UserViewModel> items);
    }

    /**
     * Last user list returned by updateAllUsers. It is kept so the rows can be rebuilt after each
     * click without another request.
     */
    private List<UserEntity> remoteUsers = new ArrayList<>();
    /**
     * Visible rows, in remoteUsers order but without the current user. The positions passed to
     * didClickUser index into this list.
     */
    private ArrayList<UserViewModel> users = new ArrayList<>();
    /**
     * Ids chosen so far. The list outlives each rebuild of users, so selection marks persist
     * across clicks and refreshes.
     */
    private ArrayList<String> selectedUsers = new ArrayList<>();

    AccountRepository accountRepository;
    UserRepository userRepository;
    ChatRepository chatRepository;

    @Inject
    public CreateConversationPresenter(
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
        getView().setItems(users);
    }

    public void refreshUsers() {
        // Cleared before the request, so if the request fails, updateView shows an empty list
        // rather than the previous rows.
        users.clear();
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        userRepository.updateAllUsers(accountEntity.getId()).subscribe(
                userEntities -> {
                    remoteUsers = userEntities;
                    processUsers();
                },
                error -> {
                    error.printStackTrace();
                    updateView();
                }
        );
    }

    public void processUsers() {
        users.clear();
        for (UserEntity userEntity : remoteUsers) {
            // Don't add self to the list.
            if (userEntity.getId().equals(userRepository.getCurrentUserDetails().getId())) {
                continue;
            }
            UserViewModel viewModel = new UserViewModel(userEntity);
            // The selected flag is recomputed from selectedUsers for each row, because the
            // previous view models are discarded on every rebuild.
            viewModel.setSelected(selectedUsers.contains(userEntity.getId()));
            users.add(viewModel);
        }
        updateView();
    }

    public void didClickUser(int position) {
        if (getView() == null) {
            return;
        }
        // Toggles the id of the row at that position. With selectedUsers empty, clicking the row
        // for u2 gives [u2], and clicking it again gives []. The position must lie within users.
        UserViewModel model = users.get(position);
        if (model != null) {
            if (selectedUsers.contains(model.getUserId())) {
                selectedUsers.remove(model.getUserId());
            } else {
                selectedUsers.add(model.getUserId());
            }
        }

        processUsers();
    }

    public void didClickSave(String name) {
        if (getView() == null) {
            return;
        }
        // Nothing is sent unless at least one user is selected. The name is passed on without
        // checks, and the current user is not added to the members here.
        if (selectedUsers.size() == 0) {
            return;
        }
        CreateConversationRequest request = new CreateConversationRequest();
        request.setName(name);
        request.setMembers(selectedUsers);
        chatRepository.createConversation(request).subscribe(
                conversationEntity -> {
                    if (getView() == null) {
                        return;
                    }
                    Intent myIntent = new Intent(getView().getParentActivity(), ConversationActivity.class);
                    myIntent.putExtra("conversationId", conversationEntity.getId());
                    // The creation screen is finished before the conversation screen starts, so
                    // going back does not return to it.
                    getView().getParentActivity().finish();
                    getView().getParentActivity().startActivity(myIntent);
                },
                error -> {
                    error.printStackTrace();
                    updateView();
                }
        );
    }

    public int selectedUsersCount() {
        return selectedUsers.size();
    }

    public void showScreenForUri(Uri uri) {
        // Delegates to the router with the view's parent activity.
        getRouter().openUri(getView().getParentActivity(), uri);
    }
}
