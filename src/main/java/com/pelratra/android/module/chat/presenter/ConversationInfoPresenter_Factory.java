/*
 * Builds ConversationInfoPresenter instances for Dagger from four providers. get() asks each
 * provider for one value per call and passes them to a new presenter. The static create builds the
 * factory itself, and newConversationInfoPresenter builds a presenter straight from the given
 * values.
 */
package com.pelratra.android.module.chat.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.chat.repository.ChatRepository;
import model.user.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationInfoPresenter_Factory implements Factory<ConversationInfoPresenter> {
  // Each dependency is held as a provider and resolved only when get() runs.
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public ConversationInfoPresenter_Factory(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ConversationInfoPresenter get() {
    // The order is router, account, user, chat, the same as the constructor.
    // ConversationListPresenter takes chat before user, so keep each call matched to its own
    // constructor.
    return newConversationInfoPresenter(routerProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static ConversationInfoPresenter_Factory create(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ConversationInfoPresenter_Factory(routerProvider, accountRepositoryProvider, userRepositoryProvider, chatRepositoryProvider);
  }

  // Builds a presenter from values already in hand, with no providers involved.
  public static ConversationInfoPresenter newConversationInfoPresenter(RouterInterface router,
      AccountRepository accountRepository, UserRepository userRepository,
      ChatRepository chatRepository) {
    return new ConversationInfoPresenter(router, accountRepository, userRepository, chatRepository);
  }
}
