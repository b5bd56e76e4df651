/*
 * Creates ContactListPresenter instances for Dagger from six providers, one per constructor
 * argument. get() asks every provider for a value each time it is called, so whether repositories
 * are shared depends on each provider's binding. create and the constructor only store the
 * providers. newContactListPresenter builds a presenter from values already in hand, without any
 * provider.
 */
package com.pelratra.android.module.contact.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.cdr.repository.CDRRepository;
import model.channel.repository.ChannelRepository;
import model.contact.repository.ContactRepository;
import model.user.repository.UserRepository;

@SuppressWarnings("all")
public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CDRRepository> cdrRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ContactListPresenter_Factory(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CDRRepository> cdrRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.cdrRepositoryProvider = cdrRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ContactListPresenter get() {
    // Argument order must match the presenter's constructor: router, then the account, CDR,
    // contact, channel and user repositories.
    return new ContactListPresenter(
        routerProvider.get(),
        accountRepositoryProvider.get(),
        cdrRepositoryProvider.get(),
        contactRepositoryProvider.get(),
        channelRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ContactListPresenter_Factory create(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CDRRepository> cdrRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ContactListPresenter_Factory(
        routerProvider,
        accountRepositoryProvider,
        cdrRepositoryProvider,
        contactRepositoryProvider,
        channelRepositoryProvider,
        userRepositoryProvider);
  }

  public static ContactListPresenter newContactListPresenter(RouterInterface router,
      AccountRepository accountRepository, CDRRepository cdrRepository,
      ContactRepository contactRepository, ChannelRepository channelRepository,
      UserRepository userRepository) {
    // As with get(), building the presenter subscribes to contactRepository.getContacts() inside
    // its constructor.
    return new ContactListPresenter(
        router,
        accountRepository,
        cdrRepository,
        contactRepository,
        channelRepository,
        userRepository);
  }
}
