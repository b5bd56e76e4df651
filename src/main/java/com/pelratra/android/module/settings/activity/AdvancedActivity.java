/*
 * Advanced settings screen: it builds account, user and device repositories from the application
 * component and hands them to an AdvancedPresenter. Each button click goes either to the presenter
 * or to the system. The presenter is attached and asked to refresh in onCreate, and it pushes
 * stored values back through setSettings. The switches and number field are read only when Save is
 * clicked. Becoming the default dialer goes through the system telecom screen, whose answer
 * arrives in onActivityResult.
 */
package com.pelratra.android.module.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.databinding.ActivityAdvancedBinding;
import com.pelratra.android.module.settings.presenter.AdvancedPresenter;

import model.account.repository.AccountRepository;
import model.device.repository.DeviceRepository;
import model.user.repository.UserRepository;

public class AdvancedActivity extends BaseActivity implements AdvancedPresenter.ViewInterface {
    private ActivityAdvancedBinding binding;
    private AdvancedPresenter presenter;
    /**
     * Request code that ties the default-dialer request started in didClickDefaultDialerButton to
     * its result in onActivityResult; onActivityResult ignores results with any other code.
     */
    private final int REQUEST_CODE_SET_DEFAULT_DIALER = 123;

    AccountRepository accountRepository;

    UserRepository userRepository;

    DeviceRepository deviceRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeInjector();
        // The binding must exist before the toolbar is installed and before the presenter can call
        // setSettings, which writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advanced);
        setSupportActionBar(binding.toolbar);

        // Each repository pairs its own store from the application component with the component's
        // network client, and the presenter receives all three repositories.
        accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());
        userRepository = new UserRepository(Application.get().getApplicationComponent().userStore(), Application.get().getApplicationComponent().networkClient());
        deviceRepository = new DeviceRepository(Application.get().getApplicationComponent().deviceStore(), Application.get().getApplicationComponent().networkClient());
        presenter = new AdvancedPresenter(getRouter(), this, accountRepository, userRepository, deviceRepository);

        binding.makeDefaultDialerButton.setOnClickListener(v -> didClickDefaultDialerButton());
        binding.saveButton.setOnClickListener(v -> didClickUpdateButton());
        binding.batteryOptimizationButton.setOnClickListener(v -> didClickRequestIgnoreBatteryManager());
        binding.systemAlertButton.setOnClickListener(v -> didClickRequestSystemAlertPermission());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Attaching comes before refreshSettings so the refreshed values have a view to land in.
        presenter.attachView(this);

        presenter.refreshSettings();
    }

    @Override
    protected void onDestroy() {
        // Detaching before the binding is cleared stops the presenter from writing into a view
        // whose fields are now null.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SET_DEFAULT_DIALER) {
            handleDefaultDialerCallback(resultCode);
        }
    }

    private void handleDefaultDialerCallback(int resultCode) {
        // Only RESULT_CANCELED counts as failure, so RESULT_OK or any other code shows "Success".
        String result = resultCode == RESULT_CANCELED ? "Failure" : "Success";
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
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
        // Save is disabled only while the presenter call runs and is enabled again as soon as it
        // returns; the four values are read at click time.
        binding.saveButton.setEnabled(false);

        presenter.didClickUpdateButton(
                binding.use4GSwitchButton.isChecked(),
                binding.useGSMSwitchButton.isChecked(),
                binding.callForwardingNumber.getText().toString(),
                binding.stunEnabledButton.isChecked()
        );

        binding.saveButton.setEnabled(true);
    }

    private void didClickDefaultDialerButton() {
        TelecomManager telecom = (TelecomManager) getParentActivity().getSystemService(Context.TELECOM_SERVICE);
        String defaultDialerPackageName = telecom.getDefaultDialerPackage();

        // String.equals on our own package name also returns false when the telecom service
        // reports no default (null), so the system prompt is shown in that case too.
        if (getPackageName().equals(defaultDialerPackageName)) {
            // Do nothing. Already the default...
        } else {
            // The system dialog asks the user to make this package the default dialer, and its
            // answer comes back through onActivityResult with the request code above.
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());

            startActivityForResult(intent, REQUEST_CODE_SET_DEFAULT_DIALER);
        }
    }

    private void didClickRequestIgnoreBatteryManager() {
        presenter.didClickIgnoreBatteryManager();
    }

    private void didClickRequestSystemAlertPermission() {
        presenter.didClickSystemAlertPermission();
    }

    @Override
    public void setSettings(boolean use4G, boolean useGSM, String callForwardingNumber, boolean stunEnabled) {
        // clearForm resets only the 4G and STUN switches, and the lines below then overwrite all
        // four fields anyway.
        clearForm();

        binding.use4GSwitchButton.setChecked(use4G);
        binding.useGSMSwitchButton.setChecked(useGSM);
        binding.stunEnabledButton.setChecked(stunEnabled);
        binding.callForwardingNumber.setText(callForwardingNumber);
    }

    public void clearForm() {
        binding.use4GSwitchButton.setChecked(false);
        binding.stunEnabledButton.setChecked(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
