/*
 * Drives the conversation screen under Robolectric for the logged-in first test account, opened on
 * the PLANNING conversation. It waits for the two seeded message rows, then checks through the
 * shared ChatStore that opening the screen records that account in every message's read-by list.
 * It then checks that the send button follows the text field and that sending appends a row. Every
 * check polls with Wait.until because loading and storing finish off the test thread, and
 * tearDown's Screens.end closes what Screens.start opened.
 */
package com.pelratra.android.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.chat.ChatTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.chat.store.ChatStore;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * Compared with each message's read-by list, so it must equal the id the back end holds for
     * the logged-in account; the conversation-info test expects the same value as a stored member.
     */
    private static final String ANNA = "5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d01";

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void showsMessagesMarkedReadAndSendsOnlyNonEmptyText() {
        ChatTests.logIn("anna@example.com", "anna-pass-1");
        Activity screen = Screens.start(ConversationActivity.class,
                new Intent().putExtra("conversationId", ChatTests.PLANNING));
        RecyclerView messages = screen.findViewById(R.id.recyclerView);
        EditText text = screen.findViewById(R.id.editText);
        View send = screen.findViewById(R.id.sendButton);
        Wait.until(() -> messages.getChildCount() == 2);
        ChatStore store = Application.get().getApplicationComponent().chatStore();
        Wait.until(() -> store.getConversationMessages(ChatTests.PLANNING).stream()
                .allMatch(m -> m.getReadBy().contains(ANNA)));
        // Send starts disabled because the text field is empty; one character enables it and
        // clearing the field disables it again.
        assertFalse(send.isEnabled());

        text.setText("x");
        assertTrue(send.isEnabled());
        text.setText("");
        assertFalse(send.isEnabled());

        text.setText("Ik bel om twee uur");
        send.performClick();
        // The row count going from 2 to 3 shows the sent message was appended at index 2, after
        // the two seeded messages, and the field is expected to be cleared once it is sent.
        Wait.until(() -> messages.getChildCount() == 3);
        assertEquals("Ik bel om twee uur",
                ((TextView) messages.getChildAt(2).findViewById(R.id.messageTextView)).getText().toString());
        assertEquals("", text.getText().toString());
    }
}
