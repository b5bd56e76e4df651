/*
 * Call-forwarding settings screen: it builds account and user repositories, gives them to a
 * ForwardingPresenter, attaches itself and asks for the user's info at creation. The presenter
 * answers through setCallForwardingSettings, which resets the form, re-enables Save and copies the
 * call-forward entry into the switches and number field. Clicking Save sends the enabled flag, the
 * number and the keypress and caller-ID flags back to the presenter. The button then stays
 * disabled until the next setCallForwardingSettings call.
 */
package com.pelratra.android.module.settings.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.databinding.ActivityCallForwardingBinding;
import com.pelratra.android.module.settings.presenter.ForwardingPresenter;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;

import model.account.repository.AccountRepository;
import model.user.entity.CallForwardEntity;
import model.user.repository.UserRepository;

public class ForwardingActivity extends BaseActivity implements ForwardingPresenter.ViewInterface {
    private ActivityCallForwardingBinding binding;
    private ForwardingPresenter presenter;

    AccountRepository accountRepository;

    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        // The binding is created before the toolbar is installed and before the presenter can
        // reach setCallForwardingSettings, which writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_forwarding);
        setSupportActionBar(binding.toolbar);

        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new ForwardingPresenter(getRouter(), this, accountRepository, userRepository);

        binding.saveButton.setOnClickListener(v -> didClickUpdateButton());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Attaching precedes refreshUserInfo so the answer can reach setCallForwardingSettings.
        presenter.attachView(this);
        presenter.refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the binding is cleared, so no later callback writes
        // into a null binding.
        presenter.detachView();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleIntent(Intent intent) {

    }

    private void initializeInjector() {

    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    private void didClickUpdateButton() {
        // Save stays disabled after a click until setCallForwardingSettings runs again, which
        // blocks repeated submits while the update is pending.
        binding.saveButton.setEnabled(false);

        presenter.didClickUpdateButton(
              binding.enableCallForwardingSwitchButton.isChecked(),
              binding.callForwardingNumber.getText().toString(),
              binding.requireKeyPressSwitchButton.isChecked(),
              binding.keepOriginalCallerIdSwitchButton.isChecked()
        );
    }

    @Override
    public void setCallForwardingSettings(UserViewModel userViewModel) {
        // Clearing first means a user without a call-forward entry sees a blank form rather than
        // values left over from an earlier load.
        clearForm();
        // Save is re-enabled here even when the early return below fires, which ends the lock set
        // in didClickUpdateButton.
        binding.saveButton.setEnabled(true);

        if(userViewModel.getCallForward() == null) {
            return;
        }

        CallForwardEntity callForwardEntity = userViewModel.getCallForward();

        binding.enableCallForwardingSwitchButton.setChecked(callForwardEntity.isEnabled());
        binding.callForwardingNumber.setText(callForwardEntity.getNumber());
        binding.requireKeyPressSwitchButton.setChecked(callForwardEntity.isRequireKeypress());
        binding.keepOriginalCallerIdSwitchButton.setChecked(callForwardEntity.isKeepCallerId());
    }

    /**
     * Blank state: all three switches off and an empty number field.
     */
    public void clearForm() {
        binding.enableCallForwardingSwitchButton.setChecked(false);
        binding.callForwardingNumber.setText("");
        binding.requireKeyPressSwitchButton.setChecked(false);
        binding.keepOriginalCallerIdSwitchButton.setChecked(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
