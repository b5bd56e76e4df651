/*
 * Checks click-to-dial. With the device's call forward set to click-to-dial, dialing from the main
 * screen makes the back end have the PBX call the device. The device places no outgoing call
 * itself.
 */
package com.pelratra.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelratra.android.Application;
import com.pelratra.android.Screens;
import com.pelratra.android.Sip;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.module.phone.activity.IncomingCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.device.repository.DeviceRepository;
import model.user.entity.CallForwardEntity;
import model.user.request.UpdateCallForwardRequest;
import pbx.PbxCall;

@RunWith(RobolectricTestRunner.class)
public class DialHelperTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void clickToDialCallsThroughTheBackEndsQuickCall() {
        Sip.register();
        ApplicationComponent app = Application.get().getApplicationComponent();
        CallForwardEntity forward = new CallForwardEntity();
        forward.setClick2Dial(true);
        UpdateCallForwardRequest request = new UpdateCallForwardRequest();
        request.setCallForward(forward);
        // Turns click-to-dial on through the app's repository. The subscribe does not wait, and
        // the line below waits for the store instead.
        new DeviceRepository(app.deviceStore(), app.networkClient())
                .updateDeviceCallForward(app.accountStore().getCurrentAccount().getId(), request).subscribe();
        // Sip.until also keeps the service running while the update arrives.
        Sip.until(() -> app.deviceStore().getCurrentDevice().getCallForward().isClick2Dial());

        // The same helper the app uses, called from the registered main screen.
        DialHelper.fromActivity(Sip.main).callNumber("0201234567", "");
        // The back end has the PBX ring this device from the number; the device places no call.
        assertTrue(Sip.next() instanceof IncomingCallActivity);
        PbxCall call = Sip.pbx.lastCall();
        // Formats the call as user, arrow, number, where a call from the device gives "->" and one
        // from the PBX gives "<-". For a user u, the expected text reads "u <- 0201234567", so the
        // PBX rang the device.
        assertEquals(Sip.user() + " <- 0201234567", call.user + (call.fromDevice ? " -> " : " <- ") + call.number);
    }
}
