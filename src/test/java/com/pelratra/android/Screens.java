package com.pelratra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelratra.android.module.auth.activitity.AuthActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Follows the app from screen to screen: starts the activity that the given one started. A test
 * ends with {@link #end()}, as the user leaves the app.
 */
public final class Screens {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Builds a screen and brings it up to resumed, as Android starts it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /**
     * Pauses, stops and destroys every screen the test started, last first, and destroys a running
     * SipService, so that no timer or page of this test runs on into the next.
     */
    public static void end() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        Sip.stop();
    }

    public static Activity next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seeded user in on the login screen against a fresh back end; ends on the main screen. */
    public static MainActivity logIn(String email, String password) {
        BackendServer.launch().reset();
        AuthActivity auth = submitLogin(email, password);
        Wait.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        return (MainActivity) next(next(auth));
    }

    /** Opens the login screen, fills it in for the seeded account and presses the login button. */
    public static AuthActivity submitLogin(String email, String password) {
        AuthActivity auth = start(AuthActivity.class);
        ((EditText) auth.findViewById(R.id.usernameTextView)).setText(email);
        ((EditText) auth.findViewById(R.id.passwordTextView)).setText(password);
        ((EditText) auth.findViewById(R.id.accountNameTextView)).setText("Molenweg Demo");
        auth.findViewById(R.id.authenticateButton).performClick();
        return auth;
    }
}
