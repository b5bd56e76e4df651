/*
 * Shows the logged-in user's main screen as a tab bar over a view pager whose pages come from the
 * static PAGES list, and keeps a chat socket open for the current account while the activity
 * lives. onCreate either sends the user to AuthActivity or builds the pager, registers the chat
 * subscriber on the event bus and connects the socket; onDestroy undoes the last two. Each time
 * the screen returns, onResume checks the stored token's expiry and renews the token through SSO
 * or a refresh call. refreshCurrentDevice is shared with SplashActivity.
 */
package com.pelratra.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.events.ChatMessageReceived;
import com.pelratra.android.common.events.RefreshConversation;
import com.pelratra.android.common.events.RefreshConversations;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.databinding.ActivityMainBinding;
import com.pelratra.android.module.auth.activitity.AuthActivity;
import com.pelratra.android.module.auth.activitity.AuthSSOActivity;
import com.pelratra.android.module.cdr.fragment.CDRListFragment;
import com.pelratra.android.module.chat.fragment.ConversationListFragment;
import com.pelratra.android.module.chat.service.ChatSocketClient;
import com.pelratra.android.module.contact.fragment.ContactListFragment;
import com.pelratra.android.module.phone.fragment.PhoneFragment;
import com.pelratra.android.module.settings.fragment.SettingsFragment;
import com.pelratra.android.module.task.fragment.TaskListFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.authenticate.repository.AuthRepository;
import model.device.entity.DeviceEntity;
import model.device.repository.DeviceRepository;
import rx.Observable;

/**
 * Main screen: the module pages in tabs. Sends the user to the login screen when nobody is logged
 * in, and renews the auth token when it has expired.
 */
public class MainActivity extends BaseActivity {

    /**
     * The tabs in order: title and fragment. Each module adds its page here.
     */
    private static final List<Pair<Integer, Class<? extends Fragment>>> PAGES = new ArrayList<>();

    static {
        // A page's position in this list is its tab position: getItem and getPageTitle both index
        // it, so adding an entry here is enough to add a tab.
        PAGES.add(new Pair<>(R.string.tab_phone, PhoneFragment.class));
        PAGES.add(new Pair<>(R.string.tab_history, CDRListFragment.class));
        PAGES.add(new Pair<>(R.string.tab_contacts, ContactListFragment.class));
        PAGES.add(new Pair<>(R.string.tab_chat, ConversationListFragment.class));
        PAGES.add(new Pair<>(R.string.tab_tasks, TaskListFragment.class));
        PAGES.add(new Pair<>(R.string.tab_settings, SettingsFragment.class));
    }

    private ActivityMainBinding binding;
    private AuthRepository authRepository;

    // Chat: the socket of the logged-in user; each message it brings is cached, then refreshes its
    // conversation and the conversation list.
    private ChatSocketClient chatSocketClient;
    private final Object chatEvents = new Object() {
        @Subscribe
        public void chatMessageReceived(ChatMessageReceived event) {
            // subscribe() with no callbacks is what starts the cache write; nothing here consumes
            // its result.
            getApplicationComponent().chatStore().setConversationMessages(Collections.singletonList(event.getMessage())).subscribe();
            getApplicationComponent().eventBus().post(new RefreshConversation(event.getMessage().getConversationId()));
            getApplicationComponent().eventBus().post(new RefreshConversations());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        // With no current user, the activity stops any running SIP service, opens the login screen
        // and finishes. It returns before authRepository and the pager are set, and onResume
        // relies on its isFinishing check to cover that.
        if (getApplicationComponent().userStore().getCurrentUser() == null) {
            // After a log out, stopping SipService unregisters the previous user's SIP account.
            stopService(new Intent(this, SipService.class));
            startActivity(new Intent(this, AuthActivity.class));
            finish();
            return;
        }

        authRepository = new AuthRepository(
                getApplicationComponent().authStore(),
                getApplicationComponent().networkClient()
        );

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The pages get setUserVisibleHint, so only the visible one takes the action bar.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return PAGES.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The factory builds each page from its class name. FragmentPagerAdapter calls
                // getItem only for a position that has no fragment in the manager yet, so each
                // page is created once and then reused.
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), PAGES.get(position).second.getName());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGES.get(position).first);
            }
        });
        // Takes the tab titles from getPageTitle and keeps the selected tab and the pager's page
        // in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        getApplicationComponent().eventBus().register(chatEvents);
        // Each account id the store emits builds a socket client for that account and the current
        // user and connects it. The field holds the latest client, which onDestroy disconnects.
        getApplicationComponent().accountStore().getCurrentAccountId().subscribe(accountId -> {
            chatSocketClient = new ChatSocketClient(getApplicationComponent().authStore(), this, accountId,
                    getApplicationComponent().userStore().getCurrentUser().getId());
            chatSocketClient.startConnection();
        });
    }

    @Override
    protected void onDestroy() {
        // chatSocketClient is null when onCreate returned early for the login screen, and it stays
        // null until an account id arrives.
        if (chatSocketClient != null) {
            chatSocketClient.disconnect();
            getApplicationComponent().eventBus().unregister(chatEvents);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returns when the activity is finishing, because after the login redirect authRepository
        // was never set, or when the token is still valid. Expiry is compared in whole seconds.
        // With an expiry of 1700 and a clock of 1699.9 s, integer division gives 1699, which is
        // smaller, so nothing happens. At 1700.0 s the token counts as expired.
        if (isFinishing() || authRepository.getTokenExpiresAt() > System.currentTimeMillis() / 1000) {
            return;
        }

        // An SSO login is renewed only through the SSO screen, flagged as a refresh. A password
        // login is refreshed in the background, and its errors are only printed.
        if (authRepository.getSSOType() != null) {
            startActivity(new Intent(this, AuthSSOActivity.class)
                    .putExtra(AuthSSOActivity.EXTRA_REFRESHING_TOKEN, true));
        } else {
            authRepository.refreshAuthToken().subscribe(authEntity -> {
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Refreshes the current device (found or created on the back end), then starts SipService to
     * register its SIP account.
     */
    public void startSipService() {
        // SipService reads the current device in its onCreate, so it is started only after the
        // refresh emits. On error the service is not started.
        refreshCurrentDevice(getApplicationComponent())
                .subscribe(device -> startService(new Intent(this, SipService.class)), Throwable::printStackTrace);
    }

    /** The logged-in user's device on the back end, found or created, and stored as current. */
    static Observable<DeviceEntity> refreshCurrentDevice(ApplicationComponent app) {
        // Needs a logged-in user and a current account: both are dereferenced before the request
        // is built.
        return new DeviceRepository(app.deviceStore(), app.networkClient())
                .refreshCurrentDeviceDetails(app.userStore().getCurrentUser().getId(), app.accountStore().getCurrentAccount().getId());
    }

    /**
     * Exposes this screen as the app's Activity type to code that needs one.
     */
    public Activity getMainActivity() {
        return this;
    }
}
