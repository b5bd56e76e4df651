/*
 * Gives every subclass its injected router and short ways to reach the application component, the
 * Application object and a new ActivityModule over itself.
 */
package com.pelratra.android.common.activity;

import android.os.Bundle;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.router.RouterInterface;

import javax.inject.Inject;

/**
 * Base of the app's activities: injects the router and gives access to the application component.
 */
public class BaseActivity extends Activity {

    @Inject
    RouterInterface router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the router is set before any subclass code that follows in
        // its own onCreate.
        getApplicationComponent().inject(this);
    }

    protected RouterInterface getRouter() {
        return router;
    }

    protected ApplicationComponent getApplicationComponent() {
        return getApp().getApplicationComponent();
    }

    /**
     * Each call returns a new module, so a caller should build its activity component from one
     * call.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public Application getApp() {
        // The cast holds only while the manifest names com.pelratra.android.Application as the
        // application class.
        return (Application) getApplication();
    }
}
