/*
 * Hosts the SSO web login. onCreate builds the auth, account and user repositories from the
 * application component and gives them to the presenter, then loads sso_url followed by the
 * provider name into a JavaScript-enabled WebView. The page's accounts JSON comes back through the
 * SSOInterface bridge and is passed to the presenter on the main thread. On a token refresh the
 * provider is read from the auth repository and replaces the static ssoProvider. ssoProvider and
 * presenter.ssoType must therefore be settled before the URL is built.
 */
package com.pelratra.android.module.auth.activitity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.databinding.ActivityAuthSsoBinding;
import com.pelratra.android.module.auth.interfaces.PostMessageSSOWebInterface;
import com.pelratra.android.module.auth.presenter.AuthSSOPresenter;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.user.repository.UserRepository;

/**
 * SSO login screen: the provider's page, loaded from sso_url, posts the accounts JSON to the
 * "SSOInterface" object, and the presenter signs in with the chosen account.
 */
public class AuthSSOActivity extends BaseActivity implements AuthSSOPresenter.ViewInterface {

  /**
   * Boolean extra: renew the token of the logged-in SSO user, then close.
   */
  public static final String EXTRA_REFRESHING_TOKEN = "refreshing_token";

  /**
   * Static, because AuthActivity sets it on an instance of its own before starting this screen.
   */
  static String ssoProvider;

  @Inject
  AuthRepository authRepository;

  private ActivityAuthSsoBinding binding;

  private AuthSSOPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each repository pairs its own store from the application component with the network client.
    authRepository = new AuthRepository(
        getApplicationComponent().authStore(),
        getApplicationComponent().networkClient()
    );

    AccountRepository accountRepository = new AccountRepository(
        getApplicationComponent().accountStore(),
        getApplicationComponent().networkClient()
    );

    UserRepository userRepository = new UserRepository(
        getApplicationComponent().userStore(),
        getApplicationComponent().networkClient()
    );

    // Content is set before the presenter and WebView setup, since both read views through
    // binding.
    binding = DataBindingUtil
        .setContentView(this, R.layout.activity_auth_sso);

    presenter = new AuthSSOPresenter(getRouter(), authRepository, accountRepository,
        userRepository);
    // Paired with detachView in onDestroy.
    presenter.attachView(this);

    // A missing extra means false, an ordinary sign-in.
    presenter.refreshingToken = getIntent().getBooleanExtra(EXTRA_REFRESHING_TOKEN, false);
    if (presenter.refreshingToken) {
      // On a refresh the provider comes from the stored SSO type and overwrites the static value,
      // so the URL and the presenter both use the logged-in user's provider.
      ssoProvider = authRepository.getSSOType();
    }
    // If neither AuthActivity nor a refresh has set the provider, this is null and string
    // concatenation puts "null" at the end of the URL.
    presenter.ssoType = ssoProvider;

    WebView webView = binding.webView;
    // The SSO page runs script, and the SSOInterface bridge is only reachable from JavaScript.
    webView.getSettings().setJavaScriptEnabled(true);
    // Keeps the provider's redirects in this view; the spinner runs until a page has loaded.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        hideLoading();
      }
    });
    // The page calls in on a WebView thread; the presenter runs on the main thread.
    webView.addJavascriptInterface(new PostMessageSSOWebInterface(accountsJson ->
        runOnUiThread(() -> presenter.didReceiveSSOAccounts(accountsJson))), "SSOInterface");

    // Shown before loadUrl so the spinner covers the wait until the first onPageFinished.
    showLoading();
    // The provider name is appended as-is: a sso_url ending in "/sso/" with provider "google"
    // loads ".../sso/google".
    webView.loadUrl(getString(R.string.sso_url) + ssoProvider);
  }

  @Override
  protected void onDestroy() {
    // Releases the presenter's hold on this view before the activity is torn down.
    presenter.detachView();
    super.onDestroy();
  }


  //region Presenter View Interface

  @Override
  public void showLoading() {
    // The presenter and onPageFinished both toggle this same view.
    binding.loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.loadingView.setVisibility(View.GONE);
  }

  @Override
  public Activity getParentView() {
    // The activity serves the presenter as both its parent view and its parent activity.
    return this;
  }

  @Override
  public Activity getParentActivity() {
    return this;
  }

  //endregion
}
