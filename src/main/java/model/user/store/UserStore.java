/*
 * Holds two separate kinds of user state. The current user is saved and read synchronously through
 * JsonStorageInterface. All other users live in an in-memory map keyed by id and are exposed as
 * cold RxJava 1 Observables that act on the map only when subscribed. setUserList merges into the
 * map. clear resets only the map and leaves the stored current user in place.
 */
package model.user.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.common.store.JsonStorageInterface;
import model.user.entity.UserEntity;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class UserStore {
    /**
     * Backs the current user only, and is looked up by UserEntity.class rather than by id.
     */
    private final JsonStorageInterface jsonStorageInterface;

    /**
     * Cache of users keyed by getId(), kept apart from the stored current user.
     */
    private HashMap<String, UserEntity> userList;

    public UserEntity setCurrentUserEntity(UserEntity currentUser) {
        // Returns its argument so callers can save and pass the user on in one expression.
        jsonStorageInterface.save(currentUser);
        return currentUser;
    }

    public UserEntity getCurrentUser() {
        // The cast is needed because the storage lookup is typed by the class argument, not the
        // return type.
        return (UserEntity) jsonStorageInterface.get(UserEntity.class);
    }

    public Observable<String> getCurrentUserId() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The current user is read at subscription time, not when the Observable is
                // created.
                subscriber.onNext(getCurrentUser().getId());
                subscriber.onCompleted();
            }
        });
    }

    public UserStore(JsonStorageInterface jsonStorageInterface) {
        this.jsonStorageInterface = jsonStorageInterface;
        this.userList = new HashMap<>();
    }

    public Observable<UserEntity> getUserById(String userId) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {
                // Emits null for an unknown id.
                subscriber.onNext(userList.get(userId));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<UserEntity>> getUsers() {
        return Observable.create(new Observable.OnSubscribe<List<UserEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserEntity>> subscriber) {
                // Emits a copy, so later merges or clears do not change a list already handed out.
                subscriber.onNext(new ArrayList<>(userList.values()));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> setUserList(List<UserEntity> users) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Adds or replaces users by id without removing absent ones. For duplicate ids,
                // the last one wins.
                for (UserEntity u : users) {
                    userList.put(u.getId(), u);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Drops every cached user by swapping in a new map. The persisted current user is
                // untouched.
                userList = new HashMap<>();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }
}
