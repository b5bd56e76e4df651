/*
 * Tests the login screen against a reset back end. A correct login leads to the splash screen and
 * then the main screen. A wrong password hides the spinner and keeps the form. Closing the screens
 * while a login is still in flight neither crashes nor starts another screen.
 */
package com.pelratra.android.module.auth.activitity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.SplashActivity;
import com.pelratra.android.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Before
    public void startBackend() {
        // Reset before each test, so every login sees the seeded users.
        BackendServer.launch().reset();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void loginWithSeededUserReachesMainScreen() {
        AuthActivity activity = Screens.submitLogin("anna@example.com", "anna-pass-1");

        // The login screen's first launch is the splash screen, and the splash screen in turn
        // launches the main screen.
        Activity launcher = Screens.next(activity);
        assertTrue(launcher instanceof SplashActivity);
        Activity main = Screens.next(launcher);
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordHidesLoadingAndKeepsForm() {
        AuthActivity activity = Screens.submitLogin("anna@example.com", "wrong");
        View loading = activity.findViewById(R.id.loadingView);
        // The spinner shows right after the click, before the answer arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Waits for the refusal to come in and hide the spinner.
        Wait.until(() -> loading.getVisibility() == View.GONE);
        // getNext is null, so the failed login started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("wrong",
                ((EditText) activity.findViewById(R.id.passwordTextView)).getText().toString());
    }

    @Test
    public void leavingWhileTheLoginAnswersNeitherCrashesNorMovesOn() {
        // Two logins in flight at once, a wrong one and then a right one.
        AuthActivity wrong = Screens.submitLogin("anna@example.com", "wrong");
        AuthActivity right = Screens.submitLogin("anna@example.com", "anna-pass-1");
        // Closes both screens before either answer has been handled.
        Screens.end();

        // The user store fills only from the right login, which shows its answer came in after the
        // screens were closed.
        Wait.until(() -> Application.get().getApplicationComponent().userStore().getCurrentUser() != null);
        // Extra time for any follow-up the answer posts to the looper.
        Wait.idle(500);
        assertNull(shadowOf(right).getNextStartedActivity());
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }
}
