/*
 * Package-private activity-scoped base component that exposes the Activity bound by ActivityModule
 * and takes the application component as a dependency.
 */
package com.pelratra.android.common.di.component;

import android.app.Activity;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.di.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
interface ActivityComponent {
    Activity activity();
}
