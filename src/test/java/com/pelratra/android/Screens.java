/*
 * Drives the app's screens through Robolectric as a user would. start builds an activity, brings
 * it to resumed and records its controller in the shared started list. next takes the intent the
 * previous screen launched and starts its target, so a login chains submitLogin, then next to the
 * splash screen, then next to the main screen. end must run after every test, as the tests' @After
 * methods do: it closes every recorded screen in reverse and stops the service that Sip holds.
 * logIn, storeSignedInUser and openPage are shortcuts built on these steps.
 */
package com.pelratra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.auth.activitity.AuthActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import model.account.entity.AccountEntity;
import model.user.entity.UserEntity;

/**
 * Follows the app from screen to screen: starts the activity that the given one started. A test
 * ends with {@link #end()}, as the user leaves the app.
 */
public final class Screens {

    /**
     * Controllers in start order. end walks this list backwards and clears it, and leaveAndReturn
     * searches it. It is static, so screens stay recorded until end is called.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Builds a screen and brings it up to resumed, as Android starts it. An exception that reaches
     * the main thread's handler ends the app on a device; here it fails the test.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Set again on every start and replacing any earlier handler. An exception that reaches
        // this thread becomes an AssertionError with the crash as its cause.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        // setup runs create, start, post-create and resume and makes the screen visible, all
        // before the screen is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Recorded before the screen is handed to the test, so end closes it even if the test then
        // fails.
        started.add(screen);
        return screen.get();
    }

    /**
     * A screen started with no intent, as the tests do for the login and main screens.
     */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /**
     * Pauses, stops and destroys every screen the test started, last first, and destroys a running
     * SipService, so that no timer or page of this test runs on into the next.
     */
    public static void end() {
        // Last started is closed first, the order in which a back stack unwinds.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
        // Runs after the screens close. Without it a service built by Sip.until would outlive the
        // test.
        Sip.stop();
    }

    /** The user leaves the screen and comes back to it, without it being made anew. */
    public static void leaveAndReturn(Activity screen) {
        // Matches by identity. A screen that start did not build has no controller here, and get()
        // then throws NoSuchElementException. restart runs onRestart and onStart, not onCreate, so
        // the screen keeps its fields and views.
        started.stream().filter(c -> c.get() == screen).findFirst().get().pause().stop().restart().resume();
    }

    /**
     * Waits until from has started an activity, then starts that activity from the same intent and
     * returns it.
     */
    public static Activity next(Activity from) {
        // peek leaves the intent queued, and the getNext below removes it, so a second next on the
        // same screen waits for a further launch.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The intent must name its component. The class is loaded by name, and asSubclass
            // throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Logs a seeded user in on the login screen against a fresh back end; ends on the main screen. */
    public static MainActivity logIn(String email, String password) {
        // The server is reset first, so the login runs against seeded data. The first next is the
        // splash screen and the second is the main screen; the cast fails if the second is any
        // other screen.
        BackendServer.launch().reset();
        return (MainActivity) next(next(submitLogin(email, password)));
    }

    /** Opens the login screen, fills it in for the seeded account and presses the login button. */
    public static AuthActivity submitLogin(String email, String password) {
        // Goes through start, so end closes this login screen too.
        AuthActivity auth = start(AuthActivity.class);
        ((EditText) auth.findViewById(R.id.usernameTextView)).setText(email);
        ((EditText) auth.findViewById(R.id.passwordTextView)).setText(password);
        ((EditText) auth.findViewById(R.id.accountNameTextView)).setText("Molenweg Demo");
        // Only starts the login request. The method returns at once, so callers wait through next
        // or Wait.
        auth.findViewById(R.id.authenticateButton).performClick();
        return auth;
    }

    /** Stores anna, admin of the seeded account, as the signed-in user that an earlier login left. */
    public static void storeSignedInUser() {
        // Fills the stores directly and sends no request, so the screen started next finds a user
        // already signed in.
        ApplicationComponent app = Application.get().getApplicationComponent();
        UserEntity anna = new UserEntity();
        anna.setId("5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d01");
        anna.setPrivLevel("admin");
        app.userStore().setCurrentUserEntity(anna);
        // The account is parsed from JSON that holds only its id, so every other field keeps its
        // default.
        app.accountStore().setCurrentAccountEntity(new Gson().fromJson("{\"id\":\"3f1c2a0e9b8d4c7a8e6f5d4c3b2a1900\"}", AccountEntity.class));
    }

    /** The main screen's page of the given type once it has its view, else null. */
    public static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        // Fragments whose view has not been created yet are skipped, so this returns null until
        // the pager has built the page.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).map(type::cast).findFirst().orElse(null);
    }

    /** Turns the main screen to the page with the given tab title and waits for the page's view. */
    public static <F extends Fragment> F openPage(MainActivity main, int title, Class<F> type) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Compares each tab title with the resolved string. If several match, the last one is
        // selected; if none matches, the pager stays put and the wait below fails after its
        // timeout. Passing false turns the page without smooth scrolling.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (main.getString(title).equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i, false);
            }
        }
        // The page is looked up a second time once the wait has proved that it exists.
        Wait.until(() -> page(main, type) != null);
        return page(main, type);
    }
}
