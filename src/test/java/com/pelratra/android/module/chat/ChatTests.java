package com.pelratra.android.module.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.chat.fragment.ConversationListFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

/**
 * Chat test steps: log the app in through the repositories as the login screen does (then load
 * the conversations as the list does), and show the main screen's chat tab.
 */
public final class ChatTests {

    public static final String BRAM = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d02";
    public static final String CARLA = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d03";
    public static final String PLANNING = "c5a0b1c2d3e4f5a6b7c8d9e0f1a2b301";

    public static ChatRepository login(String email, String password) {
        ApplicationComponent app = Application.get().getApplicationComponent();
        AccountRepository accounts = new AccountRepository(app.accountStore(), app.networkClient());
        UserRepository users = new UserRepository(app.userStore(), app.networkClient());
        ChatRepository chat = new ChatRepository(app.chatStore(), app.accountStore(), app.networkClient());
        AtomicBoolean done = new AtomicBoolean();
        new AuthRepository(app.authStore(), app.networkClient()).authenticate(email, password, "Molenweg Demo")
                .subscribe(auth -> accounts.setCurrentAccountId(auth.getAccountId()).subscribe(ok ->
                        accounts.refreshCurrentAccountDetails().subscribe(account ->
                                users.getUserDetails(auth.getOwnerId(), auth.getAccountId()).subscribe(user -> {
                                    users.setCurrentUser(user);
                                    chat.fetchConversations().subscribe(list -> done.set(true));
                                }))));
        Wait.until(done::get);
        return chat;
    }

    /** Selects the chat tab of a main screen and returns its conversation list. */
    public static RecyclerView chatList(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.tab_chat).equals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Other pages have a recyclerView too: take the chat page's own.
        Wait.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConversationListFragment && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationListFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
    }
}
