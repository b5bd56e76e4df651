/*
 * Writes the account repository into a TaskListFragment from a provider. create wraps the
 * provider, and each injectMembers call fetches one repository and assigns it to the fragment's
 * field through injectAccountRepository.
 */
package com.pelratra.android.module.task.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public TaskListFragment_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new TaskListFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // Each injection calls get() again, so whether fragments share one repository depends on how
    // the provider is scoped.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(TaskListFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
