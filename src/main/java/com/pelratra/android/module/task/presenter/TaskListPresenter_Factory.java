/*
 * Builds TaskListPresenter instances from four providers: a router and the account, user and task
 * repositories. get() takes one value from each provider and passes them to the constructor
 * through newTaskListPresenter, so each call yields a new presenter with its own empty task cache,
 * which also asks its task repository to update. create builds the factory from providers, and
 * newTaskListPresenter builds a presenter from values the caller already holds.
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
public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public TaskListPresenter_Factory(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // The argument order must match the constructor: router, account, user, task.
    return newTaskListPresenter(routerProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static TaskListPresenter_Factory create(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new TaskListPresenter_Factory(routerProvider, accountRepositoryProvider, userRepositoryProvider, taskRepositoryProvider);
  }

  public static TaskListPresenter newTaskListPresenter(RouterInterface routerInterface,
      AccountRepository accountRepository, UserRepository userRepository,
      TaskRepository taskRepository) {
    return new TaskListPresenter(routerInterface, accountRepository, userRepository, taskRepository);
  }
}
