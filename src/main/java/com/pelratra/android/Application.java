package com.pelratra.android;

import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.di.component.DaggerApplicationComponent;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.kongzue.dialogx.DialogX;

/**
 * Holds the one application component. Its module instance is kept so that other components built
 * from it share the same stores.
 */
public class Application extends android.app.Application {

    private static Application instance;

    private ApplicationModule applicationModule;
    private ApplicationComponent applicationComponent;

    public static Application get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DialogX.init(this);
        applicationModule = new ApplicationModule(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
