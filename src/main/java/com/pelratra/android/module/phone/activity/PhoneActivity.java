/*
 * Shows the dial pad, builds an account-scoped Dagger component for this screen, and connects the
 * dialer and call button to a PhonePresenter. A tap on the call button reads the typed number and
 * formats it. If the activity was started with EXTRA_RETURN_AS_RESULT, it returns the formatted
 * number to the caller. Otherwise it dials the formatted number through DialHelper and saves the
 * raw number under LAST_DIALED in the application preferences. onResume calls useWifi(this, true)
 * when the static ConnectivityHelper.mWifiKilled flag is set, then clears that flag.
 */
package com.pelratra.android.module.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AccountComponent;
import com.pelratra.android.common.di.component.DaggerAccountComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.utils.ConnectivityHelper;
import com.pelratra.android.common.utils.DialHelper;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.PhoneNumberUtils;
import com.pelratra.android.common.views.Dialer;
import com.pelratra.android.databinding.FragmentPhoneBinding;
import com.pelratra.android.module.phone.presenter.PhonePresenter;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.device.repository.DeviceRepository;

/**
 * This is the main dial-pad for making outbound calls.
 */

public class PhoneActivity extends BaseActivity implements PhonePresenter.ViewInterface, Dialer.Listener,
        HasComponent<AccountComponent> {

    /**
     * When the launching intent sets this extra to true, the call button hands the number back
     * through setResult instead of dialing.
     */
    public static final String EXTRA_RETURN_AS_RESULT = "EXTRA_RETURN_AS_RESULT";
    /**
     * Result code passed to setResult; the number itself travels in the DIALED_NUMBER extra.
     */
    public static final int RESULT_DIALED_NUMBER = 1;

    /**
     * Preferences key that holds the unformatted text of the last number dialed from this screen.
     */
    public static final String LAST_DIALED = "last_dialed";

    /**
     * initializeInjector overwrites accountRepository with the account component's instance.
     * deviceRepository is never assigned in this class, so the presenter gets whatever injection
     * put there.
     */
    @Inject
    AccountRepository accountRepository;
    @Inject
    DeviceRepository deviceRepository;

    private AccountComponent accountComponent;

    private PhonePresenter presenter;
    private FragmentPhoneBinding binding;
    /**
     * setIntent stores into this field without calling super, so getIntent, which isForTransfer
     * reads, keeps returning the intent that started the activity.
     */
    Intent intent;

    ConnectivityHelper mConnectivityHelper = new ConnectivityHelper();
    JsonStorage mJsonStorage;

    DialHelper mDialHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the dialer and call button are wired below.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_phone);

        // Must run before the presenter is built, because it supplies the accountRepository passed
        // to it.
        initializeInjector();

        //Presenter setup
        presenter = new PhonePresenter(getRouter(), accountRepository, deviceRepository);
        mDialHelper = DialHelper.fromActivity(this);

        binding.dialer.setListener(this);

        binding.buttonCallFab.setOnClickListener(view -> didClickCallButton());

        // The view is attached only after both listeners are set. onDestroy detaches it and drops
        // the presenter and binding references.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detach comes before the reference is cleared, so the presenter stops calling back into
        // this view.
        presenter.detachView();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared by all instances. Wi-Fi is re-enabled once and the flag is
        // cleared, so later resumes skip this branch until something sets the flag again.
        if (ConnectivityHelper.mWifiKilled) {
            mConnectivityHelper.useWifi(this, true);
            ConnectivityHelper.mWifiKilled = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void handleIntent() {
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Activity getParentActivity() {
        return this;
    }

    /**
     * The raw dialer text decides validity: an empty string shows the invalid-number toast, and
     * any other length continues. The formatted form is what gets returned or dialed, while the
     * raw form is what gets saved.
     */
    void didClickCallButton() {
        String number = binding.dialer.getNumber();
        String formattedNumber = PhoneNumberUtils.format(number);
        if (number.length() < 1) {
            Toast.makeText(this, getString(R.string.dialer_invalid_number),
                    Toast.LENGTH_LONG).show();
        } else {
            if (isForTransfer()) {
                Intent data = new Intent();
                // The caller receives result code RESULT_DIALED_NUMBER and reads the formatted
                // number from the DIALED_NUMBER extra.
                data.putExtra("DIALED_NUMBER", formattedNumber);
                setResult(RESULT_DIALED_NUMBER, data);
                finish();
            } else {
                // The number is saved only on the dialing path, so picking a number for a transfer
                // does not change LAST_DIALED.
                mDialHelper.callNumber(formattedNumber, "");
                //save last dialed number

                Application.get()
                        .getApplicationComponent()
                        .preferencesInterface().putString(LAST_DIALED, number);
            }
        }
    }

    private boolean isForTransfer() {
        // Defaults to false, so a launch without the extra dials directly.
        return getIntent().getBooleanExtra(EXTRA_RETURN_AS_RESULT, false);

    }

    @Override
    public void digitWasPressed(String digit) {

    }

    @Override
    public void exitButtonWasPressed() {

    }

    @Override
    public void numberWasChanged(String number) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // MARK: - Dependency Injection

    private void initializeInjector() {
        // Builds the account component on top of the application component, with an ActivityModule
        // bound to this activity. getComponent hands out this same instance through HasComponent.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // Replaces any injected accountRepository with the component's instance; deviceRepository
        // is left untouched.
        this.accountRepository = this.accountComponent.accountRepository();
    }

    @Override
    public AccountComponent getComponent() {
        // Null until onCreate has run initializeInjector.
        return accountComponent;
    }
}
