/*
 * Drives the main screen's dialer after a real login through Screens. One test covers two cases:
 * pressing call on an empty pad gives a toast, and a typed number starts the call screen and is
 * remembered. The other test covers the dialog that asks a user without a forward number for one.
 * Results are read from the running application's component, and every opened screen is ended
 * after each test.
 */
package com.pelratra.android.module.phone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.phone.activity.CallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {

    /**
     * Taken from the running application, so its preferences and device store are the ones the
     * screens write to.
     */
    private final ApplicationComponent app = Application.get().getApplicationComponent();

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void typedNumberIsCalledAndSavedEmptyPadShowsToast() {
        MainActivity main = Screens.logIn("bram@example.com", "bram-pass-2");
        main.findViewById(R.id.buttonCallFab).performClick();
        // Call with nothing typed must only show the invalid-number toast.
        assertEquals(main.getString(R.string.dialer_invalid_number), ShadowToast.getTextOfLatestToast());

        // Keys 0, 2, 0, 9 and then one delete leave "020", so delete removes just the last digit.
        for (int key : new int[]{R.id.dialpadButton0, R.id.dialpadButton2, R.id.dialpadButton0, R.id.dialpadButton9}) {
            main.findViewById(key).performClick();
        }
        main.findViewById(R.id.number_delete_button).performClick();
        main.findViewById(R.id.buttonCallFab).performClick();
        // The call goes out as an intent to CallActivity carrying the number in EXTRA_NUMBER, and
        // the same number is saved under LAST_DIALED.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("020", call.getStringExtra(SipService.EXTRA_NUMBER));
        assertEquals("020", app.preferencesInterface().getString(PhoneFragment.LAST_DIALED, null));
    }

    @Test
    public void missingForwardNumberIsAskedForAndShortNumberRefused() {
        // The launcher loads (here: creates) anna's device, which has no forward number, before the main screen.
        View root = Screens.logIn("anna@example.com", "anna-pass-1").getWindow().getDecorView();
        // The phone tab's device refresh ends by starting the SIP service; the saved number must come after it.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        // The forward-number dialog is looked up in the window's root view, because it is not part
        // of the main layout.
        EditText input = root.findViewById(R.id.txt_input);
        input.setText("555123");
        root.findViewById(R.id.btn_selectPositive).performClick();
        // Runs pending main-thread work so the dialog has reacted to the click before the test
        // checks that it is still open.
        ShadowLooper.idleMainLooper();
        // A six-digit number is refused, so the input field is still on screen.
        assertNotNull(root.findViewById(R.id.txt_input));

        input.setText("0612345678");
        root.findViewById(R.id.btn_selectPositive).performClick();
        // A full mobile number is accepted, and the dialog closes only once saving ends, so the
        // wait must come before reading the device's forward.
        Wait.until(() -> root.findViewById(R.id.txt_input) == null);
        assertEquals("0612345678", app.deviceStore().getCurrentDevice().getCallForward().getNumber());
    }
}
