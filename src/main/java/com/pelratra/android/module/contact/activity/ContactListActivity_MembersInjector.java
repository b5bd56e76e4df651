/*
 * Injects a ContactListActivity's dependencies from two providers: the router through
 * BaseActivity's injector and the account repository directly. injectMembers fetches one value
 * from each provider per call, the router first, and writes them onto the instance; the static
 * create and injectAccountRepository methods let an injection component use it without a
 * constructor call.
 */
package com.pelratra.android.module.contact.activity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;

public final class ContactListActivity_MembersInjector implements MembersInjector<ContactListActivity> {

    private final Provider<RouterInterface> routerProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;


    public ContactListActivity_MembersInjector(
            Provider<RouterInterface> routerProvider,
            Provider<AccountRepository> accountRepositoryProvider) {
        this.routerProvider = routerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static MembersInjector<ContactListActivity> create(
            Provider<RouterInterface> routerProvider,
            Provider<AccountRepository> accountRepositoryProvider) {
        // Static factory taking the same two providers as the constructor.
        return new ContactListActivity_MembersInjector(routerProvider, accountRepositoryProvider);
    }

    @Override
    public void injectMembers(ContactListActivity instance) {
        // The router is set through BaseActivity's injector, so the base class's field is filled
        // before this class's own field.
        BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }

    public static void injectAccountRepository(ContactListActivity instance, AccountRepository accountRepository) {
        // Writes the field directly, which needs ContactListActivity.accountRepository to be
        // visible in this package rather than private.
        instance.accountRepository = accountRepository;
    }
}
