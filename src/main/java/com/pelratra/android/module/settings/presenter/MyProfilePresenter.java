/*
 * Backs the profile screen. refreshUserInfo wraps the stored user in a UserViewModel for the view,
 * and didClickUpdateButton sends a new first name, last name and email for the current account and
 * user. A successful update replaces userInfo with the returned user. Rendering waits for both an
 * attached view and a non-null userInfo.
 */
package com.pelratra.android.module.settings.presenter;

import com.pelratra.android.common.di.PerActivity;
import com.pelratra.android.common.presenter.BasePresenter;
import com.pelratra.android.module.settings.activity.MyProfileActivity;
import com.pelratra.android.module.settings.viewmodels.UserViewModel;
import com.pelratra.android.router.RouterInterface;

import model.account.entity.AccountEntity;
import model.account.repository.AccountRepository;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;
import model.user.request.UpdateProfileRequest;

@PerActivity
public class MyProfilePresenter extends BasePresenter<MyProfilePresenter.ViewInterface> {

    private static final String TAG = "MyActivity";

    private final MyProfileActivity mActivity;

    private AccountRepository accountRepository;
    private UserRepository userRepository;

    /**
     * Set by refreshUserInfo or by a successful profile update; while it is null, updateView does
     * nothing.
     */
    UserViewModel userInfo;

    public MyProfilePresenter(RouterInterface router, MyProfileActivity activity, AccountRepository accountRepository, UserRepository userRepository) {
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

        getView().setUserInfo(this.userInfo);
    }

    public void didClickUpdateButton(String firstName, String lastName, String emailAddress) {
        AccountEntity accountEntity = accountRepository.getCurrentAccountDetails();
        UserEntity userEntity = userRepository.getCurrentUserDetails();

        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setEmailAddress(emailAddress);
        // Name and email are sent together in one request. On failure the stack trace is printed
        // and the previous userInfo is rendered again.
        userRepository.updateMyProfile(accountEntity.getId(), userEntity.getId(), request)
                .subscribe(userRepositoryEntity -> {
                    this.userInfo = createViewModelForUserEntity(userRepositoryEntity);
                    updateView();
                }, e -> {
                    e.printStackTrace();
                    updateView();
                });
    }

    /**
     * Reads the repository's current user synchronously, so it shows whatever that repository
     * holds at the moment of the call.
     */
    public void refreshUserInfo() {
        UserEntity userEntity = userRepository.getCurrentUserDetails();
        this.userInfo = createViewModelForUserEntity(userEntity);
        updateView();
    }

    private UserViewModel createViewModelForUserEntity(UserEntity entity) {
        return new UserViewModel(entity);
    }

    public interface ViewInterface extends BasePresenter.ViewInterface {
        void setUserInfo(UserViewModel viewModel);
    }
}
