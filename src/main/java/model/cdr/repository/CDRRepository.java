/*
 * Joins the network client, the account store and the CDR cache. updateCDRInteractions fetches
 * records for the current account, merges them into CDRStore and then emits the fetched list.
 * getCDRInteractions reads only the cache and never calls the network.
 */
package model.cdr.repository;

import java.util.List;

import model.account.store.AccountStore;
import model.cdr.entity.CDREntity;
import model.cdr.store.CDRStore;
import model.common.network.NetworkClientInterface;
import model.common.network.response.ArrayResponse;

import rx.Observable;

public class CDRRepository {

    private CDRStore cdrStore;
    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public CDRRepository (CDRStore cdrStore, AccountStore accountStore, NetworkClientInterface networkClient) {
        this.cdrStore = cdrStore;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    // Fetches the CDR list from the server and stores it in the local store
    public Observable<List<CDREntity>> updateCDRInteractions() {
        return Observable.create(subscriber -> {

            // The account id is read at subscribe time, not when the Observable is built. Network
            // errors go to the subscriber's onError.
            networkClient.getCDRInteractions(accountStore.getCurrentAccount().getId())
                    .map(ArrayResponse::getItems)
                    .subscribe(cdrEntities -> {
                        // The store write is subscribed without handlers, so a failure there is
                        // not passed on. Because CDRStore acts synchronously on subscribe, the
                        // cache is already updated before onNext runs.
                        cdrStore.setCDRList(cdrEntities)
                                .subscribe();
                        subscriber.onNext(cdrEntities);
                        subscriber.onCompleted();
                    }, subscriber::onError);
        });
    }

    /**
     * Returns an empty list before any update has run, and after an update it includes entries
     * from earlier fetches.
     */
    public Observable<List<CDREntity>> getCDRInteractions() {
        return cdrStore.getCDRS();
    }
}
