/*
 * Runs the call screens against the PBX simulator from Sip, registered in setUp before each test.
 * An outgoing call placed through DialHelper from Sip.main shows the caller id and Calling…, then
 * Connected once the PBX leg is confirmed. Mute, a blocked second dial and the hangup follow.
 * Headset keys answer a ringing call and end an active one. In the transfer test, a cancelled
 * contact pick changes nothing, while a number returned from the dial pad transfers the call and
 * ends the original leg.
 */
package com.pelratra.android.module.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.common.views.NumberInputView;
import com.pelratra.android.module.contact.activity.ContactListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pbx.PbxCall;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    @Before
    public void setUp() {
        Sip.register();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dialedCallIsAnsweredMutedAndHungUpOnBothSides() {
        DialHelper.fromActivity(Sip.main).callNumber("0201234567", "Jan Visser");
        Activity call = Screens.next(Sip.main);
        assertEquals("Jan Visser", text(call, R.id.callerIdTitle));
        assertEquals("0201234567", text(call, R.id.callerIdNumber));
        assertEquals("Calling…", text(call, R.id.callStateLabel));

        // Sip.until keeps the SIP side running while it polls; the assert below joins caller,
        // dialed number and state in one string, so a mismatch shows all three.
        Sip.until(() -> text(call, R.id.callStateLabel).equals("Connected"));
        PbxCall leg = Sip.pbx.lastCall();
        assertEquals(Sip.user() + " -> 0201234567 CONFIRMED", leg.user + " -> " + leg.number + " " + leg.state);
        call.findViewById(R.id.buttonMute).performClick();
        // The mute button shows its state through a color filter on the image.
        assertNotNull(((ImageView) call.findViewById(R.id.buttonMute)).getColorFilter());
        // A number dialed during the call gets no call screen: no second call is placed.
        DialHelper.fromActivity(Sip.main).callNumber("0612345670", "");
        assertNull(shadowOf(Sip.main).getNextStartedActivity());

        call.findViewById(R.id.buttonHangup).performClick();
        // Both the PBX leg reaching ENDED and the screen finishing must follow the local hangup.
        Sip.until(() -> leg.state.equals(PbxCall.ENDED) && call.isFinishing());
    }

    @Test
    public void headsetKeysAnswerAndEndCalls() {
        // ring returns the PBX call id, used to read that call's state after each key.
        String id = Sip.pbx.ring(Sip.user(), "0612345670");
        Activity incoming = Sip.next();
        // On the incoming screen, KEYCODE_MEDIA_PLAY answers; the call screen that follows is
        // fetched with Sip.next.
        incoming.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        Sip.until(() -> Sip.pbx.call(id).state.equals(PbxCall.CONFIRMED) && incoming.isFinishing());

        Activity call = Sip.next();
        // During a call, KEYCODE_HEADSETHOOK hangs up.
        call.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        Sip.until(() -> Sip.pbx.call(id).state.equals(PbxCall.ENDED) && call.isFinishing());
    }

    @Test
    public void numberPickedOnDialPadTakesTheCallAndCancelledPickKeepsIt() {
        DialHelper.fromActivity(Sip.main).callNumber("0201234567", "Jan Visser");
        Activity call = Screens.next(Sip.main);
        Sip.until(() -> text(call, R.id.callStateLabel).equals("Connected"));
        PbxCall leg = Sip.pbx.lastCall();

        call.findViewById(R.id.buttonTransferContacts).performClick();
        Intent contacts = shadowOf(call).getNextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), contacts.getComponent().getClassName());
        // A cancelled result with no data must start no service and leave the call screen open.
        shadowOf(call).receiveResult(contacts, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        assertFalse(call.isFinishing());

        call.findViewById(R.id.buttonTransferDialpad).performClick();
        // The intent is only peeked, leaving it queued for Screens.next; it is reused below as the
        // request intent when the pad's result is fed back.
        Intent pick = shadowOf(call).peekNextStartedActivity();
        Activity pad = Screens.next(call);
        ((NumberInputView) pad.findViewById(R.id.number_input_edit_text)).getEditText().setText("0612345678");
        pad.findViewById(R.id.buttonCallFab).performClick();
        // Robolectric does not pass one activity's result to another here, so the pad's result
        // code and intent are handed to the call screen by hand.
        shadowOf(call).receiveResult(pick, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        Sip.until(() -> call.isFinishing());
        // The PBX must record the typed number as the transfer target and the original leg as
        // ENDED.
        assertEquals("0612345678 " + PbxCall.ENDED, Sip.pbx.lastTransferTarget() + " " + leg.state);
    }
}
