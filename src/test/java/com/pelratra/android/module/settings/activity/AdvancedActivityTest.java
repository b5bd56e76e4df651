/*
 * Opens the advanced settings screen from the third settings row and checks two things. First, its
 * switches and forward number are saved, kept across a fresh start of the screen and sent to the
 * current device with click-to-dial. Second, its three buttons start the system screens for the
 * default dialer, battery optimisation and overlay permission. The private open helper fixes the
 * order: log in, wait for the device, then click the row.
 */
package com.pelratra.android.module.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.telecom.TelecomManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.settings.SettingsTab;
import com.pelratra.android.module.settings.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.device.entity.DeviceEntity;

@RunWith(RobolectricTestRunner.class)
public class AdvancedActivityTest {

    private static AdvancedActivity open() {
        SettingsFragment settings = SettingsTab.open("bram@example.com", "bram-pass-2");
        ApplicationComponent app = Application.get().getApplicationComponent();
        // The phone tab's start of the SIP service loads the current device.
        Wait.until(() -> app.deviceStore().getCurrentDevice() != null);
        // Index 2 is the advanced row, and Screens.next returns the activity the settings screen
        // started.
        SettingsTab.click(settings, 2);
        return (AdvancedActivity) Screens.next(settings.getActivity());
    }

    /**
     * The id must name a CompoundButton, or the cast throws.
     */
    private static boolean checked(AdvancedActivity advanced, int id) {
        return ((CompoundButton) advanced.findViewById(id)).isChecked();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void switchesKeptLocallyAcrossRestartAndClickToDialSentToDevice() {
        AdvancedActivity advanced = open();
        // The 4G switch starts off, so seeing it on after the restart proves the save stored it.
        assertFalse(checked(advanced, R.id.use4GSwitchButton));
        ((CompoundButton) advanced.findViewById(R.id.use4GSwitchButton)).setChecked(true);
        ((CompoundButton) advanced.findViewById(R.id.stunEnabledButton)).setChecked(true);
        ((CompoundButton) advanced.findViewById(R.id.useGSMSwitchButton)).setChecked(true);
        ((EditText) advanced.findViewById(R.id.callForwardingNumber)).setText("+31611112222");
        // Saving sends the forward to the device. The wait below polls until the stored device
        // shows click-to-dial on, a flag the test never sets itself.
        advanced.findViewById(R.id.saveButton).performClick();

        ApplicationComponent app = Application.get().getApplicationComponent();
        Wait.until(() -> app.deviceStore().getCurrentDevice().getCallForward().isClick2Dial());
        DeviceEntity device = app.deviceStore().getCurrentDevice();
        assertTrue(device.getCallForward().isEnabled());
        assertEquals("+31611112222", device.getCallForward().getNumber());

        // A new instance must read the saved local values back, so all three switches and the
        // number match.
        AdvancedActivity again = Screens.start(AdvancedActivity.class);
        assertTrue(checked(again, R.id.use4GSwitchButton));
        assertTrue(checked(again, R.id.stunEnabledButton));
        assertTrue(checked(again, R.id.useGSMSwitchButton));
        assertEquals("+31611112222", ((EditText) again.findViewById(R.id.callForwardingNumber)).getText().toString());
    }

    @Test
    public void buttonsOpenDefaultDialerBatteryAndOverlayScreens() {
        AdvancedActivity advanced = open();

        advanced.findViewById(R.id.makeDefaultDialerButton).performClick();
        // Each click is matched at once to the next started intent, so every button is tied to its
        // own system action in order.
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, shadowOf(advanced).getNextStartedActivity().getAction());
        advanced.findViewById(R.id.batteryOptimizationButton).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(advanced).getNextStartedActivity().getAction());
        advanced.findViewById(R.id.systemAlertButton).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(advanced).getNextStartedActivity().getAction());
    }
}
