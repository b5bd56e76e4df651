/*
 * Rings the registered SIP user from two numbers on the PBX simulator. The first call shows the
 * caller's contact name, is accepted, and ends when the PBX hangs up. The second call is declined,
 * which must end it with code 603. Sip.next returns each newly shown screen in turn, and Sip.until
 * keeps the SIP side running while it polls.
 */
package com.pelratra.android.module.phone.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pbx.PbxCall;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallActivityTest {

    @Before
    public void setUp() {
        Sip.register();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void ringingCallShowsCallerThenAcceptConnectsAndDeclineEnds() {
        // pbx.call looks up the PbxCall by the id ring returns, so its state can be polled.
        PbxCall accepted = Sip.pbx.call(Sip.pbx.ring(Sip.user(), "0612345670"));
        Activity incoming = Sip.next();
        // The history page loaded the contacts at the main screen's start, so the caller shows by name.
        Sip.until(() -> ((TextView) incoming.findViewById(R.id.callerIdTitle)).getText().toString().equals("Sanne Mulder"));
        incoming.findViewById(R.id.button_accept).performClick();
        // Accepting must confirm the call on the PBX and finish the incoming screen; the call
        // screen then reads Connected at once.
        Sip.until(() -> accepted.state.equals(PbxCall.CONFIRMED) && incoming.isFinishing());
        Activity call = Sip.next();
        assertEquals("Connected", ((TextView) call.findViewById(R.id.callStateLabel)).getText().toString());
        Sip.pbx.hangup(accepted.callId);
        Sip.until(call::isFinishing);

        PbxCall declined = Sip.pbx.call(Sip.pbx.ring(Sip.user(), "0301234567"));
        Activity ringing = Sip.next();
        ringing.findViewById(R.id.button_decline).performClick();
        Sip.until(() -> declined.state.equals(PbxCall.ENDED) && ringing.isFinishing());
        // 603 is the SIP Decline response code, so the decline button must end the call with that
        // code.
        assertEquals(603, declined.code);
    }
}
