/*
 * Shows the call history list. It inflates the layout, builds the repositories from the
 * application component and hands them to a CDRListPresenter, which sends view models back through
 * setItems. onViewCreated must run before onStart, because onStart attaches this view to the
 * presenter created there and asks it to reload. Pull-to-refresh, row clicks and tab changes are
 * all passed on to that presenter. The refresh spinner is switched on during setup and only
 * switched off when setItems delivers a list.
 */
package com.pelratra.android.module.cdr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.pelratra.android.common.fragment.BaseFragment;
import com.pelratra.android.databinding.FragmentCdrListBinding;
import com.pelratra.android.module.cdr.adapter.CDRListAdapter;
import com.pelratra.android.module.cdr.presenter.CDRListPresenter;
import com.pelratra.android.module.cdr.viewmodel.CDRViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.cdr.repository.CDRRepository;
import model.contact.repository.ContactRepository;
import model.user.repository.UserRepository;

public class CDRListFragment extends BaseFragment implements CDRListPresenter.ViewInterface, HasComponent<AccountComponent> {

    private FragmentCdrListBinding binding;

    @Inject
    AccountRepository accountRepository;

    /**
     * These four repositories are not injected; onViewCreated builds them directly.
     */
    CDRRepository cdrRepository;
    ContactRepository contactRepository;
    UserRepository userRepository;
    AuthRepository authRepository;

    /**
     * Built by initializeInjector and returned by getComponent to satisfy HasComponent.
     */
    private AccountComponent accountComponent;

    private CDRListAdapter adapter;
    private CDRListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cdr_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first, so getComponent returns a built component once the view exists.
        initializeInjector();

        // Each repository gets its store and the network client from the application component.
        accountRepository = new AccountRepository(
                Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        cdrRepository = new CDRRepository(
                Application.get().getApplicationComponent().cdrStore(),
                Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        contactRepository = new ContactRepository(
                Application.get().getApplicationComponent().contactStore(),
                Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        userRepository = new UserRepository(
                Application.get().getApplicationComponent().userStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        authRepository = new AuthRepository(
                Application.get().getApplicationComponent().authStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        // The presenter's constructor subscribes to the call record stream straight away, so the
        // repositories must exist before this line.
        presenter = new CDRListPresenter(getRouter(), accountRepository, cdrRepository, contactRepository, userRepository, authRepository);

        adapter = new CDRListAdapter();
        // Clicks pass only the adapter position, and the presenter looks it up by index in its own
        // item list, so both lists must stay in the same order.
        adapter.setOnItemClickListener((itemView, position) -> {
            presenter.didClickCDRItem(position);
        });

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.refreshLayout.setOnRefreshListener(this::refreshCDR);
        // The spinner shows from the start and is turned off by setItems.
        binding.refreshLayout.setRefreshing(true);

        // A privilege level of exactly "user" removes the tab at index 1. Tab positions reported
        // to the presenter are counted after this removal.
        if (userRepository.getCurrentUserDetails().getPrivLevel().equals("user")) {
            binding.tabLayoutHistory.removeTabAt(1);
        }

        // The listener is added after the tab removal, so the removal sends no tab change to the
        // presenter.
        initializeTabs();
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy running when onViewCreated never created a presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view is attached again and the list reloaded on every start, so returning to the
        // screen shows fresh records.
        presenter.attachView(this);
        presenter.refreshCDRItems();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If the fragment becomes visible after it has already resumed, onResume runs again so the
        // toolbar setup below still happens.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment that is not visible skips the toolbar setup, so it does not take over the
        // activity's action bar.
        if (getUserVisibleHint() == false) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setItems(List<CDRViewModel> items) {
        adapter.setItems(items);
        // Stops the pull-to-refresh indicator whether the list came from a refresh, a failed
        // refresh or the presenter's record stream.
        binding.refreshLayout.setRefreshing(false);
    }

    private void refreshCDR() {
        presenter.refreshCDRItems();
    }

    @Override
    public Activity getContext() {
        // This cast and the one in getParentActivity expect the host activity to be a
        // MainActivity; any other host causes a ClassCastException.
        return ((MainActivity) getActivity()).getMainActivity();
    }

    @Override
    public Activity getParentActivity() {
        return ((MainActivity) getActivity()).getMainActivity();
    }

    private void initializeTabs() {
        binding.tabLayoutHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only new selections reach the presenter; reselecting the current tab does
                // nothing.
                presenter.didChangeTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initializeInjector() {
        // Combines the application component with an ActivityModule for the host activity.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build();
    }

    @Override
    public AccountComponent getComponent() {
        return accountComponent;
    }
}
