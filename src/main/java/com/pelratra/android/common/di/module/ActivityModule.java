/*
 * Binds the given android.app.Activity for its component; @PerActivity makes that component hand
 * out this one instance.
 */
package com.pelratra.android.common.di.module;

import android.app.Activity;

import com.pelratra.android.common.di.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
