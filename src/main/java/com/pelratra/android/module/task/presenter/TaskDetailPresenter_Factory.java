/*
 * Builds TaskDetailPresenter instances from four providers: a router and the account, user and
 * task repositories. get() takes one value from each provider and passes them to the constructor
 * through newTaskDetailPresenter, so each call yields a new presenter that also asks its task
 * repository to update. create builds the factory from providers, and newTaskDetailPresenter
 * builds a presenter from values the caller already holds.
 */
package com.pelratra.android.module.task.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.task.repository.TaskRepository;
import model.user.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public TaskDetailPresenter_Factory(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    // The argument order must match the constructor: router, account, user, task.
    return newTaskDetailPresenter(routerProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static TaskDetailPresenter_Factory create(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new TaskDetailPresenter_Factory(routerProvider, accountRepositoryProvider, userRepositoryProvider, taskRepositoryProvider);
  }

  public static TaskDetailPresenter newTaskDetailPresenter(RouterInterface routerInterface,
      AccountRepository accountRepository, UserRepository userRepository,
      TaskRepository taskRepository) {
    return new TaskDetailPresenter(routerInterface, accountRepository, userRepository, taskRepository);
  }
}
