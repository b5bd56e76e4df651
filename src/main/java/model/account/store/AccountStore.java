/*
 * Keeps the current account in local storage. Its id and name go into string preferences, and the
 * full AccountEntity goes into JSON storage keyed by its class. The Observable-returning methods
 * act only when subscribed, while the plain methods act at once.
 */
package model.account.store;

import javax.inject.Inject;
import javax.inject.Singleton;

import model.account.entity.AccountEntity;
import model.common.store.JsonStorageInterface;
import model.common.store.PreferencesInterface;

import rx.Observable;

@Singleton
public class AccountStore {
    /**
     * Both preference keys are shared by every read and write in this class.
     */
    private static final String KEY_ACCOUNT_CURRENT_ACCOUNT_ID = "account_current_account_id";
    private static final String KEY_ACCOUNT_CURRENT_ACCOUNT_NAME = "account_current_account_name";
    private final PreferencesInterface prefs;
    private final JsonStorageInterface jsonStorageInterface;

    @Inject
    public AccountStore(PreferencesInterface prefs, JsonStorageInterface jsonStorageInterface) {
        this.prefs = prefs;
        this.jsonStorageInterface = jsonStorageInterface;
    }

    /**
     * Saves the entity, then copies its name into preferences. The same object is returned so the
     * method can be used directly inside a map.
     */
    public AccountEntity setCurrentAccountEntity(final AccountEntity entity) {
        this.jsonStorageInterface.save(entity);
        this.setCurrentAccountName(entity.getName());
        return entity;
    }

    public AccountEntity getCurrentAccount() {
        return (AccountEntity) jsonStorageInterface.get(AccountEntity.class);
    }

    public Observable<String> getCurrentAccountId() {
        return Observable.create(subscriber -> {
            // Emits null when no account id has been stored yet.
            subscriber.onNext(prefs.getString(KEY_ACCOUNT_CURRENT_ACCOUNT_ID, null));
            subscriber.onCompleted();
        });
    }

    public Observable<Boolean> setCurrentAccountId(final String currentAccountId) {
        return Observable.create(subscriber -> {
            // Nothing is written until the returned Observable is subscribed.
            prefs.putString(KEY_ACCOUNT_CURRENT_ACCOUNT_ID, currentAccountId);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public String getCurrentAccountName() {
        // Falls back to "Acme" when no name has been saved.
        return prefs.getString(KEY_ACCOUNT_CURRENT_ACCOUNT_NAME, "Acme");
    }

    public Boolean setCurrentAccountName(final String currentAccountName) {
        prefs.putString(KEY_ACCOUNT_CURRENT_ACCOUNT_NAME, currentAccountName);
        return true;
    }

    public Observable<Boolean> clear() {
        return Observable.create(subscriber -> {
            // Removes the stored id and entity, leaving the name preference untouched.
            prefs.remove(KEY_ACCOUNT_CURRENT_ACCOUNT_ID);
            jsonStorageInterface.remove(AccountEntity.class);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }
}
