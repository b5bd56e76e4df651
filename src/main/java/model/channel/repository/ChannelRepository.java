/*
 * Joins the network client, the account store and ChannelStore for active channels. Reads go
 * straight to the store without a network call. updateChannels fetches channels for the current
 * account, writes them to the store and emits the fetched list only after the store has reported
 * back.
 */
package model.channel.repository;

import java.util.List;

import model.account.store.AccountStore;
import model.channel.entity.ChannelEntity;
import model.channel.store.ChannelStore;
import model.common.network.NetworkClientInterface;
import model.common.network.response.ArrayResponse;

import rx.Observable;

public class ChannelRepository {

    private ChannelStore channelStore;
    private AccountStore accountStore;
    private NetworkClientInterface networkClient;

    public ChannelRepository(ChannelStore channelStore, AccountStore accountStore,
                             NetworkClientInterface networkClient) {
        this.channelStore = channelStore;
        this.accountStore = accountStore;
        this.networkClient = networkClient;
    }

    /**
     * Cache only, so the result reflects the last updateChannels rather than the server.
     */
    public Observable<List<ChannelEntity>> getActiveChannels() {
        return channelStore.getChannels();
    }

    public Observable<ChannelEntity> getChannelById(String id) {
        return channelStore.getChannelById(id);
    }

    // Fetches the active channel list from the server and stores it in the local store
    public Observable<List<ChannelEntity>> updateChannels() {
        return Observable.create(subscriber -> {

            // The account id is looked up when subscribed, and network failures reach onError.
            networkClient.getActiveChannels(accountStore.getCurrentAccount().getId())
                .map(ArrayResponse::getItems)
                .subscribe(channelEntities -> {
                    // Unlike CDRRepository, the list is emitted only from the store's success
                    // callback, and store errors are forwarded to the subscriber.
                    channelStore.setChannelList(channelEntities)
                        .subscribe(aBoolean -> {
                            subscriber.onNext(channelEntities);
                            subscriber.onCompleted();
                        }, subscriber::onError);
                }, subscriber::onError);
        });
    }
}
