/*
 * Authenticates against the back end and manages stored credentials, token and SSO settings
 * through AuthStore. authenticate calls the network, saves the credentials, stores the returned
 * token and then emits the response data. refreshAuthToken replays the saved credentials through
 * that same path. The other methods delegate to AuthStore directly.
 */
package model.authenticate.repository;

import model.authenticate.entity.AuthEntity;
import model.authenticate.entity.Credentials;
import model.authenticate.store.AuthStore;
import model.common.network.NetworkClientInterface;

import rx.Observable;

public class AuthRepository {

    private AuthStore authStore;
    private NetworkClientInterface networkClient;

    public AuthRepository(AuthStore authStore, NetworkClientInterface networkClient) {
        this.authStore = authStore;
        this.networkClient = networkClient;
    }

    /**
     * Returns a previously authenticated token entity
     */
    public Observable<AuthEntity> getAuthentication() {
        return authStore.getAuthentication();
    }

    /**
     * Returns the currently set token
     */
    public String getToken() {
        return authStore.getToken();
    }


    public Observable<AuthEntity> refreshAuthToken() {
        // Reads the saved credentials and runs a full authenticate with them, so the credentials
        // and token are stored again on success.
        return Observable.create(subscriber ->
            authStore.getCredentials().subscribe(credentials ->
                authenticate(credentials.getUsername(), credentials.getPassword(), credentials.getAccountName()).subscribe(entity -> {
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                }, subscriber::onError),
            subscriber::onError)
        );
    }

    /**
     * Authenticates with the back-end server, stores the credentials and token, and emits the auth entity.
     */
    public Observable<AuthEntity> authenticate(final String username, final String password, final String accountName) {
        return Observable.create(subscriber ->
            networkClient.authorize(username, password, accountName).subscribe(authResponse -> {
                // Credentials are saved before the token, and the caller is only notified once the
                // token store emits.
                authStore.setCredentials(username, password, accountName);
                authStore.setToken(authResponse.getAuthToken()).subscribe(storedToken -> {
                    // The emitted entity comes from the response data, not from the stored token.
                    subscriber.onNext(authResponse.getData());
                    subscriber.onCompleted();
                }, subscriber::onError);
            }, subscriber::onError)
        );
    }

    public String getSSOType() {
        return authStore.getSSOType();
    }

    public String getSSOAccountId() {
        return authStore.getSSOAccountId();
    }

    public Long getTokenExpiresAt() {
        return authStore.getTokenExpiresAt();
    }

    public void setSSOAuthentication(String type, String accountId) {
        authStore.setSSOAuthentication(type, accountId);
    }

    public void setAuthToken(String token) {
        // Subscribes to setToken's Observable immediately and ignores what it emits.
        authStore.setToken(token).subscribe();
    }

    public Observable<Credentials> getCredentials() {
        return Observable.create(subscriber ->
            authStore.getCredentials().subscribe(credentials -> {
                subscriber.onNext(credentials);
                subscriber.onCompleted();
            }, subscriber::onError)
        );
    }
}
