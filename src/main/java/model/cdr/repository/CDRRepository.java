package model.cdr.repository;

import java.util.List;

import model.account.entity.AccountEntity;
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

            AccountEntity accountEntity = accountStore.getCurrentAccount();
            String accountId = accountEntity.getId();

            networkClient.getCDRInteractions(accountId)
                    .map(ArrayResponse::getItems)
                    .subscribe(cdrEntities -> {
                        cdrStore.setCDRList(cdrEntities)
                                .subscribe();
                        subscriber.onNext(cdrEntities);
                        subscriber.onCompleted();
                    }, subscriber::onError);
        });
    }

    public Observable<List<CDREntity>> getCDRInteractions() {
        return cdrStore.getCDRS();
    }
}
