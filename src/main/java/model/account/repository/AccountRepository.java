/*
 * Fetches and caches details of the current account by combining AccountStore, which keeps the
 * selected account id and entity, with the network client. A refresh reads the stored id, loads
 * that account over the network and saves the result as the current entity.
 */
package model.account.repository;

import model.account.entity.AccountEntity;
import model.account.store.AccountStore;
import model.common.network.NetworkClientInterface;

import rx.Observable;

public class AccountRepository {

    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public AccountRepository(AccountStore accountStore, NetworkClientInterface networkClient) {
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    public AccountEntity getCurrentAccountDetails() {
        return accountStore.getCurrentAccount();
    }
    public Observable<Boolean> setCurrentAccountId(String accountId) {
        return accountStore.setCurrentAccountId(accountId);
    }

    public Observable<AccountEntity> refreshCurrentAccountDetails() {
        // Nests the stored-id read and the network fetch, so an error from either step reaches the
        // caller's onError. The entity is emitted only after it has been stored.
        return Observable.create(subscriber ->
            accountStore.getCurrentAccountId().subscribe(accountId ->
                getAccountDetails(accountId).subscribe(entity -> {
                    accountStore.setCurrentAccountEntity(entity);
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                }, subscriber::onError),
                subscriber::onError)
            );
    }

    public Observable<AccountEntity> getAccountDetails(String accountId) {
        // setCurrentAccountEntity returns its argument, so the map both saves the response data
        // and passes it on downstream.
        return networkClient.getAccountDetails(accountId)
                .map(response -> accountStore.setCurrentAccountEntity(response.getData()));
    }
}
