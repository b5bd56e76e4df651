/*
 * Routes app URIs by their host. Only "restart" has an effect, relaunching SplashActivity in a
 * fresh task; every other host is ignored.
 */
package com.pelratra.android.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelratra.android.Application;
import com.pelratra.android.SplashActivity;

/**
 * Opens the app's eylo:// URIs. eylo://restart starts the app anew at the launcher.
 */
public class Router implements RouterInterface {

    private final Application application;

    public Router(Application application) {
        this.application = application;
    }

    @Override
    public void openUri(Activity activity, Uri uri) {
        // Only the host is checked, so the scheme and path play no part.
        if ("restart".equals(uri.getHost())) {
            // The intent is built on the application context, so it does not depend on the calling
            // activity.
            Intent intent = new Intent(application, SplashActivity.class);
            // CLEAR_TASK only works together with NEW_TASK; with both, every activity in the task
            // is dropped before SplashActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
