/*
 * Holds, in static fields, one session of the seeded user: the main screen, the back end's PBX and
 * the SipService controller. register logs in and waits for the device to be registered on the
 * PBX. dial, next and the tests' own waits all go through until, because Robolectric's application
 * only queues startService and stopService intents. until runs those intents against a single
 * service controller. stop, also called from Screens.end, destroys that controller, so the next
 * start intent builds a fresh service.
 */
package com.pelratra.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.common.utils.DialHelper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;
import pbx.Pbx;
import pbx.PbxCall;

/**
 * Calls against the stand-ins: anna logged in, the main screen's SipService registered with the
 * PBX. The host only records the intents that start a service; until runs them as Android would.
 */
public final class Sip {

    /**
     * The PBX of the back end used by the last register, and null before any register.
     */
    public static Pbx pbx;
    public static MainActivity main;
    /**
     * Built from the first start intent after a stop. Later intents go to the same instance
     * through startCommand, as Android delivers onStartCommand to a service that is already
     * running.
     */
    private static ServiceController<SipService> service;

    /** Logs anna in, starts SipService from the main screen and waits for its registration. */
    public static void register() {
        register("anna@example.com", "anna-pass-1");
    }

    /**
     * Credentials of any seeded user. Login, the PBX lookup and the wait all use the same back
     * end.
     */
    public static void register(String email, String password) {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // With Bluetooth granted, the phone tab asks for no permission; it starts SipService itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT);
        main = Screens.logIn(email, password);
        pbx = BackendServer.launch().pbx();
        // The device is checked for null first because the device store fills only after login.
        // Registration is then looked up on the PBX under the device's SIP username.
        until(() -> app.deviceStore().getCurrentDevice() != null
                && pbx.isRegistered(app.deviceStore().getCurrentDevice().getSipEntity().getUsername()));
    }

    /**
     * Valid only after register has waited for the current device.
     */
    public static String user() {
        return Application.get().getApplicationComponent().deviceStore().getCurrentDevice().getSipEntity().getUsername();
    }

    /** Dials number from the main screen and waits for the PBX to answer; returns the PBX's call. */
    public static PbxCall dial(String number) {
        // Dials through the app's own helper. The PBX confirms the call only after the service has
        // run, so the wait below must go through until.
        DialHelper.fromActivity(main).callNumber(number, "");
        until(() -> pbx.lastCall() != null && pbx.lastCall().state.equals(PbxCall.CONFIRMED));
        return pbx.lastCall();
    }

    /** Waits for the screen the app opens next and starts it. */
    public static Activity next() {
        // The same wait as Screens.next, but it also runs the service's intents each round.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Screens.next(main);
    }

    /** Runs the main looper and the stopped and started SipService intents until condition holds. */
    public static void until(BooleanSupplier condition) {
        Wait.until(() -> {
            // One stop request is taken per round and handled before the start intents. A stop
            // followed by a start therefore ends with a new service.
            if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
                stop();
            }
            // Drains every start intent queued in this round.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(SipService.class, i).create();
                }
                // Both flags and start id are zero.
                service.withIntent(i).startCommand(0, 0);
            }
            return condition.getAsBoolean();
        });
    }

    public static void stop() {
        if (service != null) {
            service.destroy();
        }
        // Cleared even when no service was built, so the next start intent builds one.
        service = null;
    }
}
