/*
 * Supplies ConversationPresenter instances through Dagger's Factory interface. It holds one
 * provider per constructor dependency and builds a new presenter from their current values on each
 * get() call.
 */
package com.pelratra.android.module.chat.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public ConversationPresenter_Factory(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ConversationPresenter get() {
    // The argument order is router, account, user, then chat repository. It must match the
    // ConversationPresenter constructor, and it differs from the list presenter's order.
    return new ConversationPresenter(
        routerProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        chatRepositoryProvider.get());
  }

  /**
   * Static form of the constructor. It wraps the providers without calling them.
   */
  public static ConversationPresenter_Factory create(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ConversationPresenter_Factory(
        routerProvider, accountRepositoryProvider, userRepositoryProvider, chatRepositoryProvider);
  }

  /** Proxies {@link ConversationPresenter#ConversationPresenter}. */
  public static ConversationPresenter newConversationPresenter(
      RouterInterface router,
      AccountRepository accountRepository,
      UserRepository userRepository,
      ChatRepository chatRepository) {
    // Builds the presenter directly from resolved dependencies, without touching any provider.
    return new ConversationPresenter(router, accountRepository, userRepository, chatRepository);
  }
}
