/*
 * Checks the create-conversation flow for the first test account. With one user picked the
 * group-name field stays hidden, and with two it appears. Saving from the menu finishes this
 * screen and starts ConversationActivity, whose toolbar title becomes the typed group name.
 * Screens.next fetches the activity the finished screen started, and the last wait polls because
 * the title is set only after the new conversation loads.
 */
package com.pelratra.android.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.chat.ChatTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateConversationActivityTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void pickingTwoUsersAsksGroupNameAndSavingOpensTheConversation() {
        ChatTests.logIn("anna@example.com", "anna-pass-1");
        Activity create = Screens.start(CreateConversationActivity.class);
        RecyclerView users = create.findViewById(R.id.recyclerView);
        EditText groupName = create.findViewById(R.id.groupName);
        Wait.until(() -> users.getChildCount() == 2);

        // Row 0 is picked first; after this single pick the tick shows but no name field appears,
        // so a two-person conversation asks for no name.
        users.getChildAt(0).performClick();
        Wait.until(() -> users.getChildAt(0).findViewById(R.id.selectedIcon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, groupName.getVisibility());
        users.getChildAt(1).performClick();
        // A second pick makes the conversation a group, which reveals the name field.
        Wait.until(() -> groupName.getVisibility() == View.VISIBLE);

        groupName.setText("Support");
        shadowOf(create).clickMenuItem(R.id.action_create_conversation);
        Wait.until(create::isFinishing);
        Activity conversation = Screens.next(create);
        assertEquals(ConversationActivity.class, conversation.getClass());
        Toolbar toolbar = conversation.findViewById(R.id.toolbar);
        // The title is compared as a string because getTitle returns a CharSequence that may be
        // null before the conversation loads.
        Wait.until(() -> "Support".equals(String.valueOf(toolbar.getTitle())));
    }
}
