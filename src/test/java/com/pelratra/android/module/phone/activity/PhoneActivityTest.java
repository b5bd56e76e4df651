/*
 * Runs the phone screen in result mode, types a partly formatted number, adds one digit from the
 * dial pad and presses call. It then checks that the screen finishes and hands back the cleaned
 * number as its result, with no call placed.
 */
package com.pelratra.android.module.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.common.views.NumberInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void startedForResultReturnsFormattedNumber() {
        // The extra switches the screen into result mode, so the call button returns the number to
        // the caller.
        PhoneActivity activity = Screens.start(PhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneActivity.class)
                        .putExtra(PhoneActivity.EXTRA_RETURN_AS_RESULT, true));
        EditText number = ((NumberInputView) activity.findViewById(R.id.number_input_edit_text)).getEditText();
        // Spaces, brackets and the dash must be dropped: this text plus the pressed 3 gives
        // "+3120555123".
        number.setText("+31 (20) 555-12");
        activity.findViewById(R.id.dialpadButton3).performClick();
        activity.findViewById(R.id.buttonCallFab).performClick();

        // Finishing, the result code and the extra are checked together, so the number must arrive
        // through setResult.
        assertTrue(activity.isFinishing());
        assertEquals(PhoneActivity.RESULT_DIALED_NUMBER, shadowOf(activity).getResultCode());
        assertEquals("+3120555123", shadowOf(activity).getResultIntent().getStringExtra("DIALED_NUMBER"));
    }
}
