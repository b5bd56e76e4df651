package com.pelratra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelratra.android.module.auth.activitity.AuthActivity;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * Follows the app from screen to screen: starts the activity that the given one started.
 */
public final class Screens {

    public static Activity next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a seeded user in on the login screen against a fresh back end; ends on the main screen. */
    public static MainActivity logIn(String email, String password) {
        BackendServer.launch().reset();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.usernameTextView)).setText(email);
        ((EditText) auth.findViewById(R.id.passwordTextView)).setText(password);
        ((EditText) auth.findViewById(R.id.accountNameTextView)).setText("Molenweg Demo");
        auth.findViewById(R.id.authenticateButton).performClick();
        Wait.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        return (MainActivity) next(next(auth));
    }
}
