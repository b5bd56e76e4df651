package com.pelratra.android.common.di.component;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.di.module.AuthModule;
import com.pelratra.android.module.auth.activitity.AuthActivity;

import dagger.Component;

import model.authenticate.repository.AuthRepository;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AuthModule.class})
public interface AuthComponent extends ActivityComponent {
    void inject(AuthActivity authActivity);

    AuthRepository authRepository();
}
