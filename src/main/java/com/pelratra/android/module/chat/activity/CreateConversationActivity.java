/*
 * Lets the user pick users for a new conversation under a CreateConversationPresenter. onCreate
 * wires the repositories, list and presenter, then refreshUsers loads the users, which come back
 * through setItems. Each tap passes a list position to the presenter, which holds the selection
 * and pushes the list again. The group name field shows once more than one user is selected. Save
 * sends that name to the presenter. Unlike the info screen, no conversation id is read, and the
 * Save item is never hidden.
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
import com.pelratra.android.databinding.ActivityCreateConversationBinding;
import com.pelratra.android.module.chat.interfaces.CreateConversationAdapater;
import com.pelratra.android.module.chat.presenter.CreateConversationPresenter;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

import java.util.List;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public class CreateConversationActivity extends BaseActivity implements CreateConversationPresenter.ViewInterface {

    AccountRepository accountRepository;
    ChatRepository chatRepository;
    UserRepository userRepository;
    private ActivityCreateConversationBinding binding;
    private CreateConversationAdapater adapter;
    private CreateConversationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        getApplicationComponent().eventBus().register(this);

        adapter = new CreateConversationAdapater();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_conversation);
        setSupportActionBar(binding.toolbar);

        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        chatRepository = new ChatRepository(Application.get().getApplicationComponent().chatStore(), Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new CreateConversationPresenter(getRouter(), accountRepository, userRepository, chatRepository);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Resizing keeps the list and name field above the soft keyboard. onDestroy switches back
        // to pan mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Only the position reaches the presenter, so selection state lives there and not in the
        // adapter.
        adapter.setOnItemClickListener((itemView, position) -> {
            presenter.didClickUser(position);
        });

        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // The view is attached before refreshUsers so the presenter can deliver the loaded users
        // to it.
        presenter.attachView(this);

        presenter.refreshUsers();

    }

    @Override
    protected void onDestroy() {

        // The presenter is detached before the reference is dropped, so it stops calling this
        // view.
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
                // Passes the name field's text even while the field is hidden, for example when
                // only one user is picked.
                presenter.didClickSave(binding.groupName.getText().toString());
                return true;
        }

        // Any other item id is also reported as consumed.
        return true;
    }

    @Override
    public void setItems(List<UserViewModel> items) {
        adapter.setItems(items);
        // The count is read after the adapter update. One selected user hides the name field, and
        // two or more show it.
        binding.groupName.setVisibility(presenter.selectedUsersCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
