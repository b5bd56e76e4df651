/*
 * Runs the username, password and account-name login screen and passes each user action to an
 * AuthPresenter that onCreate builds itself, using the activity's AuthComponent and two
 * repositories made from application-component stores and the network client. The presenter is
 * attached before prefill is requested and before the launch intent is routed, so its callbacks
 * can reach this view during onCreate. onNewIntent routes later URIs the same way. On destroy the
 * presenter is detached and both presenter and binding are dropped.
 */
package com.pelratra.android.module.auth.activitity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AuthComponent;
import com.pelratra.android.common.di.component.DaggerAuthComponent;
import com.pelratra.android.databinding.ActivityAuthBinding;
import com.pelratra.android.module.auth.presenter.AuthPresenter;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.user.repository.UserRepository;

public class AuthActivity extends BaseActivity
    implements AuthPresenter.ViewInterface, HasComponent<AuthComponent> {

  @Inject
  AuthRepository authRepository;

  private ActivityAuthBinding binding;

  private AuthPresenter presenter;
  private AuthComponent authComponent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the presenter is built below, which reads authRepository from the component;
    // getComponent() returns null until this has run.
    initializeInjector();

    AccountRepository accountRepository = new AccountRepository(
        getApplicationComponent().accountStore(),
        getApplicationComponent().networkClient()
    );

    UserRepository userRepository = new UserRepository(
        getApplicationComponent().userStore(),
        getApplicationComponent().networkClient()
    );

    // The binding must exist before the click listeners are wired and before presenter callbacks
    // such as setCredentials or showLoading write to it.
    binding = DataBindingUtil
        .setContentView(this, R.layout.activity_auth);

    presenter = new AuthPresenter(getRouter(), getComponent().authRepository(), accountRepository,
        userRepository);

    // Attach before preFillCredentials and handleIntent, because the presenter's methods return
    // early when no view is attached.
    presenter.attachView(this);

    binding.authenticateButton.setOnClickListener(view -> didClickAuthButton());

    // This button always passes the fixed provider string "azure".
    binding.authenticateSSOButton.setOnClickListener(view -> didClickAuthSSOButton("azure"));

    presenter.preFillCredentials();

    // Handles the URI that launched the activity; URIs sent to an already running instance arrive
    // through onNewIntent.
    handleIntent(getIntent());
  }

  @Override
  protected void onDestroy() {
    // Detaching first makes the presenter's getView() checks fail, so request callbacks that
    // finish later skip the UI instead of touching a released binding.
    presenter.detachView();
    presenter = null;

    binding = null;
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent newIntent) {
    super.onNewIntent(newIntent);

    handleIntent(newIntent);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Reads the three fields exactly as typed, with no trimming or emptiness check; an empty field
   * is passed on as an empty string, and any validation is left to the presenter and repository.
   */
  private void didClickAuthButton() {
    EditText usernameView = binding.usernameTextView;
    EditText passwordView = binding.passwordTextView;
    EditText accountNameView = binding.accountNameTextView;

    String username = usernameView.getText().toString();
    String password = passwordView.getText().toString();
    String accountName = accountNameView.getText().toString();

    presenter.authenticate(username, password, accountName);
  }

  private void didClickAuthSSOButton(String ssoProvider) {
    // The instance is used here only for its class when the explicit intent is built.
    AuthSSOActivity activity = new AuthSSOActivity();
    activity.ssoProvider = ssoProvider;

    Intent intent = new Intent(this, activity.getClass());
    startActivity(intent);
  }


  //region Navigation

  private void handleIntent(Intent intent) {
    // A null intent or one without a data URI leaves the screen as it is; only an intent carrying
    // a URI is routed through the presenter.
    if (intent == null) {
      return;
    }

    Uri data = intent.getData();

    if (data != null) {
      presenter.showScreenForUri(data);
    }
  }

  //endregion


  //region Presenter View Interface

  @Override
  public void showLoading() {
    // Shown when authentication starts; the presenter hides it only on its failure paths, because
    // success routes away.
    binding.loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    binding.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void setCredentials(String username, String password, String accountName) {
    binding.usernameTextView.setText(username);
    binding.passwordTextView.setText(password);
    binding.accountNameTextView.setText(accountName);
  }

  //endregion


  //region Initialize Injector

  /**
   * Initializes the dependency injection component for this activity. The
   * object graph will be a sub-graph of the application component with additional dependencies to
   * this specific activity.
   */
  private void initializeInjector() {
    // Builds the per-activity component on top of the application component and the activity
    // module; the result is stored in authComponent and returned by getComponent.
    this.authComponent = DaggerAuthComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule()).build();
  }

  //endregion


  //region HasComponent Interface

  @Override
  public AuthComponent getComponent() {
    return authComponent;
  }

  //endregion


  //region HasParentActivity Interface

  @Override
  public Activity getParentActivity() {
    // The presenter uses this activity as the context when it asks the router to open a URI.
    return this;
  }

  //endregion


}
