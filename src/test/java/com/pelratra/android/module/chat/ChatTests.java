/*
 * Shared steps for chat tests. logIn logs in and waits until the conversations are fetched.
 * repository builds a ChatRepository on the app's stores and network client. chatList turns a main
 * screen to the chat tab and returns that page's conversation list.
 */
package com.pelratra.android.module.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.chat.fragment.ConversationListFragment;

import model.chat.repository.ChatRepository;

/** Chat test steps: log in and load the conversations as the chat list does; show the chat tab. */
public final class ChatTests {

    /**
     * Ids of seeded users and a seeded conversation, used by the chat tests.
     */
    public static final String BRAM = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d02";
    public static final String CARLA = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d03";
    public static final String PLANNING = "c5a0b1c2d3e4f5a6b7c8d9e0f1a2b301";

    public static MainActivity logIn(String email, String password) {
        MainActivity main = Screens.logIn(email, password);
        // Blocks until the fetch delivers, so the chat store holds the conversations before a test
        // opens the list.
        Wait.value(repository().fetchConversations());
        return main;
    }

    public static ChatRepository repository() {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // A new repository on every call, sharing the app's stores and network client.
        return new ChatRepository(app.chatStore(), app.accountStore(), app.networkClient());
    }

    /** Selects the chat tab of a main screen and returns its conversation list. */
    public static RecyclerView chatList(MainActivity main) {
        // Other pages have a recyclerView too: take the chat page's own.
        return Screens.openPage(main, R.string.tab_chat, ConversationListFragment.class)
                .getView().findViewById(R.id.recyclerView);
    }
}
