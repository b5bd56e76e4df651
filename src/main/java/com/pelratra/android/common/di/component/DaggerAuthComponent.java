/*
 * Implements AuthComponent. The Builder gathers the activity and auth modules plus the parent
 * ApplicationComponent, and initialize memoizes the activity provider. Injecting an AuthActivity
 * sets its router and an AuthRepository. The repository is assembled from the auth module with the
 * parent's auth store and network client, the router also comes from the parent, and each of these
 * values is checked for null.
 */
package com.pelratra.android.common.di.component;

import android.app.Activity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.di.module.ActivityModule_ActivityFactory;
import com.pelratra.android.common.di.module.AuthModule;
import com.pelratra.android.common.di.module.AuthModule_AuthRepositoryFactory;
import com.pelratra.android.module.auth.activitity.AuthActivity;
import com.pelratra.android.module.auth.activitity.AuthActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.authenticate.repository.AuthRepository;

public final class DaggerAuthComponent implements AuthComponent {
  private Provider<Activity> activityProvider;

  private final AuthModule authModule;

  private final ApplicationComponent applicationComponent;

  private DaggerAuthComponent(
      ActivityModule activityModule,
      AuthModule authModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.authModule = authModuleParam;
    initialize(activityModule, authModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModule,
      final AuthModule authModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Wrapped in DoubleCheck, so activity() returns one Activity per component instance.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(AuthActivity authActivity) {
    injectAuthActivity(authActivity);
  }

  @Override
  public AuthRepository authRepository() {
    // Not cached: each call, including the one made during injection, builds a fresh
    // AuthRepository, so one obtained through authRepository() is a different object from the one
    // the activity holds.
    return AuthModule_AuthRepositoryFactory.proxyAuthRepository(
        authModule,
        Preconditions.checkNotNull(
            applicationComponent.authStore(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.networkClient(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // The router goes in first, then the repository. If the parent returns a null auth store or
    // network client, the router is already set but the repository field is left untouched when
    // the NullPointerException is thrown.
    BaseActivity_MembersInjector.injectRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.router(),
            "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthRepository(instance, authRepository());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AuthModule authModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Setters throw NullPointerException on null, so the null checks in build only catch setters
     * that were never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The activity module and the parent are mandatory and throw IllegalStateException if unset;
     * an absent auth module defaults to a new AuthModule().
     */
    public AuthComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthComponent(activityModule, authModule, applicationComponent);
    }
  }
}
