/*
 * Runs ContactListActivity started on its own rather than as a page of the main screen. In result
 * mode, a search narrows the list to one contact. Tapping that contact opens a number chooser, and
 * picking the second number finishes the activity with RESULT_DIALED_NUMBER and the number in the
 * DIALED_NUMBER extra. With SIP registered, tab 3 shows presence icons that are fetched again when
 * the activity is left and resumed, so a call placed while away appears as a phone icon.
 */
package com.pelratra.android.module.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.Wait;
import com.pelratra.android.module.contact.fragment.ContactListFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void startedForResultReturnsChosenNumberOfSearchedContact() {
        Screens.logIn("anna@example.com", "anna-pass-1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra(ContactListActivity.EXTRA_RETURN_AS_RESULT, true);
        ContactListActivity activity = Screens.start(ContactListActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the two unfiltered rows first makes the query filter a loaded list instead
        // of racing the load.
        Wait.until(() -> list.getChildCount() == 2);
        Toolbar toolbar = activity.findViewById(R.id.contactListToolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("sanne", false);
        // Counts adapter items rather than child views, which can still hold old rows until the
        // next layout.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);

        list.getChildAt(0).performClick();
        // Item 1 is the contact's second number, which must come back as the result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(activity.isFinishing());
        assertEquals(ContactListActivity.RESULT_DIALED_NUMBER, shadowOf(activity).getResultCode());
        assertEquals("0301234567", shadowOf(activity).getResultIntent().getStringExtra("DIALED_NUMBER"));
    }

    @Test
    public void presenceIsRefreshedAgainWhenTheUserComesBack() {
        Sip.register();
        ContactListActivity activity = Screens.start(ContactListActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabLayoutContacts)).getTabAt(3).select();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Sip.until drives the SIP side while polling; at the start the first user's icon is the
        // available check box.
        Sip.until(() -> list.getChildCount() == 3 && ContactListFragmentTest.presenceIcon(list, 0) == R.drawable.ic_check_box_black);

        Sip.dial("0201234567");
        // The call is placed while the activity is away, so only the refresh on return can turn
        // the first row's icon into the phone.
        Screens.leaveAndReturn(activity);
        Sip.until(() -> ContactListFragmentTest.presenceIcon(list, 0) == R.drawable.ic_phone_black);
    }
}
