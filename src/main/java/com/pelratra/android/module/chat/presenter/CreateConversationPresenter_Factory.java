/*
 * Supplies CreateConversationPresenter instances through Dagger's Factory interface. The four
 * providers are kept from construction, and each get() call reads all of them and returns a new
 * presenter.
 */
package com.pelratra.android.module.chat.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

public final class CreateConversationPresenter_Factory implements Factory<CreateConversationPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Only stores the providers. Each one is first queried when get() runs.
   */
  public CreateConversationPresenter_Factory(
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
  public CreateConversationPresenter get() {
    // The argument order is router, account, user, then chat repository, matching the
    // CreateConversationPresenter constructor. A new instance is returned on every call.
    return new CreateConversationPresenter(
        routerProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        chatRepositoryProvider.get());
  }

  /**
   * Static form of the constructor. It wraps the four providers without reading them.
   */
  public static CreateConversationPresenter_Factory create(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new CreateConversationPresenter_Factory(
        routerProvider, accountRepositoryProvider, userRepositoryProvider, chatRepositoryProvider);
  }

  /** Proxies {@link CreateConversationPresenter#CreateConversationPresenter}. */
  public static CreateConversationPresenter newCreateConversationPresenter(
      RouterInterface router,
      AccountRepository accountRepository,
      UserRepository userRepository,
      ChatRepository chatRepository) {
    // Builds the presenter from dependencies the caller has already resolved, without using any
    // provider.
    return new CreateConversationPresenter(
        router, accountRepository, userRepository, chatRepository);
  }
}
