/*
 * Supplies ConversationListPresenter instances through Dagger's Factory interface. The four
 * providers are stored when the factory is built, and each get() call asks every provider for a
 * value and builds a new presenter from them.
 */
package com.pelratra.android.module.chat.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers. None is queried here, so every lookup waits until get() runs.
   */
  public ConversationListPresenter_Factory(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConversationListPresenter get() {
    // A new presenter is built on every call. The arguments follow the list presenter's
    // constructor order: router, account, chat, then user repository. That order differs from
    // ConversationPresenter's, so check it against the constructor whenever either signature
    // changes.
    return new ConversationListPresenter(
        routerProvider.get(),
        accountRepositoryProvider.get(),
        chatRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Static form of the constructor. It wraps the four providers without reading any of them.
   */
  public static ConversationListPresenter_Factory create(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConversationListPresenter_Factory(
        routerProvider, accountRepositoryProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  /** Proxies {@link ConversationListPresenter#ConversationListPresenter}. */
  public static ConversationListPresenter newConversationListPresenter(
      RouterInterface router,
      AccountRepository accountRepository,
      ChatRepository chatRepository,
      UserRepository userRepository) {
    // Builds the presenter straight from dependencies that are already resolved, so no provider is
    // involved.
    return new ConversationListPresenter(
        router, accountRepository, chatRepository, userRepository);
  }
}
