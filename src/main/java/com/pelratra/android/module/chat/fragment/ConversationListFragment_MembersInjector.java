/*
 * Sets the @Inject accountRepository field of a ConversationListFragment from a Provider. create
 * and the constructor store the provider, and injectMembers asks it for a value on each call.
 */
package com.pelratra.android.module.chat.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationListFragment_MembersInjector implements MembersInjector<ConversationListFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ConversationListFragment_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<ConversationListFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ConversationListFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(ConversationListFragment instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(ConversationListFragment instance,
      AccountRepository accountRepository) {
    // Writes the field directly, so accountRepository must stay non-private and this class must
    // stay in the fragment's package.
    instance.accountRepository = accountRepository;
  }
}
