/*
 * Dagger factory that builds a CDRListPresenter from six providers, one for each constructor
 * argument. get asks each provider for a value once, in constructor order, and passes the results
 * to newCDRListPresenter, which calls the constructor. Because that constructor subscribes to the
 * record stream, each presenter returned by get has its own subscription. The static create and
 * newCDRListPresenter methods offer the same construction to callers that hold providers or plain
 * dependencies.
 */
package com.pelratra.android.module.cdr.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.cdr.repository.CDRRepository;
import model.contact.repository.ContactRepository;
import model.user.repository.UserRepository;

public final class CDRListPresenter_Factory implements Factory<CDRListPresenter> {
    /**
     * Providers are stored as they are, and nothing is fetched from them until get runs.
     */
    private final Provider<RouterInterface> routerProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<CDRRepository> cdrRepositoryProvider;

    private final Provider<ContactRepository> contactRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    public CDRListPresenter_Factory(Provider<RouterInterface> routerProvider,
                                    Provider<AccountRepository> accountRepositoryProvider,
                                    Provider<CDRRepository> cdrRepositoryProvider,
                                    Provider<ContactRepository> contactRepositoryProvider,
                                    Provider<UserRepository> userRepositoryProvider,
                                    Provider<AuthRepository> authRepositoryProvider) {
        this.routerProvider = routerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.cdrRepositoryProvider = cdrRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public CDRListPresenter get() {
        // Each call asks every provider again, so whether two presenters share a repository
        // depends on how each provider is scoped.
        return newCDRListPresenter(routerProvider.get(), accountRepositoryProvider.get(), cdrRepositoryProvider.get(), contactRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
    }

    /**
     * Static entry point that behaves like the constructor and takes the providers in the same
     * order.
     */
    public static CDRListPresenter_Factory create(Provider<RouterInterface> routerProvider,
                                                  Provider<AccountRepository> accountRepositoryProvider,
                                                  Provider<CDRRepository> cdrRepositoryProvider,
                                                  Provider<ContactRepository> contactRepositoryProvider,
                                                  Provider<UserRepository> userRepositoryProvider,
                                                  Provider<AuthRepository> authRepositoryProvider) {
        return new CDRListPresenter_Factory(routerProvider,
                accountRepositoryProvider,
                cdrRepositoryProvider,
                contactRepositoryProvider,
                userRepositoryProvider,
                authRepositoryProvider);
    }

    /**
     * Lets a caller that already holds the six dependencies build a presenter without providers.
     * The argument order matches the presenter's constructor: router, then the account, call
     * record, contact, user and auth repositories.
     */
    public static CDRListPresenter newCDRListPresenter(RouterInterface router,
                                                       AccountRepository accountRepository,
                                                       CDRRepository cdrRepository,
                                                       ContactRepository contactRepository,
                                                       UserRepository userRepository,
                                                       AuthRepository authRepository) {
        return new CDRListPresenter(router,
                accountRepository,
                cdrRepository,
                contactRepository,
                userRepository,
                authRepository);
    }
}
