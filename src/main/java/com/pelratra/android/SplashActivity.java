package com.pelratra.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.common.activity.Activity;

/**
 * Launcher: shows the splash layout and hands over to the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
