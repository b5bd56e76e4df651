/*
 * Drives the advanced settings screen, combining two local preference flags with the current
 * device's call forward data. refreshSettings loads the device and the flags and pushes them to
 * the view. didClickUpdateButton saves the flags, sends a device call forward update for the
 * current account, and re-renders when the update answers. The remaining handlers pass the
 * activity to the battery optimisation prompt and the system alert permission prompt.
 */
package com.pelratra.android.module.settings.presenter;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.common.utils.BatteryOptimizationManager;
import com.pelratra.android.common.utils.PermissionManager;
import com.pelratra.android.common.utils.PreferencesWrapper;
import com.pelratra.android.module.settings.activity.AdvancedActivity;
import com.pelratra.android.router.RouterInterface;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.device.entity.DeviceEntity;
import model.device.repository.DeviceRepository;
import model.user.entity.CallForwardEntity;
import model.user.repository.UserRepository;
import model.user.request.UpdateCallForwardRequest;

@PerActivity
public class AdvancedPresenter extends BasePresenter<AdvancedPresenter.ViewInterface> {

    private static final String TAG = "Forwarding";

    private final AdvancedActivity mActivity;

    private PreferencesWrapper preferencesWrapper;
    private AccountRepository accountRepository;
    private UserRepository userRepository;
    private DeviceRepository deviceRepository;

    /**
     * Holds the last device read from the repository or returned by an update. updateView reads
     * its call forward, so this must be set before updateView is reached with a view attached.
     */
    DeviceEntity deviceEntity;
    boolean use4G = false;
    boolean stunEnabled = false;

    public AdvancedPresenter(RouterInterface router, AdvancedActivity activity, AccountRepository accountRepository, UserRepository userRepository, DeviceRepository deviceRepository) {
        super(router);
        this.mActivity = activity;
        this.preferencesWrapper = new PreferencesWrapper(activity);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
    }

    private void updateView() {
        if (getView() == null) {
            return;
        }

        // The click2Dial flag and the number both come from the device's call forward, while use4G
        // and stunEnabled come from the cached preference fields.
        getView().setSettings(this.use4G, deviceEntity.getCallForward().isClick2Dial(), deviceEntity.getCallForward().getNumber(), this.stunEnabled);
    }

    /**
     * The device details are read before the preference flags; updateView runs once inside
     * refreshDeviceInfo and again at the end with the fresh flags.
     */
    public void refreshSettings() {
        refreshDeviceInfo();

        use4G = preferencesWrapper.has3GEnabled();
        stunEnabled = preferencesWrapper.hasStunEnabled();

        updateView();
    }

    public void didClickUpdateButton(boolean use4G, boolean isClick2DialEnabled, String number, boolean stunEnabled) {
        // Local preferences are stored before the device call forward update is sent
        preferencesWrapper.set3GEnabled(use4G);
        preferencesWrapper.setStunEnabled(stunEnabled);

        CallForwardEntity callForwardEntity = new CallForwardEntity();
        // The single isClick2DialEnabled input sets both enabled and click2Dial. Keypress and
        // caller ID retention are always sent as false from this screen.
        callForwardEntity.setEnabled(isClick2DialEnabled);
        callForwardEntity.setNumber(number);
        callForwardEntity.setRequireKeypress(false);
        callForwardEntity.setKeepCallerId(false);
        callForwardEntity.setClick2Dial(isClick2DialEnabled);

        UpdateCallForwardRequest request = new UpdateCallForwardRequest();
        request.setCallForward(callForwardEntity);

        // The device update is keyed by the current account's id.
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        deviceRepository.updateDeviceCallForward(accountEntity.getId(), request)
                .subscribe(deviceRepositoryEntity -> {
                    this.deviceEntity = deviceRepositoryEntity;
                    updateView();
                }, e -> {
                    e.printStackTrace();
                    updateView();
                });

        // Runs right after subscribing and re-reads the stored device and the just-saved flags.
        // Whenever the update answers, its result replaces deviceEntity and is rendered again.
        refreshSettings();
    }

    public void didClickIgnoreBatteryManager() {
        new BatteryOptimizationManager(mActivity).prompt(mActivity, false);
    }

    public void didClickSystemAlertPermission() {
        PermissionManager.promptSystemAlertPermission(mActivity);
    }

    public void refreshDeviceInfo() {
        deviceEntity = deviceRepository.getCurrentDeviceDetails();
        updateView();
    }

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setSettings(boolean use4G, boolean isClick2DialEnabled, String callForwardingNumber, boolean stunEnabled);
    }
}
