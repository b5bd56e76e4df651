/*
 * Joins the local UserStore with the remote NetworkClientInterface. Reads of the current user and
 * the user list come from the store. Refresh and update methods call the network, write the result
 * into the store, and only then emit it. Methods built with Observable.create start their inner
 * subscriptions only when the returned Observable is subscribed. They forward each inner error to
 * the outer subscriber's onError.
 */
package model.user.repository;

import java.util.List;

import model.common.network.NetworkClientInterface;
import model.common.network.response.SingleResponse;
import model.user.entity.QuickCallEntity;
import model.user.entity.UserEntity;
import model.user.request.UpdateCallForwardRequest;
import model.user.request.UpdateDoNotDisturbRequest;
import model.user.request.UpdateProfileRequest;
import model.user.store.UserStore;

import rx.Observable;
import rx.Subscriber;

public class UserRepository {

    private UserStore userStore;
    private NetworkClientInterface networkClient;

    public UserRepository(UserStore userStore, NetworkClientInterface networkClient) {
        this.userStore = userStore;
        this.networkClient = networkClient;
    }

    /**
     * Persists through UserStore and returns the same object, which lets the update methods save
     * and return in one step.
     */
    public UserEntity setCurrentUser(UserEntity currentUser) {
        return userStore.setCurrentUserEntity(currentUser);
    }

    public UserEntity getCurrentUserDetails() {
        return userStore.getCurrentUser();
    }

    /**
     * Runs in order: read the stored current user id, fetch that user's details with the given
     * account, save them as the current user, then emit once and complete.
     */
    public Observable<UserEntity> refreshCurrentUserDetails(final String accountId) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {

            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {
                // getUserDetails takes userId first and swaps the order for the network client.
                userStore.getCurrentUserId()
                        .subscribe(currentUserId -> getUserDetails(currentUserId, accountId)
                                .subscribe(userDetail -> {
                                    // Saved before emitting, so a subscriber that calls
                                    // getCurrentUserDetails in onNext sees the fresh data.
                                    userStore.setCurrentUserEntity(userDetail);
                                    subscriber.onNext(userDetail);
                                    subscriber.onCompleted();
                                }, subscriber::onError), subscriber::onError);
            }
        });
    }

    /**
     * Only returns the cache, which is empty until updateAllUsers has completed at least once.
     */
    public Observable<List<UserEntity>> getAllUsers() {
        return userStore.getUsers();
    }

    public Observable<List<UserEntity>> updateAllUsers(final String accountId) {
        return Observable.create(new Observable.OnSubscribe<List<UserEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserEntity>> subscriber) {
                networkClient.getUsers(accountId)
                        .subscribe(userListResponse -> {
                            // The store write must finish before onNext, so a getAllUsers call
                            // made on emission already includes these users.
                            userStore.setUserList(userListResponse.getItems())
                                    .subscribe(
                                            (u) -> {
                                                // Emits the response items rather than the merged
                                                // cache. Users cached earlier but missing from the
                                                // response are not in this list.
                                                subscriber.onNext(userListResponse.getItems());
                                                subscriber.onCompleted();
                                            }, subscriber::onError
                                    );
                        }, subscriber::onError);
            }
        });
    }

    /**
     * The returned user replaces the stored current user, whatever userId was passed.
     */
    public Observable<UserEntity> updateMyProfile(final String accountId, final String userId, UpdateProfileRequest updateMyProfileRequest) {
        return networkClient.updateUserProfile(accountId, userId, updateMyProfileRequest)
                .map(r -> {
                    setCurrentUser(r.getData());
                    return r.getData();
                });
    }
    /**
     * Follows the same pattern as updateMyProfile: the response data is saved as the current user
     * and then emitted.
     */
    public Observable<UserEntity> updateCallForward(final String accountId, final String userId, UpdateCallForwardRequest updateCallForwardRequest) {
        return networkClient.updateCallForwardUser(accountId, userId, updateCallForwardRequest)
                .map(r -> {
                    setCurrentUser(r.getData());
                    return r.getData();
                });
    }
    /**
     * Follows the same pattern again, here for do-not-disturb changes.
     */
    public Observable<UserEntity> updateDoNotDisturb(final String accountId, final String userId, UpdateDoNotDisturbRequest updateDoNotDisturbRequest) {
        return networkClient.updateDoNotDisturbUser(accountId, userId, updateDoNotDisturbRequest)
                .map(r -> {
                    setCurrentUser(r.getData());
                    return r.getData();
                });
    }
    /**
     * Takes userId before accountId, the reverse of networkClient.getUserDetails.
     */
    public Observable<UserEntity> getUserDetails(final String userId, final String accountId) {
        // Only unwraps the SingleResponse envelope. Unlike refreshCurrentUserDetails, it writes
        // nothing to the store.
        return networkClient.getUserDetails(accountId, userId)
                .map(SingleResponse::getData);
    }

    /**
     * Takes userId before accountId and passes accountId first to the network client. The call
     * target is passed through unchanged.
     */
    public Observable<QuickCallEntity> quickCall(final String userId, final String accountId, final String toCall) {
        return networkClient.quickCall(accountId, userId, toCall)
                .map(SingleResponse::getData);
    }
}
