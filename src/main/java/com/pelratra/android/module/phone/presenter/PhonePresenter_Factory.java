/*
 * Builds PhonePresenter objects for the dependency graph from three providers. get() calls each
 * provider once, router then account then device repository, and passes the results to the
 * constructor. create wraps the providers in a new factory, and newPhonePresenter builds a
 * presenter straight from supplied instances. The fragment does not use this factory; it calls the
 * constructor directly.
 */
package com.pelratra.android.module.phone.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.device.repository.DeviceRepository;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public PhonePresenter_Factory(Provider<RouterInterface> routerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PhonePresenter get() {
    // A new presenter is built on every call, with whatever each provider returns at that moment.
    return newPhonePresenter(routerProvider.get(), accountRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static PhonePresenter_Factory create(Provider<RouterInterface> routerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PhonePresenter_Factory(routerProvider, accountRepositoryProvider, deviceRepositoryProvider);
  }

  public static PhonePresenter newPhonePresenter(RouterInterface router, AccountRepository accountRepository, DeviceRepository deviceRepository) {
    return new PhonePresenter(router, accountRepository, deviceRepository);
  }
}
