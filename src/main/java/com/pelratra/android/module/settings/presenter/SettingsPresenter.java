/*
 * Runs the main settings screen. It builds a fixed six-entry menu, maps taps on that menu to
 * screens or actions, and keeps a user header in sync. Entries 0 to 2 open the profile, call
 * forwarding and advanced activities; entries 3 to 5 toggle do not disturb, rebuild the push
 * notification channel and confirm logout. Every action except showScreenForUri reads the parent
 * activity from the attached view and returns early when no view is attached. The do not disturb
 * toggle stores the returned user and then reuses refreshUserInfo to redraw the header.
 */
package com.pelratra.android.module.settings.presenter;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.common.activity.Activity;
import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.middleware.MiddlewareHelper;
import com.pelratra.android.common.permissions.MicrophonePermission;
import com.pelratra.android.common.permissions.PhonePermission;
import com.pelratra.android.common.permissions.ReadExternalStoragePermission;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.common.utils.PushNotificationUtil;
import com.pelratra.android.module.settings.activity.AdvancedActivity;
import com.pelratra.android.module.settings.activity.ForwardingActivity;
import com.pelratra.android.module.settings.activity.MyProfileActivity;
import com.pelratra.android.module.settings.viewmodels.SettingViewModel;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.router.RouterInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;
import model.user.request.UpdateDoNotDisturbRequest;

@PerActivity
public class SettingsPresenter extends BasePresenter<SettingsPresenter.ViewInterface> {

    private static final String TAG = "Phone";

    AccountRepository accountRepository;
    UserRepository userRepository;

    /**
     * The last user pushed to the header. It is null until refreshUserInfo runs, and while it is
     * null updateView renders nothing.
     */
    UserViewModel userInfo;

