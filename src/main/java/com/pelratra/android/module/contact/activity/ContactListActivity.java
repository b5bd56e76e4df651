/*
 * Shows the account's contacts in a refreshable, searchable, tabbed list and lets the user pick
 * one of a contact's phone numbers. Refresh, search text, tab changes and row clicks are all
 * forwarded to ContactListPresenter, which is created in onCreate with repositories built from the
 * application component and an account repository taken from a Dagger AccountComponent. The
 * presenter reports back through the view interface, mainly setItems, showLoading and
 * didClickTransferContact. A chosen number is either returned to the caller as an activity result,
 * when EXTRA_RETURN_AS_RESULT is true, or dialed directly and saved as the last dialed number.
 */
package com.pelratra.android.module.contact.activity;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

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
import com.pelratra.android.common.utils.ConnectivityHelper;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.PhoneNumberUtils;
import com.pelratra.android.databinding.FragmentContactTransferListBinding;
import com.pelratra.android.module.contact.adapter.ContactListAdapter;
import com.pelratra.android.module.contact.presenter.ContactListPresenter;
import com.pelratra.android.module.contact.viewmodel.ContactViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.cdr.repository.CDRRepository;
import model.channel.repository.ChannelRepository;
import model.contact.repository.ContactRepository;
import model.user.repository.UserRepository;

