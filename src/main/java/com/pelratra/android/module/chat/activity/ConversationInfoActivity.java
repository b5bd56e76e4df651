/*
 * Shows the users of an existing conversation and lets them be edited under a
 * ConversationInfoPresenter. The conversation id comes from the intent, and refreshConversation
 * fills the list through setItems. The presenter turns editing on or off with setEditMode, which
 * shows the group name field and the Save menu item. Taps pass a list position to the presenter,
 * and Save passes the group name text. editingModeEnabled keeps the mode between presenter calls
 * and menu creation, which can happen in either order.
 */
package com.pelratra.android.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.databinding.ActivityConversationInfoBinding;
import com.pelratra.android.module.chat.interfaces.CreateConversationAdapater;
import com.pelratra.android.module.chat.presenter.ConversationInfoPresenter;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

import java.util.List;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public class ConversationInfoActivity extends BaseActivity implements ConversationInfoPresenter.ViewInterface {

    AccountRepository accountRepository;
    ChatRepository chatRepository;
    UserRepository userRepository;
    private ActivityConversationInfoBinding binding;
    private CreateConversationAdapater adapter;
    private ConversationInfoPresenter presenter;
    /**
     * Starts false, so the name field and Save stay hidden until the presenter calls
     * setEditMode(true).
     */
    private boolean editingModeEnabled;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem updateConversationItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        getApplicationComponent().eventBus().register(this);

        adapter = new CreateConversationAdapater();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_info);
        setSupportActionBar(binding.toolbar);

        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        chatRepository = new ChatRepository(Application.get().getApplicationComponent().chatStore(), Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new ConversationInfoPresenter(getRouter(), accountRepository, userRepository, chatRepository);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Only the position is passed; the presenter maps it to a user in its own list.
        adapter.setOnItemClickListener((itemView, position) -> {
            presenter.didClickUser(position);
        });

        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // Without the extra, presenter.conversationId keeps the presenter's starting value.
        if (intent.hasExtra("conversationId")) {
            presenter.conversationId = intent.getStringExtra("conversationId");
        }

        presenter.attachView(this);

        presenter.refreshConversation();

    }

    @Override
    protected void onDestroy() {

        presenter.detachView();
        presenter = null;
        getApplicationComponent().eventBus().unregister(this);
        binding = null;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void handleIntent(Intent intent) {

    }

    private void initializeInjector() {

    }

    @Override
    public com.pelratra.android.common.activity.Activity getContext() {
        return this;
    }

    @Override
    public com.pelratra.android.common.activity.Activity getParentActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_conversation, menu);
        // Kept so setEditMode can show or hide it. An earlier setEditMode is applied here, so
        // Save shows only in edit mode.
        updateConversationItem = menu.findItem(R.id.action_create_conversation);
        updateConversationItem.setVisible(editingModeEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_create_conversation:
                // Sends the field's current text even when the field is hidden.
                presenter.didClickSave(binding.groupName.getText().toString());
                return true;
        }

        // Any other item id is also reported as consumed.
        return true;
    }

    @Override
    public void setItems(List<UserViewModel> items) {
        adapter.setItems(items);
        // The field shows only while editing with more than one user selected. For example,
        // editing with one user selected hides it, and editing with three selected shows it.
        binding.groupName.setVisibility(editingModeEnabled && presenter.selectedUsersCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGroupName(String groupName) {
        binding.groupName.setText(groupName);
    }

    @Override
    public void setEditMode(boolean editMode) {
        editingModeEnabled = editMode;

        // Unlike setItems, this ignores the selected-user count, so whichever of the two methods
        // ran last decides the field's visibility.
        binding.groupName.setVisibility(editMode ? View.VISIBLE : View.GONE);

        if (updateConversationItem != null) {
            updateConversationItem.setVisible(editMode);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