    @Inject
    public SettingsPresenter(RouterInterface router, AccountRepository accountRepository, UserRepository userRepository) {
        super(router);
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    /**
     * Rebuilds the view model from the repository's current user on every call, so after
     * setCurrentUser it shows the newly stored user.
     */
    public void refreshUserInfo() {
        UserEntity userEntity = userRepository.getCurrentUserDetails();
        this.userInfo = createViewModelForUserEntity(userEntity);
        updateView();
    }

    /**
     * Needs an attached view both to load strings and drawables from the parent activity and to
     * receive the list, so it does nothing when called before attachView.
     */
    public void initSettingsMenu() {
        if (getView() == null) {
            return;
        }

        // see item_setting.xml for the display box of each of the items below
        SettingViewModel myProfileItem = new SettingViewModel( // My Profile
                "my_profile",
                getView().getParentActivity().getString(R.string.settings_menu_item_my_profile),
                getView().getParentActivity().getDrawable(R.drawable.ic_person_outline_black));
        SettingViewModel callForwardingItem = new SettingViewModel( // Call Forwarding
                "call_forwarding",
                getView().getParentActivity().getString(R.string.settings_menu_item_call_forwarding),
                getView().getParentActivity().getDrawable(R.drawable.ic_phone_forwarded_black));
        SettingViewModel advancedItem = new SettingViewModel( // Advanced
                "advanced_settings",
                getView().getParentActivity().getString(R.string.settings_menu_item_advanced),
                getView().getParentActivity().getDrawable(R.drawable.ic_settings_black));
        SettingViewModel doNotDisturbItem = new SettingViewModel( // Do Not Disturb
                "do_not_disturb",
                getView().getParentActivity().getString(R.string.settings_menu_item_do_not_disturb),
                getView().getParentActivity().getDrawable(R.drawable.ic_block_black));
        SettingViewModel resetPushNotificationsItem = new SettingViewModel( // Reset Push Notifications
                "do_not_disturb",
                getView().getParentActivity().getString(R.string.settings_menu_item_reset_push_notifications),
                getView().getParentActivity().getDrawable(R.drawable.ic_message_black_24dp));
        SettingViewModel logoutItem = new SettingViewModel( // Logout
                "logout",
                getView().getParentActivity().getString(R.string.settings_menu_item_logout),
                getView().getParentActivity().getDrawable(R.drawable.ic_exit_to_app_black));

        // Insertion order is the contract with didClickSettingsItem: position 0 is My Profile and
        // position 5 is Logout. Reordering the items here means changing the switch cases too.
        List<SettingViewModel> items = new ArrayList<>();
        items.add(myProfileItem);
        items.add(callForwardingItem);
        items.add(advancedItem);
        items.add(doNotDisturbItem);
        items.add(resetPushNotificationsItem);
        items.add(logoutItem);

        getView().setSettingItems(items);
    }

    public void didClickSettingsItem(int index) {
        if (getView() == null) {
            return;
        }

        Intent intent;

        // Indices outside 0 to 5 match no case and are ignored.
        switch (index) {
            case 0:
                intent = new Intent(getView().getParentActivity(), MyProfileActivity.class);
                getView().getParentActivity().startActivity(intent);
                break;
            case 1:
                intent = new Intent(getView().getParentActivity(), ForwardingActivity.class);
                getView().getParentActivity().startActivity(intent);
                break;
            case 2:
                intent = new Intent(getView().getParentActivity(), AdvancedActivity.class);
                getView().getParentActivity().startActivity(intent);
                break;
            case 3:
                didClickDoNotDisturbButton();
                break;
            case 4:
                didClickResetPushNotificationsButton();
                break;
            case 5:
                showLogoutDialog();
                break;
        }
    }

    // Reset Push Notifications
    private void didClickResetPushNotificationsButton() {
        if (getView() == null) {
            return;
        }

        // Deletes the push channel and registers one freshly built by PushNotificationUtil. The
        // permission requests below are made only for permissions not yet granted.
        Activity activity = getView().getParentActivity();
        ((NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE)).deleteNotificationChannel(PushNotificationUtil.CHANNEL_ID);
        NotificationChannel channel = PushNotificationUtil.createNotificationChannel(activity);
        ((NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

        if (!PhonePermission.hasPermission(activity)) {
            PhonePermission.askForPermission(activity);
        }
        if (!MicrophonePermission.hasPermission(activity)) {
            MicrophonePermission.askForPermission(activity);
        }
        if (!ReadExternalStoragePermission.hasPermission(activity)) {
            ReadExternalStoragePermission.askForPermission(activity);
        }

        // The success dialog offers only an OK button, which just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
        builder.setMessage(R.string.dialog_reset_successful_message)
                .setTitle(R.string.dialog_reset_successful_title)
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Skips rendering when there is no view or no user info yet, so callers can invoke it at any
     * time.
     */
    private void updateView() {
        if (getView() == null) {
            return;
        }

        if (userInfo == null) {
            return;
        }

        getView().setUserInfo(this.userInfo);
    }

    /**
     * Logout happens only from the dialog's positive button. The dialog sets no negative button,
     * so dismissing it leaves all state untouched.
     */
    private void showLogoutDialog() {
        if (getView() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
        builder.setMessage(R.string.dialog_logout_message)
                .setTitle(R.string.dialog_logout_title)
                .setPositiveButton(R.string.dialog_logout_logout, (dialog, id) -> {
                    didClickLogoutButton();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Unregisters from the middleware first, then wipes the application's JSON storage,
     * preferences, auth, account and device stores and the default shared preferences.
     */
    private void didClickLogoutButton() {
        if (getView() == null) {
            return;
        }

        MiddlewareHelper.unregister(getView().getParentActivity());

        Application.get().getApplicationComponent().jsonStorageInterface().clear();
        Application.get().getApplicationComponent().preferencesInterface().clear();
        Application.get().getApplicationComponent().authStore().clear();
        Application.get().getApplicationComponent().accountStore().clear();
        Application.get().getApplicationComponent().deviceStore().clear();
        PreferenceManager.getDefaultSharedPreferences(getView().getParentActivity()).edit().clear().apply();

        // CLEAR_TASK combined with NEW_TASK drops every activity in the current task and starts
        // MainActivity as the root of a fresh task.
        Intent intent = new Intent(getView().getParentActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().getParentActivity().startActivity(intent);
    }

    private void didClickDoNotDisturbButton() {
        if (getView() == null) {
            return;
        }

        // The new value is the negation of the stored user's flag; for example, a stored false
        // sends enabled true. It is based on the repository's copy, not on what the header shows.
        UserEntity entity = userRepository.getCurrentUserDetails();
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();

        UpdateDoNotDisturbRequest request = new UpdateDoNotDisturbRequest();
        request.getDoNotDisturbEntity().setEnabled(!entity.doNotDisturbEnabled());
        userRepository.updateDoNotDisturb(accountEntity.getId(), entity.getId(), request)
                .subscribe(userRepositoryEntity -> {
                    // A null response leaves the stored user and the header unchanged; errors are
                    // only printed.
                    if (userRepositoryEntity == null) {
                        return;
                    }

                    // Storing the returned user first is what lets refreshUserInfo pick up the new
                    // do not disturb state.
                    userRepository.setCurrentUser(userRepositoryEntity);
                    refreshUserInfo();
                }, Throwable::printStackTrace);
    }

    private UserViewModel createViewModelForUserEntity(UserEntity entity) {
        return new UserViewModel(entity);
    }

    /**
     * Unlike the other actions this has no view check, so it needs an attached view.
     */
    public void showScreenForUri(Uri uri) {
        getRouter().openUri(getView().getParentActivity(), uri);
    }

    /**
     * The fragment implements both callbacks: one receives the menu rows and the other the
     * header's user info.
     */
    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setSettingItems(List<SettingViewModel> items);
        void setUserInfo(UserViewModel viewModel);
    }
}
