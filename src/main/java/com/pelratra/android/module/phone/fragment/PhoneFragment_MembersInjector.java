/*
 * Copies an AccountRepository and a DeviceRepository from two providers into a PhoneFragment's
 * package-visible fields. injectMembers calls get() on each provider once per fragment and hands
 * the values to the two static setters, which can also be used on their own to set a single field.
 */
package com.pelratra.android.module.phone.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.device.repository.DeviceRepository;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public PhoneFragment_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PhoneFragment_MembersInjector(
        accountRepositoryProvider, deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    // Account is set before device; each uses its own provider's get() result.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectAccountRepository(PhoneFragment instance,
      AccountRepository accountRepository) {
    // The field is package-private, so this setter only works from the fragment's own package.
    instance.accountRepository = accountRepository;
  }

  public static void injectDeviceRepository(PhoneFragment instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
