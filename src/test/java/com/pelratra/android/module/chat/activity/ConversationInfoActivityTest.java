/*
 * Covers the group info screen of the PLANNING conversation from two roles. The owner sees an
 * editable group name and a save menu item, and a tap on a member row unticks that member. The
 * name and the remaining members are written to the ChatStore only when the menu item is clicked;
 * leaving by back press drops an untick. A plain member gets neither the name field nor the menu
 * item, and a tap does not untick a row. open() always starts the screen for PLANNING, and each
 * test waits for the two member rows because the list fills asynchronously.
 */
package com.pelratra.android.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.chat.ChatTests;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import model.chat.entity.ConversationEntity;

@RunWith(RobolectricTestRunner.class)
public class ConversationInfoActivityTest {

    private static Activity open() {
        return Screens.start(ConversationInfoActivity.class,
                new Intent().putExtra("conversationId", ChatTests.PLANNING));
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void ownerRemovesMemberAndRenamesGroup() {
        ChatTests.logIn("anna@example.com", "anna-pass-1");
        Activity info = open();
        RecyclerView members = info.findViewById(R.id.recyclerView);
        EditText groupName = info.findViewById(R.id.groupName);
        Wait.until(() -> members.getChildCount() == 2);
        assertEquals(View.VISIBLE, groupName.getVisibility());
        assertEquals("Planning", groupName.getText().toString());

        // The wait confirms row 1's tick is gone before the name is edited, so the save sees both
        // changes.
        members.getChildAt(1).performClick();
        Wait.until(() -> members.getChildAt(1).findViewById(R.id.selectedIcon).getVisibility() == View.GONE);
        groupName.setText("Planning NL");
        // The same menu item id as on the create screen; here it saves the changes and finishes
        // the screen, which is what the wait checks.
        shadowOf(info).clickMenuItem(R.id.action_create_conversation);
        Wait.until(info::isFinishing);

        // toBlocking().single() reads the stored conversation synchronously on the test thread.
        ConversationEntity saved = Application.get().getApplicationComponent().chatStore()
                .getConversationById(ChatTests.PLANNING).toBlocking().single();
        assertEquals("Planning NL", saved.getName());
        // The stored member list must be exactly these two ids in this order, so a change in how
        // members are ordered on save breaks this assert.
        assertEquals(Arrays.asList("5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d01", ChatTests.BRAM), saved.getMembers());
    }

    @Test
    public void untickedMemberStaysWhenLeftWithoutSaving() {
        ChatTests.logIn("anna@example.com", "anna-pass-1");
        Activity left = open();
        RecyclerView before = left.findViewById(R.id.recyclerView);
        Wait.until(() -> before.getChildCount() == 2);
        before.getChildAt(1).performClick();
        // Back press leaves without the save, so the reopened screen must show row 1 ticked again.
        left.onBackPressed();

        // A second screen is opened for the same conversation and reads the members from the store
        // again.
        RecyclerView members = open().findViewById(R.id.recyclerView);
        Wait.until(() -> members.getChildCount() == 2);
        assertEquals(View.VISIBLE, members.getChildAt(1).findViewById(R.id.selectedIcon).getVisibility());
    }

    @Test
    public void memberOnlySeesTheOtherMembers() {
        ChatTests.logIn("bram@example.com", "bram-pass-2");
        Activity info = open();
        RecyclerView members = info.findViewById(R.id.recyclerView);
        Wait.until(() -> members.getChildCount() == 2);
        // For a non-owner the name field is gone and the save menu item is invisible.
        assertEquals(View.GONE, info.findViewById(R.id.groupName).getVisibility());
        assertFalse(((Toolbar) info.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_create_conversation).isVisible());

        members.getChildAt(0).performClick();
        // Runs the pending main-thread work so any effect of the click is applied before the row
        // is checked; the row must still show the owner's full name with its tick visible.
        ShadowLooper.idleMainLooper();
        assertEquals("Anna de Vries", ((TextView) members.getChildAt(0).findViewById(R.id.fullNameLabel)).getText().toString());
        assertEquals(View.VISIBLE, members.getChildAt(0).findViewById(R.id.selectedIcon).getVisibility());
    }
}
