/*
 * Supplies an AccountRepository built from the graph's AccountStore and network client. The method
 * has no scope, so each request builds a new repository.
 */
package com.pelratra.android.common.di.module;

import dagger.Provides;

import model.account.repository.AccountRepository;
import model.account.store.AccountStore;
import model.common.network.NetworkClientInterface;

@dagger.Module
public class AccountModule {

    @Provides
    AccountRepository accountRepository(AccountStore accountStore, NetworkClientInterface networkClient){
        return new AccountRepository(accountStore, networkClient);
    }
}
