/*
 * Persists the user's login data under fixed keys in a PreferencesInterface: credentials, the
 * token with its expiry time, and the SSO type and account id. The current AuthEntity is held only
 * in a field, so it is not persisted and is lost with the instance. Most reads and writes are
 * wrapped in Observable.create, so their preference access runs only when someone subscribes. The
 * exceptions are the plain getters, setCredentials and setSSOAuthentication, which act at once.
 * clear removes the token and SSO keys but leaves the credentials and the expiry value in place.
 */
package model.authenticate.store;

import javax.inject.Inject;
import javax.inject.Singleton;

import model.authenticate.entity.AuthEntity;
import model.authenticate.entity.Credentials;
import model.common.store.PreferencesInterface;

import rx.Observable;

/**
 * Store for the authentication data and information
 */
@Singleton
public class AuthStore {

    /**
     * Keys into the shared preferences; renaming one makes values saved under the old name
     * unreachable.
     */
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_AUTH_TOKEN_EXPIRES_AT = "auth_token_expires_at";
    private static final String KEY_AUTH_USERNAME ="auth_username";
    private static final String KEY_AUTH_PASSWORD ="auth_password";
    private static final String KEY_AUTH_ACCOUNT_NAME ="auth_account_name";
    private static final String KEY_AUTH_SSO_TYPE = "auth_sso_type";
    private static final String KEY_AUTH_SSO_ACCOUNT_ID = "auth_sso_account_id";

    private final PreferencesInterface prefs;
    /**
     * Null until setAuthentication is called; getAuthentication emits whatever this holds at
     * subscribe time.
     */
    private AuthEntity authEntity;

    @Inject
    public AuthStore(PreferencesInterface prefs) {
        this.prefs = prefs;
    }

    /**
     * Missing keys read as null, so the emitted Credentials object is never null but any of its
     * fields may be.
     */
    public Observable<Credentials> getCredentials(){
        return Observable.create(subscriber -> {

            String username = prefs.getString(KEY_AUTH_USERNAME, null);
            String password = prefs.getString(KEY_AUTH_PASSWORD, null);
            String account_name = prefs.getString(KEY_AUTH_ACCOUNT_NAME, null);

            Credentials credentials =  new Credentials();
            credentials.setUsername(username);
            credentials.setPassword(password);
            credentials.setAccountName(account_name);


            subscriber.onNext(credentials);
            subscriber.onCompleted();
        });
    }

    /**
     * Writes immediately rather than on subscription and always returns true, whatever the
     * preference writes do.
     */
    public Boolean setCredentials(String username, String password, String account_name){
        prefs.putString(KEY_AUTH_USERNAME,username);
        prefs.putString(KEY_AUTH_PASSWORD, password);
        prefs.putString(KEY_AUTH_ACCOUNT_NAME,account_name);

        return true;
    }

    public String getToken() {
        return prefs.getString(KEY_AUTH_TOKEN, null);
    }

    /**
     * Seconds since the epoch as written by setToken, or 0 when no expiry was ever stored.
     */
    public Long getTokenExpiresAt() {
        return prefs.getLong(KEY_AUTH_TOKEN_EXPIRES_AT, 0L);
    }

    /**
     * Nothing is stored until the result is subscribed. Expiry is one hour in seconds: at
     * 5,000,999 ms the time truncates to 5,000 s, so expiresAt is 8,600.
     */
    public Observable<Boolean> setToken(String token) {
        return Observable.create(subscriber -> {
            final long currentTimeInMillis = System.currentTimeMillis();
            final long currentTimeInSeconds = currentTimeInMillis / 1000;
            final long expiresIn = 3600;
            final long expiresAt = currentTimeInSeconds + expiresIn;

            prefs.putString(KEY_AUTH_TOKEN, token);
            prefs.putLong(KEY_AUTH_TOKEN_EXPIRES_AT, expiresAt);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public Observable<AuthEntity> getAuthentication() {
        return Observable.create(subscriber -> {
            subscriber.onNext(authEntity);
            subscriber.onCompleted();
        });
    }

    public void setSSOAuthentication(String ssoType, String ssoAccountId) {
        prefs.putString(KEY_AUTH_SSO_TYPE, ssoType);
        prefs.putString(KEY_AUTH_SSO_ACCOUNT_ID, ssoAccountId);
    }

    public String getSSOType() {
        return prefs.getString(KEY_AUTH_SSO_TYPE, null);
    }

    public String getSSOAccountId() {
        return prefs.getString(KEY_AUTH_SSO_ACCOUNT_ID, null);
    }

    public AuthEntity setAuthentication(AuthEntity authEntity) {
        this.authEntity = authEntity;

        return authEntity;
    }

    /**
     * The credentials and the expiry key are not removed, so getTokenExpiresAt still returns the
     * old value after clear.
     */
    public Observable<Boolean> clear() {
        return Observable.create(subscriber -> {
            prefs.remove(KEY_AUTH_TOKEN);
            prefs.remove(KEY_AUTH_SSO_TYPE);
            prefs.remove(KEY_AUTH_SSO_ACCOUNT_ID);

            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }
}
