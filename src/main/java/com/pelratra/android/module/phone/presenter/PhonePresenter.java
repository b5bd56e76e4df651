/*
 * Runs the phone screen's startup checks. It asks for Bluetooth permission at most once per
 * presenter, and when the stored device has no call-forward number it shows a non-cancelable input
 * dialog whose OK button sends the entered number through DeviceHelper. requestBluetoothPermission
 * needs an attached view, while checkRequiredInformation only uses the given context.
 */
package com.pelratra.android.module.phone.presenter;

import android.content.Context;
import android.net.Uri;

import com.pelratra.android.R;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.interfaces.Completion;
import com.pelratra.android.common.permissions.BluetoothPermission;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.phone.helper.DeviceHelper;
import com.pelratra.android.router.RouterInterface;
import com.kongzue.dialogx.dialogs.InputDialog;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.device.entity.DeviceEntity;
import model.device.repository.DeviceRepository;

/**
 * A class for retrieving and interfacing with repository data.
 */
@PerActivity
public class PhonePresenter extends BasePresenter<PhonePresenter.ViewInterface> {

    private static final String TAG = "Phone";
    /**
     * Cleared after the first request, so later calls on the same presenter never ask again; the
     * fragment builds a new presenter each time its view is created.
     */
    private boolean mAskForPermission = true;

    AccountRepository accountRepository;

    DeviceRepository deviceRepository;

    @Inject
    public PhonePresenter(RouterInterface router, AccountRepository accountRepository, DeviceRepository deviceRepository) {
        super(router);
        this.accountRepository = accountRepository;
        this.deviceRepository = deviceRepository;
    }

    public void requestBluetoothPermission() {
        // Without a view there is no activity to check or request the permission from.
        if (getView() == null) {
            return;
        }

        // Ask for the bluetooth permission once, while it is missing
        if(!BluetoothPermission.hasPermission(getView().getParentActivity()) && mAskForPermission) {
            mAskForPermission = false;
            BluetoothPermission.askForPermission(getView().getParentActivity());
        }
    }

    public void showScreenForUri(Uri uri) {
        getRouter().openUri(getView().getParentActivity(), uri);
    }

    public void checkRequiredInformation(Context context) {

        // With no stored device details, no dialog is shown at all.
        DeviceEntity deviceEntity = deviceRepository.getCurrentDeviceDetails();
        if (deviceEntity != null) {

            // A non-empty number skips the dialog; a null call-forward, a null number or ""
            // (length 0) all fall through to show it.
            if (deviceEntity.getCallForward() != null && deviceEntity.getCallForward().getNumber() != null) {
                if (deviceEntity.getCallForward().getNumber().length() > 0) {
                    return;
                }
            }

            // The arguments are title, message, OK text, cancel text and initial input, which
            // starts empty.
            InputDialog updateNumberDialog =
                    new InputDialog(
                            context.getString(R.string.popup_required_information_title),
                            context.getString(R.string.popup_required_information_description),
                            context.getString(R.string.settings_update),
                            "Cancel",
                            "")
                            .setCancelable(false);

            updateNumberDialog.setCancelable(false)
                    // true keeps the dialog open: a short number is refused, a valid one closes it
                    // when the update answers.
                    .setOkButton((baseDialog, v, inputStr) -> {
                        this.didClickSaveInformationButton(inputStr, updateNumberDialog);
                        return true;
                    })
                    .setInputHintText(context.getString(R.string.popup_required_information_phone_number))
                    .setAutoShowInputKeyboard(false)
                    .setCancelable(false);

            updateNumberDialog.setCancelButtonClickListener((dialog, v) -> {
                return false;
            });

            updateNumberDialog.setOnBackPressedListener(dialog -> {
                return false;
            });

            updateNumberDialog.setCancelButton("");

            updateNumberDialog.show();
        }
    }

    public boolean didClickSaveInformationButton(String phoneNumber, InputDialog updateNumberDialog) {

        // Counts characters, not digits: "555123" (6) is refused and nothing is sent, while
        // "555-123-45" (10) passes.
        if (phoneNumber.length() < 10) {
            return false;
        }

        // Both outcomes dismiss the dialog, so it closes once the update answers whether or not it
        // worked.
        DeviceHelper.updateCallForward(true, phoneNumber, accountRepository, deviceRepository, new Completion<DeviceEntity>() {
            @Override
            public void onSuccess(DeviceEntity results) {
                updateNumberDialog.dismiss();
            }

            @Override
            public void onFailure(Exception error) {
                updateNumberDialog.dismiss();
            }
        });

        // The OK handler ignores this value and always returns true.
        return true;
    }

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void showLoading();
        void hideLoading();
    }
}
