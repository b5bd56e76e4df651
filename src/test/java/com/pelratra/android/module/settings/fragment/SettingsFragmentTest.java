/*
 * Checks the settings tab. It checks the header with the user's details, the six rows and the
 * do-not-disturb icon, and it covers what rows 3, 4 and 5 do. The helpers read views from the
 * fragment's own view. The logout test also follows the SIP account through logout and the next
 * login.
 */
package com.pelratra.android.module.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.Wait;
import com.pelratra.android.common.utils.PushNotificationUtil;
import com.pelratra.android.module.auth.activitity.AuthActivity;
import com.pelratra.android.module.settings.SettingsTab;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    /**
     * The icon is compared by the drawable resource it was made from, as recorded by the
     * Robolectric shadow.
     */
    private static int icon(SettingsFragment settings) {
        ImageView icon = settings.getView().findViewById(R.id.doNotDisturbIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String text(SettingsFragment settings, int id) {
        return ((TextView) settings.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void settingsTabShowsUserAndSixRows() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");

        assertEquals("Bram Jansen", text(settings, R.id.fullNameLabel));
        assertEquals("202", text(settings, R.id.phoneNumberLabel));
        assertEquals("bram@example.com", text(settings, R.id.emailAddressLabel));
        // The check-box icon means do not disturb is off for this user at the start.
        assertEquals(R.drawable.ic_check_box_black, icon(settings));
        RecyclerView list = settings.getView().findViewById(R.id.recyclerView);
        // The six rows in order are profile, forwarding, advanced, do not disturb, push reset and
        // logout, which are the indices 0 to 5 the other tests click.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("My profile", ((TextView) list.getChildAt(0).findViewById(R.id.nameLabel)).getText());
    }

    @Test
    public void doNotDisturbRowFlipsServerFlagAndIcon() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");

        // Each click flips the server flag, and the wait covers the round trip before the icon
        // switches: the block icon for on, the check box for off.
        SettingsTab.click(settings, 3);
        Wait.until(() -> icon(settings) == R.drawable.ic_block_black);
        assertTrue(SettingsTab.serverUser().doNotDisturbEnabled());

        SettingsTab.click(settings, 3);
        Wait.until(() -> icon(settings) == R.drawable.ic_check_box_black);
        assertFalse(SettingsTab.serverUser().doNotDisturbEnabled());
    }

    @Test
    public void resetPushNotificationsRecreatesChannelAsksPermissionsAndConfirms() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");

        // Row 4 recreates the notification channel, asks for permissions including reading
        // external storage, and shows a confirmation dialog.
        SettingsTab.click(settings, 4);
        NotificationManager notifications = (NotificationManager) settings.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(PushNotificationUtil.CHANNEL_ID));
        assertTrue(Arrays.asList(shadowOf(settings.getActivity()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void logoutAfterConfirmationReturnsToLoginWithNoStoredUserAndEndsTheSipAccount() {
        Sip.register();
        // This SIP user name is kept, to check later that it leaves the PBX and that the next
        // login gets a different one.
        String anna = Sip.user();
        SettingsFragment settings = SettingsTab.open(Sip.main);

        SettingsTab.click(settings, 5);
        // Logout only opens a confirm dialog, and nothing starts until its positive button is
        // pressed.
        assertNull(shadowOf(settings.getActivity()).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Two screens are started in turn before the login screen, so next is applied twice.
        assertTrue(Screens.next(Screens.next(settings.getActivity())) instanceof AuthActivity);
        assertNull(Application.get().getApplicationComponent().userStore().getCurrentUser());
        // Unregistering happens after the screens change, so the test polls the PBX instead of
        // checking at once.
        Sip.until(() -> !Sip.pbx.isRegistered(anna));

        // The next user's login registers that user's own device.
        Sip.register("bram@example.com", "bram-pass-2");
        assertFalse(Sip.user().equals(anna));
    }
}
