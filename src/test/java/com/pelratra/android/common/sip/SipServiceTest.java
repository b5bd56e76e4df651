/*
 * Checks that a call rung in while the phone is busy on a native call is refused. The seeded user
 * is registered, the telephony state is set off-hook, and the PBX rings the user. The test expects
 * the call to end with a busy code and no screen to open.
 */
package com.pelratra.android.common.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pelratra.android.Screens;
import com.pelratra.android.Sip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.pjsip_status_code;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pbx.PbxCall;

@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {

    @After
    public void tearDown() {
        // Closes every screen and destroys the service, so no timer or registration runs into the
        // next test.
        Screens.end();
    }

    @Test
    public void callWhileBusyWithNativeCallIsDeclinedAsBusy() {
        Sip.register();
        Context app = RuntimeEnvironment.getApplication();
        // Off-hook means a native call is in progress.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The PBX rings the registered SIP user from the given number and returns its record of
        // the call.
        PbxCall call = Sip.pbx.call(Sip.pbx.ring(Sip.user(), "0612345670"));
        // Sip.until runs the service intents while the call is being handled.
        Sip.until(() -> call.state.equals(PbxCall.ENDED));
        assertEquals(pjsip_status_code.PJSIP_SC_BUSY_HERE, call.code);
        // No incoming-call screen was started.
        assertNull(shadowOf(Sip.main).getNextStartedActivity());
    }
}
