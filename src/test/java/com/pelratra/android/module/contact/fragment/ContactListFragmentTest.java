/*
 * Tests the contacts page of the main screen across its tabs. The company tab (index 0) opens a
 * number chooser that starts CallActivity and remembers the last dialed number. The users tab
 * (index 3) shows presence icons driven by the PBX, and tab 1 filters as the search query is
 * typed. The device tab (index 2) shows contacts read through ContactsContract from the PhoneBook
 * provider. openContacts grants the contacts permission, logs in and selects a tab; names and
 * presenceIcon read the laid-out rows, and presenceIcon is also used by ContactListActivityTest.
 */
package com.pelratra.android.module.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.Wait;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.phone.activity.CallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pbx.PbxCall;

@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {

    /** The device's contact store: keeps the rows put in and serves the columns asked for. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Holds every inserted row whatever the URI; query ignores URI, selection and order, so
         * all rows come back in insertion order.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps the ContentValues object as given and returns the request uri itself, not a
            // uri for the new row.
            rows.add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String order) {
            // The cursor's columns are exactly the projection; a column a row lacks comes back as
            // null, and a null projection would fail in Arrays.stream.
            MatrixCursor cursor = new MatrixCursor(projection);
            rows.forEach(row -> cursor.addRow(Arrays.stream(projection).map(row::get).toArray()));
            return cursor;
        }
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    /** Logs anna in and opens the given tab of the contacts page. */
    private static Fragment openContacts(int tab) {
        // Granted, so the page loads once: asking would start a second load that empties the list under a tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Delegates to the overload after logging in; tests that registered SIP pass Sip.main to
        // the overload instead, so they keep that session's screen.
        return openContacts(Screens.logIn("anna@example.com", "anna-pass-1"), tab);
    }

    /**
     * Opens the contacts page on an already logged-in main screen and selects the tab; callers
     * wait for the rows themselves because loading is asynchronous.
     */
    private static Fragment openContacts(MainActivity main, int tab) {
        Fragment fragment = Screens.openPage(main, R.string.tab_contacts, ContactListFragment.class);
        ((TabLayout) fragment.getView().findViewById(R.id.tabLayoutContacts)).getTabAt(tab).select();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads only attached row views, so the result reflects what is laid out, not all of the
     * adapter's data.
     */
    private static List<String> names(Fragment fragment) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(fragment).getChildCount(); i++) {
            names.add(((TextView) list(fragment).getChildAt(i).findViewById(R.id.fullNameLabel)).getText().toString());
        }
        return names;
    }

    /** The presence icon of a row of a contact list. */
    public static int presenceIcon(RecyclerView list, int row) {
        // getCreatedFromResId gives the drawable resource the icon was set from, so callers
        // compare with R.drawable ids; the row must be laid out.
        ImageView icon = list.getChildAt(row).findViewById(R.id.userPresenceIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void companyTabListsCompanyContactsAndChosenNumberIsDialed() {
        Fragment fragment = openContacts(0);
        Wait.until(() -> names(fragment).equals(List.of("Jan Visser", "Sanne Mulder")));

        list(fragment).getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists both numbers of the first company contact, and item 1 picks the
        // second.
        assertEquals(List.of("+31201234567", "+31207654321"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);

        // Picking a number starts CallActivity with that number in EXTRA_NUMBER and stores it
        // under last_dialed in the default shared preferences.
        Intent call = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("+31207654321", call.getStringExtra(SipService.EXTRA_NUMBER));
        assertEquals("+31207654321", PreferenceManager.getDefaultSharedPreferences(fragment.getActivity())
                .getString("last_dialed", null));
    }

    @Test
    public void usersTabShowsPresenceFromCallsAndDoNotDisturb() {
        Sip.register();
        // The call is placed before the page opens so the first load already sees it: the first
        // user shows the phone, the second is available and the third is blocked by
        // do-not-disturb.
        PbxCall call = Sip.dial("0201234567");
        Fragment fragment = openContacts(Sip.main, 3);
        Wait.until(() -> names(fragment).equals(List.of("Anna de Vries", "Bram Jansen", "Carla Bakker"))
                && presenceIcon(list(fragment), 0) == R.drawable.ic_phone_black);
        assertEquals(R.drawable.ic_check_box_black, presenceIcon(list(fragment), 1));
        assertEquals(R.drawable.ic_block_black, presenceIcon(list(fragment), 2));

        // A hangup on the PBX side reaches the page only through its periodic refresh, so the wait
        // must outlast one refresh.
        Sip.pbx.hangup(call.callId);
        // The next channels refresh comes within 5 s.
        Wait.until(() -> presenceIcon(list(fragment), 0) == R.drawable.ic_check_box_black);
    }

    @Test
    public void searchFiltersAsYouType() {
        Fragment fragment = openContacts(1);
        Wait.until(() -> names(fragment).size() == 2);
        Toolbar toolbar = fragment.getView().findViewById(R.id.contactListToolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // An uppercase query matches a mixed-case name, so the filter ignores case; an empty query
        // then brings the full list back.
        search.setQuery("BRAM", false);
        Wait.until(() -> names(fragment).equals(List.of("Bram Jansen")));
        search.setQuery("", false);
        Wait.until(() -> names(fragment).equals(List.of("Anna de Vries", "Bram Jansen")));
    }

    @Test
    public void phoneTabListsDeviceContactsWithMobileThenWorkNumber() {
        // Registers PhoneBook under the contacts authority, so the app's ContactsContract queries
        // reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Three data rows of contact id 7: a work number, an organization and a mobile number. The
        // chooser must list the mobile number first though it was inserted last, and the
        // organization row adds no number.
        Object[][] rows = {{Phone.CONTENT_ITEM_TYPE, "0201234567", Phone.TYPE_WORK},
                {Organization.CONTENT_ITEM_TYPE, "Smit BV", 0}, {Phone.CONTENT_ITEM_TYPE, "0612345678", Phone.TYPE_MOBILE}};
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(Data.CONTACT_ID, 7L);
            values.put(Data.DISPLAY_NAME, "Piet Smit");
            values.put(Data.MIMETYPE, (String) row[0]);
            values.put(Data.DATA1, (String) row[1]);
            // Every row gets a Phone.TYPE value; the organization row carries 0.
            values.put(Phone.TYPE, (Integer) row[2]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, values);
        }

        // The back end's contacts and users first, so no later refresh empties the list under the tap.
        Fragment fragment = openContacts(0);
        Wait.until(() -> names(fragment).size() == 2);
        ((TabLayout) fragment.getView().findViewById(R.id.tabLayoutContacts)).getTabAt(2).select();
        // The contact's three data rows fold into one entry.
        Wait.until(() -> names(fragment).equals(List.of("Piet Smit")));
        list(fragment).getChildAt(0).performClick();
        assertEquals(List.of("0612345678", "0201234567"),
                Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }
}
