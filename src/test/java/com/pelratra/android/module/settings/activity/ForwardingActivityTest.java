/*
 * Opens call forwarding from the second settings row and checks that the user's current forward is
 * shown. It then changes the number and two switches, saves, and checks both the screen and the
 * server's copy of the user.
 */
package com.pelratra.android.module.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.settings.SettingsTab;
import com.pelratra.android.module.settings.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.user.entity.CallForwardEntity;

@RunWith(RobolectricTestRunner.class)
public class ForwardingActivityTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void savingForwardChangesUserOnServerAndScreen() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");
        SettingsTab.click(settings, 1);
        ForwardingActivity forwarding = (ForwardingActivity) Screens.next(settings.getActivity());
        CompoundButton enabled = forwarding.findViewById(R.id.enableCallForwardingSwitchButton);
        CompoundButton keyPress = forwarding.findViewById(R.id.requireKeyPressSwitchButton);
        CompoundButton callerId = forwarding.findViewById(R.id.keepOriginalCallerIdSwitchButton);
        EditText number = forwarding.findViewById(R.id.callForwardingNumber);
        // The user starts with forwarding on and this number, which the screen must load before
        // editing.
        assertTrue(enabled.isChecked());
        assertEquals("+31612345678", number.getText().toString());

        number.setText("+31687654321");
        keyPress.setChecked(true);
        callerId.setChecked(false);
        forwarding.findViewById(R.id.saveButton).performClick();
        // Clearing the field after save means the wait below passes only once the screen refills
        // it from the saved result.
        number.setText("");

        Wait.until(() -> number.getText().toString().equals("+31687654321"));
        assertTrue(keyPress.isChecked());
        // The save button is enabled again once saving has ended.
        assertTrue(forwarding.findViewById(R.id.saveButton).isEnabled());
        // The server copy is fetched fresh, so these checks see what was stored and not what the
        // screen holds.
        CallForwardEntity forward = SettingsTab.serverUser().getCallForward();
        assertTrue(forward.isEnabled());
        assertEquals("+31687654321", forward.getNumber());
        assertTrue(forward.isRequireKeypress());
        // Caller id was switched off, so the server must now hold false.
        assertFalse(forward.isKeepCallerId());
    }
}
