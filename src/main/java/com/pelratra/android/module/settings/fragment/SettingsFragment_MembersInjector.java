/*
 * Injects the fragment's accountRepository field. Each injectMembers call takes a value from the
 * provider and writes it straight into the package-visible field, so the static helper has to live
 * in the fragment's own package.
 */
package com.pelratra.android.module.settings.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public SettingsFragment_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SettingsFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Provider.get runs on every injection, so whether instances are shared is decided by whoever
    // supplies the provider.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(SettingsFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
