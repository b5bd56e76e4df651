/*
 * Holds the state behind the contact list screen and turns repository data into sorted, filtered
 * ContactViewModel rows. Server contacts, users of the current account and phone contacts are
 * stored in separate lists; processContactEntities rebuilds contactItems from whichever one the
 * selected tab wants, and updateView applies the search query, sorts and pushes the rows to the
 * view. A timer polls active channels every five seconds so user rows carry a ringing or in-call
 * presence. Row clicks are resolved against the list as shown and open a number picker that dials.
 */
package com.pelratra.android.module.contact.presenter;

import android.app.AlertDialog;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelratra.android.Application;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.permissions.ContactsPermission;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.module.contact.viewmodel.ContactViewModel;
import com.pelratra.android.router.RouterInterface;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.cdr.repository.CDRRepository;
import model.channel.entity.ChannelEntity;
import model.channel.repository.ChannelRepository;
import model.contact.entity.ContactEntity;
import model.contact.repository.ContactRepository;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

@PerActivity
public class ContactListPresenter extends BasePresenter<ContactListPresenter.ViewInterface> {

    private static final String TAG = "Contacts";

    /**
     * A new Timer is made on each scheduleTimer, because a cancelled Timer cannot be scheduled
     * again.
     */
    private Timer refreshActiveChannelsTimer;

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setItems(List<ContactViewModel> contacts);
        void showLoading(boolean isShowLoading);
        void didClickTransferContact(ContactViewModel contact);
        Activity getContext();
    }


    /**
     * Cleared after the first prompt, so the permission is asked at most once per presenter.
     */
    private boolean mAskForPermission = true;
    /**
     * Tab position from 0 to 3; picks the source list and filter in processContactEntities.
     */
    private int selectedTabIndex = 0;

    private List<ContactEntity> remoteContacts = new ArrayList<>();
    private List<Contact> phoneContacts = new ArrayList<>();
    /**
     * Rows for the current tab, before search filtering.
     */
    private List<ContactViewModel> contactItems = new ArrayList<>();
    /**
     * The same list object as contactItems when no query is set; otherwise a new filtered list.
     */
    private List<ContactViewModel> filteredContactItems = new ArrayList<>();
    private List<UserEntity> users = new ArrayList<>();
    private List<ChannelEntity> activeChannels = new ArrayList<>();

    private String searchQuery = "";


    // region Dependencies ---------------------------------------------

    AccountRepository accountRepository;
    CDRRepository cdrRepository;
    ContactRepository contactRepository;
    ChannelRepository channelRepository;
    UserRepository userRepository;

    // endregion


    @Inject
    public ContactListPresenter(RouterInterface router, AccountRepository accountRepository, CDRRepository cdrRepository, ContactRepository contactRepository, ChannelRepository channelRepository, UserRepository userRepository) {
        super(router);

        this.accountRepository = accountRepository;
        this.cdrRepository = cdrRepository;
        this.contactRepository = contactRepository;
        this.channelRepository = channelRepository;
        this.userRepository = userRepository;

        // Subscribes with no handlers, so nothing it emits is stored in this presenter.
        contactRepository.getContacts().subscribe();
    }

    // region Lifecycle methods ---------------------------------------------

    public void updateView() {
        if (getView() == null) {
            return;
        }

        // With an empty query no copy is made, so the sort below reorders contactItems itself,
        // which keeps contactItemAt in step with the screen when not searching.
        this.filteredContactItems = this.contactItems;
        if (!this.searchQuery.equals("")) {
            // Case-insensitive substring match on each row's search text, e.g. query "ann" keeps a
            // row whose search text is "Joanna Smith".
            this.filteredContactItems = this.contactItems.stream().filter(viewModel -> viewModel.getSearchQuery().toLowerCase()
                    .contains(this.searchQuery.toLowerCase())).collect(Collectors.toList());
        }

        // Ascending by contact name; this final order replaces the descending sorts in
        // processContactEntities. A null row compares equal to anything.
        Collections.sort(this.filteredContactItems, (a, b) -> {
            if (a != null && b != null) {
                return a.getContactName().compareTo(b.getContactName());
            }

            return 0;
        });

        getView().setItems(this.filteredContactItems);
        // Every redraw also hides the loading indicator.
        getView().showLoading(false);
    }

    // endregion


    // region Contacts ---------------------------------------------

    public void didClickContactItem(int index) {
        if (getView() == null) {
            return;
        }

        ContactViewModel viewModel = contactItemAt(index);

        if (viewModel == null) {
            return;
        }

        // Home number first, then work, each only when non-empty; with neither, the dialog shows
        // just its title.
        ArrayList<String> numbers = new ArrayList<>();
        if (viewModel.getPhoneNumber() != null && (!viewModel.getPhoneNumber().equals(""))) {
            numbers.add(viewModel.getPhoneNumber());
        }

        if (viewModel.getPhoneNumberWork() != null && (!viewModel.getPhoneNumberWork().equals(""))) {
            numbers.add(viewModel.getPhoneNumberWork());
        }

        CharSequence[] numberChoices = numbers.toArray(new CharSequence[numbers.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
        builder.setTitle("Select a phone number")
               .setItems(numberChoices, (dialog, which) -> {
                    // which is the tapped choice index, matching numbers because the choices were
                    // built from that list in the same order.
                    String number = numbers.get(which);

                    DialHelper.fromActivity(getView().getContext()).callNumber(number, viewModel.getContactName());
                    // The dialed number is also stored under "last_dialed" in the default shared
                    // preferences.
                    PreferenceManager.getDefaultSharedPreferences(getView().getContext()).edit().putString("last_dialed", number).apply();
               });

        builder.show();
    }

    public void didClickTransferContactItem(int index) {
        if (getView() == null) {
            return;
        }

        ContactViewModel viewModel = contactItemAt(index);
        if (viewModel == null) {
            return;
        }

        getView().didClickTransferContact(viewModel);
    }

    /**
     * The row at index as the list shows it. The index is read from contactItems first. While
     * searching, the filtered entry replaces it if the index is within the filtered list.
     */
    private ContactViewModel contactItemAt(int index) {
        ContactViewModel viewModel = this.contactItems.get(index);
        if ((!searchQuery.equals("")) && (this.filteredContactItems.size() >= index + 1)) {
            viewModel = this.filteredContactItems.get(index);
        }
        return viewModel;
    }

    public void didChangeTab(int tabIndex) {
        // No view check here, so this must only be called while a view is attached.
        getView().showLoading(true);
        this.selectedTabIndex = tabIndex;
        processContactEntities();
    }

    public void refreshContactItems() {
        if (getView() == null) {
            return;
        }

        getView().showLoading(true);

        // Phone contacts are read synchronously and drawn before the server request answers.
        if (ContactsPermission.hasPermission(getView().getParentActivity())) {
            phoneContacts = Contacts.getQuery().find();
            processContactEntities();
        }

        contactRepository.updateContacts()
            .subscribe(contacts -> {
                // Rows are dropped on success, before the users arrive; processContactEntities
                // rebuilds them afterwards.
                this.contactItems.clear();
                this.remoteContacts = contacts;

                // Users are fetched only after remote contacts succeed. A failure here redraws the
                // view, as below.
                userRepository.updateAllUsers(Application.get().getApplicationComponent().accountStore().getCurrentAccount().getId())
                    .subscribe(users -> {
                        this.users = users;
                        processContactEntities();
                    }, (e) -> {
                        e.printStackTrace();
                        updateView();
                    });
            }, (e) -> {
                e.printStackTrace();
                updateView();
            });
    }

    private void processContactEntities() {
        // Rebuilds from scratch on every call, including each timer tick, so rows never pile up.
        this.contactItems.clear();

        if (selectedTabIndex == 3) { // Users
            // Descending by last name; updateView later reorders by contact name.
            Collections.sort(this.users, (a, b) -> b.getLastName().compareTo(a.getLastName()));

            for (UserEntity user: this.users) {
                this.contactItems.add(this.createViewModelForUser(user));
            }
        } else if (selectedTabIndex == 2) { // Local Contacts
            for (com.github.tamir7.contacts.Contact contact: this.phoneContacts) {
                this.contactItems.add(this.createViewModelForPhoneContactItem(contact));
            }
        } else {
            Collections.sort(this.remoteContacts, (a, b) -> b.comparatorName().compareTo(a.comparatorName()));

            for (ContactEntity contactEntity: this.remoteContacts) {
                // Tab 0 keeps only resource type "company" and tab 1 only "user"; any other index
                // reaching this branch keeps every contact.
                if ((selectedTabIndex == 0 && (!contactEntity.getResourceType().equals("company")) || (selectedTabIndex == 1 && (!contactEntity.getResourceType().equals("user"))))) {
                    continue;
                }
                this.contactItems.add(this.createViewModelForContactItem(contactEntity));
            }
        }

        updateView();
    }

    // endregion


    // region Permissions  ---------------------------------------------

    public void requestContactsPermission() {
        if (getView() == null) { return; }

        // Runs only while permission is missing and not yet asked; the refresh is called straight
        // after askForPermission returns.
        if (!ContactsPermission.hasPermission(getView().getParentActivity()) && mAskForPermission) {
            mAskForPermission = false;
            ContactsPermission.askForPermission(getView().getParentActivity());
            refreshContactItems();
        }
    }

    // endregion


    // region Timer ---------------------------------------------

    public void scheduleTimer() {
        this.refreshActiveChannelsTimer = new Timer();
        // First run at once, then every 5000 ms on the Timer's own thread, until cancelTimer.
        this.refreshActiveChannelsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The channels arrive on the main thread, where the list is rebuilt.
                channelRepository.updateChannels().subscribe(channels -> {
                    activeChannels = channels;
                    processContactEntities();
                }, Throwable::printStackTrace);
            }
        }, 0L, 5000L);
    }


    // endregion


    // region Search and filtering ---------------------------------------------

    public void didChangeSearchQuery(String query) {
        this.searchQuery = query;
        updateView();
    }

    // endregion


    // region ViewModel Management ---------------------------------------------

    public void cancelTimer() {
        if (this.refreshActiveChannelsTimer != null) {
            this.refreshActiveChannelsTimer.cancel();
        }
    }

    /**
     * Starts as "available"; each active channel owned by the user overrides it, so the last
     * matching channel wins, answered giving "in_call" and unanswered "ringing".
     */
    public String presenceStatusForUser(String userId) {
        String status = "available";

        for (ChannelEntity entity: this.activeChannels) {
            if (entity.getOwnerId() != null && entity.getOwnerId().equals(userId)) {
                status = entity.isAnswered() ? "in_call" : "ringing";
            }
        }

        return status;
    }

    private ContactViewModel createViewModelForUser(UserEntity user) {
        // Only user rows get a presence status; contact and phone rows are built without one.
        return new ContactViewModel(user, presenceStatusForUser(user.getId()));
    }

    private ContactViewModel createViewModelForContactItem(ContactEntity contactEntity) {
        return new ContactViewModel(contactEntity);
    }

    private ContactViewModel createViewModelForPhoneContactItem(com.github.tamir7.contacts.Contact contact) {
        return new ContactViewModel(contact);
    }

    // endregion


    public void showScreenForUri(Uri uri) {
        // Needs an attached view, because the parent activity is read from it.
        getRouter().openUri(this.getView().getParentActivity(), uri);
    }
}
