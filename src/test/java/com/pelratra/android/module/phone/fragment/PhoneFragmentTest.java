package com.pelratra.android.module.phone.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.di.component.ApplicationComponent;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.auth.activitity.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import model.device.repository.DeviceRepository;
import model.user.entity.UserEntity;

@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {

    @Test
    public void typedNumberIsCalledAndSavedEmptyPadShowsToast() {
        ApplicationComponent app = Application.get().getApplicationComponent();
        UserEntity anna = new UserEntity();
        anna.setId("5b7e0c1d2a3f4b6c8d9e0f1a2b3c4d01");
        app.userStore().setCurrentUserEntity(anna);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.buttonCallFab).performClick();
        assertEquals(main.getString(R.string.dialer_invalid_number), ShadowToast.getTextOfLatestToast());

        for (int key : new int[]{R.id.dialpadButton5, R.id.dialpadButton5, R.id.dialpadButton1}) {
            main.findViewById(key).performClick();
        }
        main.findViewById(R.id.buttonCallFab).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("551", call.getStringExtra("number"));
        assertEquals("551", app.preferencesInterface().getString(PhoneFragment.LAST_DIALED, null));
    }

    @Test
    public void missingForwardNumberIsAskedForAndShortNumberRefused() {
        BackendServer.launch().reset();
        ApplicationComponent app = Application.get().getApplicationComponent();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.usernameTextView)).setText("anna@example.com");
        ((EditText) auth.findViewById(R.id.passwordTextView)).setText("anna-pass-1");
        ((EditText) auth.findViewById(R.id.accountNameTextView)).setText("Molenweg Demo");
        auth.findViewById(R.id.authenticateButton).performClick();
        Wait.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        boolean[] done = {false};
        new DeviceRepository(app.deviceStore(), app.networkClient()).refreshCurrentDeviceDetails(
                app.userStore().getCurrentUser().getId(), app.accountStore().getCurrentAccount().getId())
                .subscribe(d -> done[0] = true, Throwable::printStackTrace);
        Wait.until(() -> done[0]);
        Activity main = Screens.next(Screens.next(auth));
        View root = main.getWindow().getDecorView();
        Wait.until(() -> root.findViewById(R.id.txt_input) != null);
        EditText input = root.findViewById(R.id.txt_input);
        input.setText("555123");
        root.findViewById(R.id.btn_selectPositive).performClick();
        Wait.until(() -> true);
        assertEquals("", app.deviceStore().getCurrentDevice().getCallForward().getNumber());
        input.setText("0612345678");
        root.findViewById(R.id.btn_selectPositive).performClick();
        Wait.until(() -> "0612345678".equals(app.deviceStore().getCurrentDevice().getCallForward().getNumber()));
        Wait.until(() -> root.findViewById(R.id.txt_input) == null);
    }
}
