/*
 * Helpers shared by the settings tests. They open the settings tab, either after a fresh login or
 * on a main screen that is already open, and click one of its list rows. They also fetch the
 * logged-in user's details from the server, using a new UserRepository built on the app's own
 * stores and network client.
 */
package com.pelratra.android.module.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.settings.fragment.SettingsFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import model.user.entity.UserEntity;
import model.user.repository.UserRepository;

/**
 * Logs in and opens the main screen's settings tab.
 */
public final class SettingsTab {

    /**
     * Permission must be granted before logging in, since the phone tab starts as soon as the main
     * screen opens.
     */
    public static SettingsFragment open(String email, String password) {
        // So that the phone tab starts no permission request that would come before the settings' screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        return open(Screens.logIn(email, password));
    }

    public static SettingsFragment open(MainActivity main) {
        // Selects the page by its tab title and returns the fragment of the given class that shows
        // it.
        return Screens.openPage(main, R.string.tab_settings, SettingsFragment.class);
    }

    /**
     * Scrolling first makes sure the row's view holder exists. The main looper is idled after the
     * scroll and after the click, so layout and the click's posted work are done before the caller
     * checks results. A row index past the list gives a null holder, and the click then throws.
     */
    public static void click(SettingsFragment settings, int row) {
        RecyclerView list = settings.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The logged-in user as the stand-in has it now. */
    public static UserEntity serverUser() {
        // Needs a logged-in user and a current account, because both ids come from the stores.
        // Wait.value blocks until the request yields the user.
        ApplicationComponent app = Application.get().getApplicationComponent();
        return Wait.value(new UserRepository(app.userStore(), app.networkClient())
                .getUserDetails(app.userStore().getCurrentUser().getId(), app.accountStore().getCurrentAccount().getId()));
    }
}
