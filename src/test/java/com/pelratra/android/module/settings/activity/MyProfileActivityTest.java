/*
 * Opens the profile screen from the first settings row and changes first name, last name and
 * email. It saves, waits for the full-name label to show the new name, and checks the user on the
 * server.
 */
package com.pelratra.android.module.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.settings.SettingsTab;
import com.pelratra.android.module.settings.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.user.entity.UserEntity;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void savingProfileChangesUserOnServerAndScreen() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");
        SettingsTab.click(settings, 0);
        MyProfileActivity profile = (MyProfileActivity) Screens.next(settings.getActivity());
        TextView name = profile.findViewById(R.id.fullNameLabel);
        // The label shows first and last name joined by a space.
        assertEquals("Bram Jansen", name.getText().toString());

        ((EditText) profile.findViewById(R.id.firstNameEditText)).setText("Bart");
        ((EditText) profile.findViewById(R.id.lastNameEditText)).setText("Smit");
        ((EditText) profile.findViewById(R.id.emailAddressEditText)).setText("bart@example.com");
        // The label is updated only after saving returns, so the wait below also covers the server
        // round trip.
        profile.findViewById(R.id.saveButton).performClick();

        Wait.until(() -> name.getText().toString().equals("Bart Smit"));
        // The save button is enabled again once the request has ended.
        assertTrue(profile.findViewById(R.id.saveButton).isEnabled());
        UserEntity user = SettingsTab.serverUser();
        assertEquals("Bart Smit", user.getName());
        assertEquals("bart@example.com", user.getEmail());
    }
}
