/*
 * Keeps channels in memory, keyed by uuid, and exposes reads and writes as RxJava 1 Observables.
 * Each Observable does its work only when it is subscribed, so a write whose result is never
 * subscribed changes nothing.
 */
package model.channel.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.channel.entity.ChannelEntity;

import rx.Observable;

@Singleton
public class ChannelStore {

    /**
     * A later put with the same uuid replaces the earlier channel.
     */
    private HashMap<String, ChannelEntity> channelsByUUID = new HashMap<>();

    /**
     * Emits null when no channel has this uuid.
     */
    public Observable<ChannelEntity> getChannelById(String uuid) {
        return Observable.create(sub -> {
            sub.onNext(channelsByUUID.get(uuid));
            sub.onCompleted();
        });
    }

    public Observable<List<ChannelEntity>> getChannels() {
        return Observable.create(sub -> {
            // Copies the values into a new list, in no set order.
            sub.onNext(new ArrayList<>(channelsByUUID.values()));
            sub.onCompleted();
        });
    }

    public Observable<Boolean> setChannelList(List<ChannelEntity> channels) {
        return Observable.create(sub -> {
            for (ChannelEntity channel : channels) {
                channelsByUUID.put(channel.getUuid(), channel);
            }
            sub.onNext(true);
            sub.onCompleted();
        });
    }

    public Observable<Boolean> setChannel(ChannelEntity channel) {
        return Observable.create(sub -> {
            channelsByUUID.put(channel.getUuid(), channel);
            sub.onNext(true);
            sub.onCompleted();
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(sub -> {
            // Swaps in a fresh map rather than emptying the old one.
            channelsByUUID = new HashMap<>();
            sub.onNext(true);
            sub.onCompleted();
        });
    }

}
