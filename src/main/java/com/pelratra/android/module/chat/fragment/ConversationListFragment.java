/*
 * Shows the signed-in account's conversations in a pull-to-refresh list and passes taps and
 * refreshes to a ConversationListPresenter. onViewCreated builds the account component, creates
 * the user and chat repositories and the presenter, and wires the adapter and refresh layout. The
 * presenter sends rows back through setItems and showLoading. onStart attaches the view and
 * reloads, so onViewCreated must run first. The fragment is also registered on the application
 * event bus, so a RefreshConversations event reloads the list until onDestroy unregisters it.
 */
package com.pelratra.android.module.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AccountComponent;
import com.pelratra.android.common.di.component.DaggerAccountComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.events.RefreshConversations;
import com.pelratra.android.common.fragment.BaseFragment;
import com.pelratra.android.databinding.FragmentConversationListBinding;
import com.pelratra.android.module.chat.interfaces.ConversationListAdapter;
import com.pelratra.android.module.chat.presenter.ConversationListPresenter;
import com.pelratra.android.module.chat.viewmodel.ConversationViewModel;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

/**
 * The presenter drives this fragment through its ViewInterface, and getComponent exposes the
 * AccountComponent built in initializeInjector.
 */
public class ConversationListFragment extends BaseFragment implements ConversationListPresenter.ViewInterface, HasComponent<AccountComponent> {

    private FragmentConversationListBinding binding;
    private ConversationListAdapter adapter;
    private ConversationListPresenter presenter;
    private AccountComponent accountComponent;

    @Inject
    AccountRepository accountRepository;
    UserRepository userRepository;
    ChatRepository chatRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter is built, because it fills accountRepository, which is
        // passed to the presenter's constructor.
        this.initializeInjector();
        this.getApplicationComponent().eventBus().register(this);

        this.userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        this.chatRepository = new ChatRepository(Application.get().getApplicationComponent().chatStore(), Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        this.presenter = new ConversationListPresenter(
            this.getRouter(),
                accountRepository,
                chatRepository,
                userRepository
        );

        adapter = new ConversationListAdapter();
        // position is the adapter row, and the presenter looks it up in its filtered, sorted list,
        // which is what the adapter was given.
        adapter.setOnItemClickListener((View itemView, int position) -> {
            this.presenter.didClickConversationItem(position);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        binding.refreshLayout.setOnRefreshListener(() -> {
            this.presenter.refreshConversations();
        });

        // The spinner stays on until the presenter calls showLoading(false) or setItems, after a
        // load or a failed request.
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroy() {

        if (this.presenter != null) {
            // Pairs with the register call in onViewCreated, which also assigned the presenter.
            this.getApplicationComponent().eventBus().unregister(this);
            this.presenter.detachView();
            this.presenter = null;
        }
        this.binding = null;

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes first because refreshConversations returns at once when no view is
        // attached.
        this.presenter.attachView(this);
        this.presenter.refreshConversations();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A fragment that becomes visible while already resumed gets no new onResume from the
        // system, so it is called here to install the toolbar.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A resumed fragment that is not visible leaves the action bar and options menu alone.
        if(!this.getUserVisibleHint()) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
            this.setHasOptionsMenu(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_conversation_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The click listener is set each time the menu is prepared. The item comes from
        // menu_conversation_list, inflated in onCreateOptionsMenu.
        MenuItem item = menu.findItem(R.id.action_add_conversation);
        item.setOnMenuItemClickListener(menuItem -> {
            presenter.didClickCreateConversation();
            return true;
        });
    }

    @Override
    public void setItems(List<ConversationViewModel> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // New rows always end the loading state, whether they came from pull-to-refresh, onStart
        // or an event.
        this.showLoading(false);
    }

    /**
     * Called by the event bus while registered, between onViewCreated and onDestroy.
     */
    @Subscribe
    public void refreshConversations(RefreshConversations event) {
        this.presenter.refreshConversations();
    }

    @Override
    public Activity getContext() {
        // The host activity must be a MainActivity, or the cast throws ClassCastException.
        // getParentActivity below has the same rule.
        return ((MainActivity) this.getActivity()).getMainActivity();
    }

    @Override
    public void showLoading(boolean show) {
        binding.refreshLayout.setRefreshing(show);
    }

    @Override
    public Activity getParentActivity() {
        return ((MainActivity) this.getActivity()).getMainActivity();
    }

    /**
     * Initializes the Component
     */
    private void initializeInjector() {
        // The component combines the application component with an ActivityModule for the host
        // activity. It is kept for getComponent, and its account repository becomes this
        // fragment's.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build();
        this.accountRepository = this.accountComponent.accountRepository();
    }

    @Override
    public AccountComponent getComponent() {
        return this.accountComponent;
    }
}
