/*
 * Shows the contact list screen: a tabbed, searchable, pull-to-refresh RecyclerView whose rows
 * come from ContactListPresenter. onViewCreated builds the account component, the repositories and
 * the presenter, then wires the adapter, refresh layout and tabs and starts the spinner. onStart
 * attaches the view, starts the presenter's channel timer and loads contacts; onStop stops the
 * timer and onDestroy detaches the presenter. The presenter answers through setItems and
 * showLoading, and row clicks, pulls, tab changes and search text are forwarded to it. The
 * presenter must exist before onStart, which dereferences it.
 */
package com.pelratra.android.module.contact.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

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
import com.pelratra.android.databinding.FragmentContactListBinding;
import com.pelratra.android.module.contact.adapter.ContactListAdapter;
import com.pelratra.android.module.contact.presenter.ContactListPresenter;
import com.pelratra.android.module.contact.viewmodel.ContactViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.cdr.repository.CDRRepository;
import model.channel.repository.ChannelRepository;
import model.contact.repository.ContactRepository;
import model.user.repository.UserRepository;

public class ContactListFragment extends BaseFragment implements ContactListPresenter.ViewInterface, HasComponent<AccountComponent> {

    /**
     * Set in onCreateView and cleared in onDestroy; the presenter callbacks depend on it being
     * set.
     */
    private FragmentContactListBinding binding;
    /**
     * Taken from the search menu item's action view in onCreateOptionsMenu; stays null if the menu
     * has no such item or view.
     */
    private SearchView searchView = null;

    private ContactListPresenter presenter;
    private ContactListAdapter adapter;
    private AccountComponent accountComponent;
    /**
     * Kept so onOptionsItemSelected can install the same listener again.
     */
    private SearchView.OnQueryTextListener queryTextListener;


    // region Dependencies ---------------------------------------------

    @Inject
    AccountRepository accountRepository;


    /**
     * These four are not injected; onViewCreated constructs them from the application component's
     * stores and network client.
     */
    CDRRepository cdrRepository;
    ContactRepository contactRepository;
    ChannelRepository channelRepository;
    UserRepository userRepository;

    // endregion


    // region LifeCycle ---------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is added by the fragment
        // manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu is called and the search item appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter is built, because it sets the accountRepository passed to
        // the presenter.
        initializeInjector();

        cdrRepository = new CDRRepository(Application.get().getApplicationComponent().cdrStore(),
                Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());

        contactRepository = new ContactRepository(Application.get().getApplicationComponent().contactStore(),
                Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient()
        );

        channelRepository = new ChannelRepository(Application.get().getApplicationComponent().channelStore(),
                Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient()
        );

        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(),
                Application.get().getApplicationComponent().networkClient());

        // One presenter per created view; onDestroy detaches and drops it.
        this.presenter = new ContactListPresenter(getRouter(), accountRepository, cdrRepository, contactRepository, channelRepository, userRepository);

        this.adapter = new ContactListAdapter(getContext());
        // The adapter position goes to the presenter, which resolves it against the rows as shown,
        // including an active search filter.
        this.adapter.setOnItemClickListener((itemView, position) -> {
            this.presenter.didClickContactItem(position);
        });

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.refreshLayout.setOnRefreshListener(() -> {
            presenter.refreshContactItems();
        });

        // The spinner stays until the presenter's first setItems or showLoading(false).
        binding.refreshLayout.setRefreshing(true);

        initializeTabs();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onViewCreated built the presenter.
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }

        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view must be attached first, because the following presenter calls return early or
        // skip drawing when no view is attached.
        this.presenter.attachView(this);
        presenter.scheduleTimer();
        // When permission is missing this asks once and refreshes by itself, so that first start
        // then refreshes twice together with the next line.
        presenter.requestContactsPermission();
        presenter.refreshContactItems();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment becomes visible while already resumed, onResume runs again so its
        // toolbar becomes the action bar.
        if (isVisibleToUser && this.isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A resumed but not visible fragment leaves the action bar alone; setUserVisibleHint calls
        // back here once it is shown.
        if (!getUserVisibleHint()) {
            return;
        }

        BaseActivity activity = (BaseActivity) this.getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.contactListToolbar);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Paired with scheduleTimer in onStart, so channel polling runs only while the fragment is
        // started.
        this.presenter.cancelTimer();
    }


    // region Action bar ---------------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // requireNonNull throws if the fragment has no activity at this point.
        SearchManager searchManager = (SearchManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SEARCH_SERVICE);

        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // Shows the search field expanded rather than collapsed to an icon.
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm != null) {
                        // Opens the soft keyboard whenever the query field gains focus.
                        imm.showSoftInput(view, 0);
                    }
                }
            });

            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change refilters the list; returning true marks the change as handled.
                    presenter.didChangeSearchQuery(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting adds nothing, because filtering already follows every change.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for any selected item: it expands that item's action view and focuses the search
        // field.
        if (searchView != null) {
            searchView.setOnQueryTextListener(queryTextListener);
            item.expandActionView();
            searchView.requestFocus();
        }

        return super.onOptionsItemSelected(item);
    }

    // endregion


    @Override
    public void setItems(List<ContactViewModel> contacts) {
        adapter.setItems(contacts);
        // Each list delivery also ends the pull-to-refresh spinner.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public Activity getContext() {
        // Returns the app's Activity type from MainActivity instead of a plain Context; the
        // presenter uses it for dialing and preferences and the adapter for colors. The cast
        // requires the host to be a MainActivity.
        return((MainActivity) getActivity()).getMainActivity();
    }

    @Override
    public Activity getParentActivity() {
        return((MainActivity) getActivity()).getMainActivity();
    }

    // endregion


    // region Helper Methods ---------------------------------------------

    private void initializeTabs() {
        // Tab positions drive the presenter: 0 keeps server contacts of resource type "company", 1
        // those of type "user", 2 phone contacts, 3 account users.
        binding.tabLayoutContacts.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    // endregion


    // region Dependency Injection ---------------------------------------------

    private void initializeInjector() {
        // Builds the account graph from the application component and the host activity, then
        // reads accountRepository from it directly rather than through member injection.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build();
        this.accountRepository = this.accountComponent.accountRepository();
    }

    // endregion

    @Override
    public void showLoading(boolean isShowLoading) {
        binding.refreshLayout.setRefreshing(isShowLoading);
    }

    @Override
    public void didClickTransferContact(ContactViewModel contact) {
    }

    @Override
    public AccountComponent getComponent() {
        // Null until onViewCreated has run initializeInjector.
        return this.accountComponent;
    }

}
