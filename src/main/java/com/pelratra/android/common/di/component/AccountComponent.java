/*
 * Declares an activity-scoped component that depends on the application component and uses the
 * activity and account modules. It injects MainActivity, exposes an AccountRepository and inherits
 * activity() from ActivityComponent.
 */
package com.pelratra.android.common.di.component;

import com.pelratra.android.MainActivity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.di.module.AccountModule;
import com.pelratra.android.common.di.module.ActivityModule;

import dagger.Component;

import model.account.repository.AccountRepository;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AccountModule.class})
public interface AccountComponent extends ActivityComponent {
    void inject(MainActivity mainActivity);

    AccountRepository accountRepository();
}
