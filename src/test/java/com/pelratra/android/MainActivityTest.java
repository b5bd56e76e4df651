/*
 * Robolectric tests of the launch path and token renewal. launch starts SplashActivity and follows
 * it one screen on, and each test stores sign-in state through the application component before
 * launching. The first test checks that a logged-out start reaches AuthActivity, then that with a
 * user and a token stored the main screen opens with six tabs and asks for the Bluetooth
 * permission. The second starts BackendServer, stores a password and waits until a fresh token has
 * been stored.
 */
package com.pelratra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.auth.activitity.AuthActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Goes one screen past the splash; callers add another Screens.next when they need the screen
     * after that.
     */
    private static Activity launch() {
        return Screens.next(Screens.start(SplashActivity.class));
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail.
        Screens.end();
    }

    @Test
    public void launcherShowsLoginUntilLoggedInThenMainScreenTabs() {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // Nothing is stored yet, so the screen two steps after the splash is the login screen.
        assertTrue(Screens.next(launch()) instanceof AuthActivity);

        Screens.storeSignedInUser();
        // The write is subscribed to at once, so the token is stored before the second launch.
        app.authStore().setToken("stored-token").subscribe();
        // The phone tab asks for the missing Bluetooth permission, whether or not contacts are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = launch();
        assertFalse(main.isFinishing());
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_CONNECT));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Six pages, from phone at index 0 to settings at index 5.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.tab_phone), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.tab_settings), tabs.getTabAt(5).getText());
    }

    @Test
    public void expiredTokenIsRenewedWithStoredPassword() {
        BackendServer.launch();
        ApplicationComponent app = Application.get().getApplicationComponent();
        // With a password stored, the app can sign in again without a valid token.
        app.authStore().setCredentials("anna@example.com", "anna-pass-1", "Molenweg Demo");
        Screens.storeSignedInUser();

        Screens.start(MainActivity.class);
        // Renewal runs asynchronously against the back end, so the test waits for the token to
        // appear.
        Wait.until(() -> app.authStore().getToken() != null);
        // The expiry is compared in seconds, so the stored value must be a Unix time in seconds
        // that is later than now.
        assertTrue(app.authStore().getTokenExpiresAt() > System.currentTimeMillis() / 1000);
    }
}