public class ContactListActivity extends BaseActivity implements
        ContactListPresenter.ViewInterface, HasComponent<AccountComponent> {

    /**
     * Preference key under which the unformatted dialed number is saved after a direct call.
     */
    public static final String LAST_DIALED = "last_dialed";
    /**
     * Result code sent with the "DIALED_NUMBER" extra when the activity is used to pick a number.
     */
    public static final int RESULT_DIALED_NUMBER = 1;

    private FragmentContactTransferListBinding binding;
    private ContactListAdapter adapter;
    private ContactListPresenter presenter;

    /**
     * The annotation covers accountRepository only; the other repositories below are built by hand
     * in onCreate.
     */
    @Inject
    AccountRepository accountRepository;
    UserRepository userRepository;
    CDRRepository cdrRepository;
    ContactRepository contactRepository;
    ChannelRepository channelRepository;

    Intent intent;

    /**
     * Used in onResume to switch Wi-Fi back on when the shared mWifiKilled flag is set.
     */
    ConnectivityHelper mConnectivityHelper = new ConnectivityHelper();

    JsonStorage mJsonStorage;

    DialHelper mDialHelper;

    private AccountComponent accountComponent;
    /**
     * Boolean intent extra; when true a chosen number is returned with setResult instead of being
     * called.
     */
    public static final String EXTRA_RETURN_AS_RESULT = "EXTRA_RETURN_AS_RESULT";

    // search
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_contact_transfer_list);

        // The toolbar comes from the binding, so the layout must be bound before the action bar is
        // set.
        setSupportActionBar(binding.contactListToolbar);

        mDialHelper = DialHelper.fromActivity(this);

        // Must run before the presenter is built, because it fills accountRepository, which the
        // presenter constructor receives.
        initializeInjector();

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

        channelRepository = new ChannelRepository(
                Application.get().getApplicationComponent().channelStore(),
                Application.get().getApplicationComponent().accountStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        //NOTE:  accountRepository is Injected by dagger

        userRepository = new UserRepository(
                Application.get().getApplicationComponent().userStore(),
                Application.get().getApplicationComponent().networkClient()
        );

        // Created only after every repository field is assigned, since each is passed in at
        // construction.
        presenter = new ContactListPresenter(
                this.getRouter(),
                this.accountRepository,
                this.cdrRepository,
                this.contactRepository,
                this.channelRepository,
                this.userRepository
        );

        adapter = new ContactListAdapter(this);
        // Only the row position is passed on; the presenter owns the list data behind each
        // position.
        adapter.setOnItemClickListener((view, position) -> {
            presenter.didClickTransferContactItem(position);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(() -> presenter.refreshContactItems());
        // The spinner is shown at once because the first refresh starts below; setItems turns it
        // off when results arrive.
        binding.refreshLayout.setRefreshing(true);

        // The view is attached before the first refresh is started.
        this.presenter.attachView(this);
        this.presenter.refreshContactItems();
        // Tabs are wired last, after the presenter exists, because their listener calls into it.
        initializeTabs();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the references are cleared, so it no longer holds this
        // activity once it is destroyed.
        presenter.detachView();

        presenter = null;
        binding = null;

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scheduled in onStart and cancelled in onStop, so the presenter's timer only runs while
        // the activity is visible.
        this.presenter.scheduleTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is static and shared; resetting it after re-enabling Wi-Fi stops later resumes
        // from doing it again.
        if (ConnectivityHelper.mWifiKilled) {
            mConnectivityHelper.useWifi((this), true);
            ConnectivityHelper.mWifiKilled = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contacts, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);

        // When the menu has no search item, searchView stays null and no query listener is
        // installed.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke forwards the full current text to the presenter; submit is
                    // consumed and does nothing extra.
                    presenter.didChangeSearchQuery(newText);

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {
            // Returning false for the search item leaves it to the system to expand the search
            // action view; other items reinstall the query listener and defer to the base class.
            return false;
        } else {
            searchView.setOnQueryTextListener(queryTextListener);
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void setItems(List<ContactViewModel> contactItems) {
        this.adapter.setItems(contactItems);
        // Receiving items also ends a pull-to-refresh or the initial loading spinner.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        this.presenter.cancelTimer();
    }

    @Override
    public Activity getContext() {
        // Assumes the parent activity is a MainActivity; the cast fails for any other parent.
        return ((MainActivity) getParent()).getMainActivity();
    }

    public void handleIntent() {
    }

    private boolean isForTransfer() {
        // Reads the extra from getIntent(), so a missing extra means false and the chosen number
        // is dialed.
        return this.getIntent().getBooleanExtra(EXTRA_RETURN_AS_RESULT, false);
    }

    @Override
    public void setIntent(Intent intent) {
        // Stores the intent in a field without calling super, so getIntent(), which isForTransfer
        // reads, keeps returning the intent the activity was started with.
        this.intent = intent;
    }

    private void initializeTabs() {

        binding.tabLayoutContacts.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passes the zero-based tab index; reselecting or leaving a tab triggers nothing.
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


    // Dagger Init
    private void initializeInjector() {
        // The component combines the application component with an activity module for this
        // activity and is kept for getComponent.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        this.accountRepository = this.accountComponent.accountRepository();
    }

    @Override
    public AccountComponent getComponent() {
        return accountComponent;
    }


    @Override
    public Activity getParentActivity() {
        return this;
    }

    @Override
    public void showLoading(boolean loading) {
        binding.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void didClickTransferContact(ContactViewModel contactViewModel) {

        // A null contact shows no dialog.
        if(contactViewModel == null) return;

        ArrayList<String> phoneNumbers = new ArrayList<>();

        // Null or empty numbers are skipped and the personal number comes before the work number;
        // with no personal number and work "555" the dialog lists one entry, and which 0 selects
        // "555".
        if(contactViewModel.getPhoneNumber() != null && !contactViewModel.getPhoneNumber().equals("")) {
            phoneNumbers.add(contactViewModel.getPhoneNumber());
        }

        if(contactViewModel.getPhoneNumberWork() != null && !contactViewModel.getPhoneNumberWork().equals("")) {
            phoneNumbers.add(contactViewModel.getPhoneNumberWork());
        }

        // The array keeps the list's order, so the dialog's which index maps straight back into
        // phoneNumbers.
        CharSequence[] phonesArray = phoneNumbers.toArray(new CharSequence[phoneNumbers.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select a phone number")
                .setItems(phonesArray, (dialog, which) -> {

                    String dialedNumber = phoneNumbers.get(which);
                    // The formatted number is what gets dialed or returned, while the raw number
                    // is what is saved under LAST_DIALED.
                    String formattedNumber = PhoneNumberUtils.format(dialedNumber);

                    // Both list entries are non-empty by construction, so this branch is reached
                    // only if a listed number has zero length.
                    if (dialedNumber.length() < 1) {
                        Toast.makeText(this, getString(R.string.dialer_invalid_number), Toast.LENGTH_LONG).show();
                    } else {
                        if (this.isForTransfer()) {
                            Intent returnIntent = new Intent();

                            returnIntent.putExtra("DIALED_NUMBER", formattedNumber);
                            setResult(RESULT_DIALED_NUMBER, returnIntent);
                            // Picking for a caller ends the activity immediately after the result
                            // is set; no call is placed.
                            finish();
                        } else {
                            mDialHelper.callNumber(formattedNumber, "");
                            Application.get().getApplicationComponent().preferencesInterface().putString(LAST_DIALED, dialedNumber);
                        }
                    }
                });

        builder.show();
    }
}
