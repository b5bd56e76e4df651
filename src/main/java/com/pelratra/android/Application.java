/*
 * Builds the app's two Dagger components once per process in onCreate and exposes them, and the
 * application itself, through instance and static getters. Both components are built from one
 * ApplicationModule instance, and the calling-side component also gets an EyloModule over this
 * application. Code that reaches the components through get() depends on onCreate having run
 * first.
 */
package com.pelratra.android;

import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.di.component.DaggerApplicationComponent;
import com.pelratra.android.common.di.component.DaggerEyloComponent;
import com.pelratra.android.common.di.component.EyloComponent;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.pelratra.android.common.di.module.EyloModule;
import com.github.tamir7.contacts.Contacts;
import com.kongzue.dialogx.DialogX;

/**
 * Holds the one application component. Its module instance is kept so that other components built
 * from it share the same stores.
 */
public class Application extends android.app.Application {

    /**
     * Set in onCreate, so get() returns null before that point in process start.
     */
    private static Application instance;

    private ApplicationModule applicationModule;
    private ApplicationComponent applicationComponent;
    private EyloComponent eyloComponent;

    public static Application get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library or component is set up, so objects built or injected below can
        // already call Application.get().
        instance = this;
        Contacts.initialize(this);
        DialogX.init(this);
        applicationModule = new ApplicationModule(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build();
        eyloComponent = DaggerEyloComponent.builder()
                .applicationModule(applicationModule)
                .eyloModule(new EyloModule(this))
                .build();
        // Fills this application's @Inject members from the calling-side component.
        eyloComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Injects the calling side: SipService and the call screens.
     */
    public EyloComponent getEyloComponent() {
        return eyloComponent;
    }
}
