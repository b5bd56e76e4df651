/*
 * Dagger members injector for CDRListFragment. Each injectMembers call takes an AccountRepository
 * from its provider and writes it into the fragment's package-visible accountRepository field. The
 * static create and injectAccountRepository methods let a caller build the injector or set the
 * field directly.
 */
package com.pelratra.android.module.cdr.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

public final class CDRListFragment_MembersInjector implements MembersInjector<CDRListFragment> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    public CDRListFragment_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static MembersInjector<CDRListFragment> create(Provider<AccountRepository> accountRepositoryProvider) {
        return new CDRListFragment_MembersInjector(accountRepositoryProvider);
    }

    @Override
    public void injectMembers(CDRListFragment instance) {
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }

    public static void injectAccountRepository(CDRListFragment instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
