/*
 * Backs the call forwarding screen. It turns the stored user into a UserViewModel for the view and
 * sends call forward updates for the current account and user. Both refreshUserInfo and a
 * successful update replace userInfo and re-render it. Nothing is rendered until a view is
 * attached and userInfo exists.
 */
package com.pelratra.android.module.settings.presenter;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.settings.activity.ForwardingActivity;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.router.RouterInterface;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.user.entity.CallForwardEntity;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;
import model.user.request.UpdateCallForwardRequest;

@PerActivity
public class ForwardingPresenter extends BasePresenter<ForwardingPresenter.ViewInterface> {

    private static final String TAG = "Forwarding";

    private final ForwardingActivity mActivity;

    private AccountRepository accountRepository;
    private UserRepository userRepository;

    /**
     * Null until refreshUserInfo or a successful update sets it; while it is null, updateView
     * renders nothing.
     */
    UserViewModel userInfo;

    public ForwardingPresenter(RouterInterface router, ForwardingActivity activity, AccountRepository accountRepository, UserRepository userRepository) {
        super(router);
        this.mActivity = activity;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    private void updateView() {
        if (getView() == null) {
            return;
        }

        if (userInfo == null) {
            return;
        }

        getView().setCallForwardingSettings(this.userInfo);
    }

    public void didClickUpdateButton(boolean enabled, String number, boolean requireKeypress, boolean keepCallerId) {
        // Account and user ids are read synchronously from the repositories before the request is
        // built.
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        UserEntity userEntity = userRepository.getCurrentUserDetails();

        CallForwardEntity callForwardEntity = new CallForwardEntity();
        callForwardEntity.setEnabled(enabled);
        callForwardEntity.setNumber(number);
        callForwardEntity.setRequireKeypress(requireKeypress);
        callForwardEntity.setKeepCallerId(keepCallerId);

        UpdateCallForwardRequest request = new UpdateCallForwardRequest();
        request.setCallForward(callForwardEntity);
        // On success the returned user replaces userInfo. On failure the error is printed and the
        // existing userInfo, if any, is shown again with its last known values.
        userRepository.updateCallForward(accountEntity.getId(), userEntity.getId(), request)
                .subscribe(userRepositoryEntity -> {
                    this.userInfo = createViewModelForUserEntity(userRepositoryEntity);
                    updateView();
                }, e -> {
                    e.printStackTrace();
                    updateView();
                });
    }

    public void refreshUserInfo() {
        UserEntity userEntity = userRepository.getCurrentUserDetails();
        this.userInfo = createViewModelForUserEntity(userEntity);
        updateView();
    }

    /**
     * Wraps the entity in a new view model on every call; callers keep only the latest one in
     * userInfo.
     */
    private UserViewModel createViewModelForUserEntity(UserEntity entity) {
        return new UserViewModel(entity);
    }

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setCallForwardingSettings(UserViewModel viewModel);
    }
}
