/*
 * Shows a dialer screen and places calls from it. onCreateView inflates the bound layout.
 * onViewCreated then builds the account component, creates the repositories from the application
 * component, constructs a PhonePresenter, wires the dialer and call button, and attaches itself as
 * the presenter's view before asking for Bluetooth permission and checking the device's
 * call-forward number. onResume turns Wi-Fi back on when a static flag says it was turned off, and
 * starts the SIP service. onDestroy detaches the presenter and drops it and the binding. Every
 * cast of getActivity() to MainActivity means the fragment must be hosted by MainActivity.
 */
package com.pelratra.android.module.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.HasComponent;
import com.pelratra.android.common.di.component.AccountComponent;
import com.pelratra.android.common.di.component.DaggerAccountComponent;
import com.pelratra.android.common.di.module.ActivityModule;
import com.pelratra.android.common.fragment.BaseFragment;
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

public class PhoneFragment extends BaseFragment implements PhonePresenter.ViewInterface, Dialer.Listener, HasComponent<AccountComponent> {
    Intent intent;

    @Inject AccountRepository accountRepository;
    @Inject DeviceRepository deviceRepository;

    private AccountComponent accountComponent;

    private FragmentPhoneBinding binding;
    private PhonePresenter presenter;

    ConnectivityHelper mConnectivityHelper;
    JsonStorage mJsonStorage;

    /**
     * Preference key under which the raw digits typed in the dialer are saved after a call is
     * placed.
     */
    public static final String LAST_DIALED = "last_dialed";

    DialHelper mDialHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // binding is kept so the dialer and call button can be reached later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds accountComponent first; getComponent returns null until this has run.
        initializeInjector();

        // Build repositories from the application component's stores and network client
        DeviceRepository deviceRepository = new DeviceRepository(Application.get().getApplicationComponent().deviceStore(), Application.get().getApplicationComponent().networkClient());
        AccountRepository accountRepository = new AccountRepository(Application.get().getApplicationComponent().accountStore(), Application.get().getApplicationComponent().networkClient());

        // The presenter gets the locally built repositories, not the injected fields of the same
        // names.
        presenter = new PhonePresenter(getRouter(), accountRepository, deviceRepository);
        mDialHelper = DialHelper.fromActivity(getActivity());
        binding.dialer.setListener(this);
        binding.buttonCallFab.setOnClickListener((btn) -> didClickCallButton());
        // The view must be attached before requestBluetoothPermission, which returns early when no
        // view is attached.
        presenter.attachView(this);
        presenter.requestBluetoothPermission();
        presenter.checkRequiredInformation(getActivity());
    }

    @Override
    public void onDestroy() {
        // presenter is only set in onViewCreated, so it is null if the view was never created, and
        // it is nulled here so a second call does nothing.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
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
        // restore wifi if it was turned off earlier
        if(ConnectivityHelper.mWifiKilled) {
            // Wi-Fi is switched back on and the flag cleared, so the restore happens once for each
            // time Wi-Fi was turned off.
            mConnectivityHelper.useWifi(getActivity(), true);
            ConnectivityHelper.mWifiKilled = false;
        }

        ((MainActivity)getActivity()).startSipService();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Activity getParentActivity() {
        // Throws ClassCastException if the host activity is not a MainActivity.
        return ((MainActivity) getActivity()).getMainActivity();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    void didClickCallButton() {
        String phoneNumber = binding.dialer.getNumber();
        // The formatted number is what gets dialed; the raw number is what is checked and saved.
        String formattedPhoneNumber = PhoneNumberUtils.format(phoneNumber);

        // Only an empty string fails this test: it shows a toast and nothing is dialed or saved.
        if (phoneNumber.length() < 1) {
            Toast.makeText(getActivity(), getString(R.string.dialer_invalid_number), Toast.LENGTH_LONG).show();
        } else {
            mDialHelper.callNumber(formattedPhoneNumber, "");
            // Saved only after callNumber has been called, so a rejected empty number never
            // overwrites the last dialed value.
            Application.get().getApplicationComponent().preferencesInterface().putString(LAST_DIALED, phoneNumber);
        }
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

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void handleIntent() {
    }

    private void initializeInjector() {
        // Combines the application component with an activity module bound to the current
        // activity.
        this.accountComponent = DaggerAccountComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build();
    }

    @Override
    public AccountComponent getComponent() {
        return accountComponent;
    }
}
