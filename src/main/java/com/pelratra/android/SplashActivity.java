/*
 * Launcher screen that always ends by starting MainActivity and finishing itself. When a user is
 * logged in but no current device is stored, it first waits for refreshCurrentDevice and then
 * moves on, whatever the outcome.
 */
package com.pelratra.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.component.ApplicationComponent;

/**
 * Launcher: shows the splash layout and hands over to the main screen. After a login it first
 * loads the current device, whose missing call-forward number the phone tab asks for.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        ApplicationComponent app = Application.get().getApplicationComponent();
        if (app.userStore().getCurrentUser() != null && app.deviceStore().getCurrentDevice() == null) {
            // Success and error both lead to the main screen, so a failed device request never
            // leaves the splash showing.
            MainActivity.refreshCurrentDevice(app).subscribe(device -> showMainScreen(), e -> showMainScreen());
        } else {
            showMainScreen();
        }
    }

    private void showMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
