/*
 * Implements AccountComponent. The Builder collects the modules and the parent
 * ApplicationComponent, the constructor stores the account module and the parent, and initialize
 * creates the one memoized activity provider. The account repository and the router for
 * MainActivity are not cached here: each request asks the parent for its account store, network
 * client or router, and a null result is rejected with a NullPointerException.
 */
package com.pelratra.android.common.di.component;

import android.app.Activity;

import com.pelratra.android.MainActivity;
import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.di.module.AccountModule;
import com.pelratra.android.common.di.module.AccountModule_AccountRepositoryFactory;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.di.module.ActivityModule_ActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

public final class DaggerAccountComponent implements AccountComponent {
  private Provider<Activity> activityProvider;

  private final AccountModule accountModule;

  private final ApplicationComponent applicationComponent;

  private DaggerAccountComponent(
      ActivityModule activityModule,
      AccountModule accountModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.accountModule = accountModuleParam;
    initialize(activityModule, accountModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModule,
      final AccountModule accountModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes the factory, so every activity() call on this component returns the
    // instance produced by the first call, which matches the PerActivity scope.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public AccountRepository accountRepository() {
    // Unscoped: each call builds a new AccountRepository from the module and the parent's current
    // account store and network client, so two calls give two different repositories.
    return AccountModule_AccountRepositoryFactory.proxyAccountRepository(
        accountModule,
        Preconditions.checkNotNull(
            applicationComponent.accountStore(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.networkClient(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Only the router field is set, and the parent's router() result is checked for null before
    // injection.
    BaseActivity_MembersInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.router(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AccountModule accountModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once with a NullPointerException, so a null field in build can
     * only mean that setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The activity module and the parent component are required and throw IllegalStateException if
     * unset, while a missing account module is replaced by a new AccountModule().
     */
    public AccountComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(activityModule, accountModule, applicationComponent);
    }
  }
}
