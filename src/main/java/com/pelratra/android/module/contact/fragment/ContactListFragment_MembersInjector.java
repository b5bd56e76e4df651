/*
 * Sets the accountRepository field of a ContactListFragment from a provider, following Dagger's
 * MembersInjector contract.
 */
package com.pelratra.android.module.contact.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

@SuppressWarnings("all")
public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ContactListFragment_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ContactListFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // The provider is asked on every call, so its binding decides whether instances are shared.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(ContactListFragment instance,
      AccountRepository accountRepository) {
    // Writes the package-private field directly, which works because this class is in the
    // fragment's package.
    instance.accountRepository = accountRepository;
  }
}
