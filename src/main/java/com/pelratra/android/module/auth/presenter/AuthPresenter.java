/*
 * Drives password login: authenticate shows loading, then runs four repository calls in sequence
 * (authenticate, set the current account id, refresh account details, fetch user details), each
 * started inside the previous success handler, and finally stores the user and routes to the
 * restart URI. A failure at any step hides loading and prints the stack trace; nothing else
 * reports it. preFillCredentials loads saved credentials into the view, and showScreenForUri opens
 * a URI through the router from the view's activity.
 */
package com.pelratra.android.module.auth.presenter;

import android.net.Uri;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.router.RouterInterface;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.user.repository.UserRepository;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the AuthActivity
 */
@PerActivity
public class AuthPresenter extends BasePresenter<AuthPresenter.ViewInterface> {

  private static final String TAG = "Auth";

  // Model properties
  AuthRepository authRepository;
  AccountRepository accountRepository;
  UserRepository userRepository;


  @Inject
  public AuthPresenter(RouterInterface router,
      AuthRepository authRepository,
      AccountRepository accountRepository,
      UserRepository userRepository) {
    super(router);

    this.authRepository = authRepository;
    this.accountRepository = accountRepository;
    this.userRepository = userRepository;
  }


  /**
   * Returns silently when no view is attached, so a call before attachView or after detachView
   * does nothing.
   */
  public void authenticate(String username, String password, String accountName) {
    if (getView() == null) {
      return;
    }

    getView().showLoading();

    authRepository.authenticate(username, password, accountName)
        // authorize answers on an io thread; the views are touched on the main thread.
        .observeOn(AndroidSchedulers.mainThread())

        .subscribe(authEntity -> {

          // Nesting sets the order: the account id from the auth result is stored before the
          // details refresh starts, and the user fetch then uses the owner and account ids from
          // that same result.
          accountRepository.setCurrentAccountId(authEntity.getAccountId())
              .subscribe(result -> accountRepository.refreshCurrentAccountDetails()

                  .subscribe(accountDetails -> {

                    userRepository.getUserDetails(authEntity.getOwnerId(), authEntity.getAccountId())
                        .subscribe(userEntity -> {
                              // The user is stored before routing; loading is not hidden on
                              // success because the restart route replaces the screen.
                              userRepository.setCurrentUser(userEntity);

                              // Restart the app.
                              showScreenForUri(Uri.parse("eylo://restart"));
                            },


                            throwable -> {
                              // Checked again because the view may have been detached while the
                              // request was running.
                              if (getView() != null) getView().hideLoading();
                              throwable.printStackTrace();
                            });
                  }, throwable -> {
                    if (getView() != null) getView().hideLoading();
                    throwable.printStackTrace();
                  }), throwable -> {
                if (getView() != null) getView().hideLoading();
                throwable.printStackTrace();
              });

        }, throwable -> {
          if (getView() != null) getView().hideLoading();
          throwable.printStackTrace();
        });
  }


  // Navigation

  public void showScreenForUri(Uri uri) {
    // Without an attached view there is no screen to open it from.
    if (getView() == null) {
      return;
    }
    getRouter().openUri(getView().getParentActivity(), uri);
  }


  public void preFillCredentials() {
    if (getView() == null) {
      return;
    }

    // A failure is ignored, so the fields keep whatever they already held.
    authRepository.getCredentials()
        .subscribe(credentials -> {
          getView().setCredentials(
              credentials.getUsername(), credentials.getPassword(), credentials.getAccountName());
        }, throwable -> {
          // nothing, just won't prefill
        });
  }


  /**
   * Implemented by the activity; getParentActivity, used for routing, comes from the parent
   * interface.
   */
  public interface ViewInterface extends BasePresenter.ViewInterface {

    void showLoading();

    void hideLoading();

    void setCredentials(String username, String password, String accountName);
  }
}
