/*
 * Shows one chat conversation and sends new messages through a ConversationPresenter. onCreate
 * builds the repositories and presenter, reads the conversation id from the intent, attaches this
 * view, then asks for the conversation and its messages. The presenter answers through setItems,
 * setTitle, setEditText and setButtonEnabled. Typing, the send button and a hardware Enter all go
 * back to the presenter. RefreshConversation events from the event bus trigger a reload only when
 * they match the open conversation.
 */
package com.pelratra.android.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.events.RefreshConversation;
import com.pelratra.android.databinding.ActivityConversationBinding;
import com.pelratra.android.module.chat.interfaces.ChatAdapter;
import com.pelratra.android.module.chat.presenter.ConversationPresenter;
import com.pelratra.android.module.chat.viewmodel.ConversationMessageViewModel;
import com.squareup.otto.Subscribe;

import it.gmariotti.recyclerview.adapter.SlideInBottomAnimatorAdapter;
import it.gmariotti.recyclerview.itemanimator.SlideInOutLeftItemAnimator;

import java.util.List;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public class ConversationActivity extends BaseActivity implements ConversationPresenter.ViewInterface {

    AccountRepository accountRepository;
    ChatRepository chatRepository;
    UserRepository userRepository;
    private ActivityConversationBinding binding;
    private ChatAdapter adapter;
    private ConversationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        // Registration here and unregistration in onDestroy bound the period in which
        // refreshConversation receives bus events.
        getApplicationComponent().eventBus().register(this);

        adapter = new ChatAdapter();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
        setSupportActionBar(binding.toolbar);

        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        chatRepository = new ChatRepository(Application.get().getApplicationComponent().chatStore(), Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new ConversationPresenter(getRouter(), accountRepository, userRepository, chatRepository);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Resizing keeps the input row above the soft keyboard. onDestroy switches back to pan
        // mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The recycler view gets the animating wrapper, but setItems still feeds the inner
        // ChatAdapter.
        SlideInBottomAnimatorAdapter animatorAdapter = new SlideInBottomAnimatorAdapter<>(adapter, binding.recyclerView);
        SlideInOutLeftItemAnimator animator = new SlideInOutLeftItemAnimator(binding.recyclerView);
        binding.recyclerView.setItemAnimator(animator);
        binding.recyclerView.setAdapter(animatorAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Fills the list from the bottom, so a short conversation sits next to the input row.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.sendButton.setOnClickListener(view -> {
            presenter.didPressSubmit();
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke passes the whole current text to the presenter.
                presenter.didChangeMessage(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // IME action buttons deliver no key event
            if (actionId == EditorInfo.IME_NULL && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                presenter.didPressSubmit();
            }
            // Returning true consumes every editor action, including ones that do not submit.
            return true;
        });

        Intent intent = getIntent();
        // Without the extra, presenter.conversationId keeps whatever value the presenter starts
        // with.
        if (intent.hasExtra("conversationId")) {
            presenter.conversationId = intent.getStringExtra("conversationId");
        }

        // The id is set and the view attached before the two refresh calls, so the presenter has
        // both when it starts loading.
        presenter.attachView(this);

        presenter.refreshConversation();
        presenter.refreshConversationMessages();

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
        getMenuInflater().inflate(R.menu.menu_conversation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Both handled items and any other id return true, so every menu selection is reported as
        // consumed.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_chat_info:
                presenter.didClickConversationDetailButton();
                return true;
        }

        return true;
    }

    @Override
    public void setItems(List<ConversationMessageViewModel> items) {
        adapter.setItems(items);
        // Jumps to the last message after each update, which matches the bottom-anchored layout.
        binding.recyclerView.scrollToPosition(items.size() - 1);
    }

    @Override
    public void setEditText(String text) {
        binding.editText.setText(text);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.sendButton.setEnabled(enabled);
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    @Subscribe
    public void refreshConversation(RefreshConversation event) {
        // Events for other conversations are ignored. Because equals is called on the event's id,
        // a null presenter id never matches.
        if (event.getConversationId().equals(presenter.conversationId)) {
            presenter.didReceiveSocketMessage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
