/*
 * Tests the history page of the main screen: rows of calls with contact names, one tab or two
 * depending on the user, calling back from a row, and playing a recording. Most tests log in,
 * clear the contact store, start a fresh main screen and turn it to the history tab. rows waits
 * until the list shows a given number of rows and reads each one as caller, callee and direction.
 * One test places a real call through Sip and checks that it is listed first.
 */
package com.pelratra.android.module.cdr.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.phone.activity.CallActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CDRListFragmentTest {

    /**
     * Fetched when the test instance is built, which happens once per test.
     */
    private final ApplicationComponent app = Application.get().getApplicationComponent();
    private MainActivity main;
    private View history;

    /** Logs in, forgets the contacts that the main screen's pages loaded, then opens a main screen on the history tab. */
    private void openHistoryAs(String user, String password) {
        Screens.logIn(user, password);
        // Wait.value blocks until the clear has finished, so the main screen started next begins
        // with an empty contact store.
        Wait.value(app.contactStore().clear());

        // A second main screen. The login's main screen also stays open until end.
        main = Screens.start(MainActivity.class);
        // Kept for rows, tapRow and lastDialed, which all read from this page's view.
        history = Screens.openPage(main, R.string.tab_history, CDRListFragment.class).getView();
    }

    /** Each row as "caller > callee direction", once the list has the given size. */
    private List<String> rows(int count) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the laid-out children, so the view holder for each
        // position exists below. A row that is not bound yet has no view holder.
        Wait.until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row reads like "A > B Incoming".
            rows.add(text(row, R.id.callerIdTitle) + " > " + text(row, R.id.calleeIdTitle) + " " + text(row, R.id.directionLabel));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private AlertDialog tapRow(int position) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The newest dialog anywhere in the test. It is the row's dialog only if the click opened
        // one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs what the click posted, such as a started call or a playing dialog.
        ShadowLooper.idleMainLooper();
    }

    private String lastDialed() {
        // Null if no call has saved a number yet.
        return PreferenceManager.getDefaultSharedPreferences(history.getContext()).getString("last_dialed", null);
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void historyListsMyCallsNewestFirstThenAllCallsWithContactNames() {
        openHistoryAs("anna@example.com", "anna-pass-1");

        assertEquals(List.of("Sanne Mulder > Anna de Vries Incoming", "Anna de Vries > Jan Visser Outgoing"), rows(2));
        // Loading has finished, so the refresh spinner is off.
        assertFalse(history.<SwipeRefreshLayout>findViewById(R.id.refreshLayout).isRefreshing());

        TabLayout tabs = history.findViewById(R.id.tabLayoutHistory);
        // The second tab, which lists all calls.
        tabs.getTabAt(1).select();
        assertEquals("Bram Jansen > Sanne Mulder Outgoing", rows(3).get(0));
    }

    @Test
    public void callEndedOnThePbxIsListedFirst() {
        Sip.register();
        // The PBX ends the call, and the service is then destroyed so nothing registers again.
        Sip.pbx.hangup(Sip.dial("0209999999").callId);
        Sip.stop();

        // The page of the main screen that Sip.register opened.
        history = Screens.page(Sip.main, CDRListFragment.class).getView();
        // Leaving my calls and coming back reloads them: the new call, then anna's two from the seed.
        TabLayout tabs = history.findViewById(R.id.tabLayoutHistory);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // Three rows: the new call first, then the two seeded ones.
        String row = rows(3).get(0);
        assertTrue(row, row.endsWith(" > 0209999999 Outgoing"));
    }

    @Test
    public void userLevelHasOnlyMyCallsTab() {
        openHistoryAs("bram@example.com", "bram-pass-2");

        // A user-level user gets only one tab.
        assertEquals(1, history.<TabLayout>findViewById(R.id.tabLayoutHistory).getTabCount());
        assertEquals(List.of("Bram Jansen > Sanne Mulder Outgoing"), rows(1));
    }

    @Test
    public void callBackDialsCallerOfInboundCall() {
        openHistoryAs("anna@example.com", "anna-pass-1");
        // Waits for the list to load before any row is tapped.
        rows(2);

        AlertDialog dialog = tapRow(0);
        // The neutral button, which plays a recording in the last test, is hidden for this row.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // getNext removes the call screen's intent from the queue.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("0612345670", call.getStringExtra(SipService.EXTRA_NUMBER));
        assertEquals("0612345670", lastDialed());
    }

    @Test
    public void outboundCallBackDialsCalleeAndItsRecordingPlays() {
        openHistoryAs("anna@example.com", "anna-pass-1");
        rows(2);

        click(tapRow(1), AlertDialog.BUTTON_POSITIVE);
        // The callee's number is saved in international form.
        assertEquals("+31201234567", lastDialed());

        // Builds the preview address the app requests for this row's recording. It is registered
        // with a 1000 ms length and a 300 ms preparation delay.
        String url = String.format("https://recordings.voiceapp.example/v1/accounts/%s/recordings/%s/preview?token=%s",
                app.accountStore().getCurrentAccount().getId(), "rec-cd0a1b2c3d4e5f60718293a4b5c6d701.mp3", app.authStore().getToken());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 300));
        long before = SystemClock.uptimeMillis();
        click(tapRow(1), AlertDialog.BUTTON_NEUTRAL);
        // The recording is prepared off the main thread: the screen does not wait for it.
        assertTrue(SystemClock.uptimeMillis() - before < 300);
        AlertDialog playing = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(playing.isShowing());
        // The positive button reads "Pause", so the recording is playing.
        assertEquals("Pause", playing.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
