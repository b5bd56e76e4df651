/*
 * Completes single sign-on after the web page reports accounts: didReceiveSSOAccounts parses the
 * JSON list, showAccountSelectorPopup picks an account (the only one, a previously saved one, or
 * the one chosen in a dialog), and didSelectAccount stores the token and SSO settings, sets the
 * current account, refreshes its details, fetches and stores the user, then either routes to
 * restart or finishes the parent view when refreshingToken is set. A failure in that sequence
 * hides loading and prints the stack trace.
 */
package com.pelratra.android.module.auth.presenter;

import android.app.AlertDialog;
import android.net.Uri;

import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.router.RouterInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.entity.AuthSSOEntity;
import model.authenticate.repository.AuthRepository;
import model.user.repository.UserRepository;

/**
 * Presenter for the AuthSSOActivity
 */
@PerActivity
public class AuthSSOPresenter extends BasePresenter<AuthSSOPresenter.ViewInterface> {

  private static final String TAG = "AuthSSO";

  // Model properties
  AuthRepository authRepository;
  AccountRepository accountRepository;
  UserRepository userRepository;

  // Parameters
  public String ssoType = "azure";
  /**
   * Chooses between restarting and closing the parent view once the user is stored; it must not be
   * null, because that check unboxes it.
   */
  public Boolean refreshingToken = false;


  @Inject
  public AuthSSOPresenter(RouterInterface router,
      AuthRepository authRepository,
      AccountRepository accountRepository,
      UserRepository userRepository) {
    super(router);

    this.authRepository = authRepository;
    this.accountRepository = accountRepository;
    this.userRepository = userRepository;
  }


  public void didReceiveSSOAccounts(String accountsJson) {
    // A null message is ignored and no dialog is shown.
    if (accountsJson == null) {
      return;
    }

    Gson gson = new Gson();

    // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
    // AuthSSOEntity objects instead of generic maps.
    Type listType = new TypeToken<List<AuthSSOEntity>>() {
    }.getType();

    List<AuthSSOEntity> accountList = gson.fromJson(accountsJson, listType);

    showAccountSelectorPopup(accountList);
  }

  public void showAccountSelectorPopup(List<AuthSSOEntity> accountList) {
    if (getView() == null) {
      return;
    }

    // With exactly one account, for example a list of 1, that account is selected without asking
    // and the method returns before any dialog is built.
    if (accountList.size() == 1) {
      didSelectAccount(accountList.get(0));
      return;
    }

    String savedSSOAccountId = authRepository.getSSOAccountId();

    // Convert account list to simple array of names, check if saved account exists
    ArrayList<CharSequence> accountNames = new ArrayList<CharSequence>();

    for (AuthSSOEntity account : accountList) {
      accountNames.add(account.getName());

      // The saved id is compared with each account's id, for example a saved "42" selects the
      // entry whose account id is "42".
      if (savedSSOAccountId != null && savedSSOAccountId.equals(account.getAccountId())) {
        didSelectAccount(account);
      }
    }

    // The names keep the order of accountList, so the position the dialog reports indexes
    // accountList directly.
    CharSequence[] accountListNames = accountNames.toArray(new CharSequence[accountNames.size()]);

    // The dialog needs the attached view's activity as its context, which is why the method first
    // checks that a view is attached.
    AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());

    builder.setTitle("Select an account")
        .setItems(accountListNames, (dialog, position) -> {
          AuthSSOEntity selectedAccount = accountList.get(position);
          didSelectAccount(selectedAccount);
        });

    builder.show();

  }

  public void didSelectAccount(AuthSSOEntity ssoAccount) {
    // The token and SSO settings are stored before the network steps start, so they stay set even
    // if a later step fails.
    authRepository.setAuthToken(ssoAccount.getAuthToken());
    authRepository.setSSOAuthentication(this.ssoType, ssoAccount.getAccountId());

    accountRepository.setCurrentAccountId(ssoAccount.getAccountId())
        .subscribe(response -> accountRepository.refreshCurrentAccountDetails()
            .subscribe(accountDetailResponse -> userRepository
                .getUserDetails(ssoAccount.getOwnerId(), ssoAccount.getAccountId())
                .subscribe(userEntity -> {
                  userRepository.setCurrentUser(userEntity);

                  // A normal sign-in routes to the restart URI; when refreshingToken is set, the
                  // parent view is closed instead.
                  if (!refreshingToken) {
                    showScreenForUri(Uri.parse("eylo://restart"));
                  } else {
                    // Checked because the view may have been detached while the requests ran.
                    if (getView() == null) {
                      return;
                    }

                    // Close the parent activity
                    getView().getParentView().finish();
                  }
                }, throwable -> {
                  if (getView() != null) getView().hideLoading();
                  throwable.printStackTrace();
                }), throwable -> {
              if (getView() != null) getView().hideLoading();
              throwable.printStackTrace();
            }), throwable -> {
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


  /**
   * getParentView is what gets finished after a token refresh; getParentActivity, from the parent
   * interface, serves the dialog and routing.
   */
  public interface ViewInterface extends BasePresenter.ViewInterface {

    void showLoading();

    void hideLoading();

    Activity getParentView();
  }
}
