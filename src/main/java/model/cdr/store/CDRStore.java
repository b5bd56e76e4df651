/*
 * In-memory cache of CDREntity objects keyed by id in a HashMap. Each method wraps its map access
 * in Observable.create, so it acts only when subscribed. Lists are merged in, and clear swaps in a
 * fresh map.
 */
package model.cdr.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import model.cdr.entity.CDREntity;

import rx.Observable;

@Singleton
public class CDRStore {
    /**
     * Not synchronized; one null id is allowed as a key, and a repeated id overwrites the earlier
     * entry.
     */
    private HashMap<String, CDREntity> cdrList = new HashMap<>();

    // Returns a single CDR entity for the provided id
    public Observable<CDREntity> getCDRById(String id) {
        return Observable.create(subscriber -> {
            // An unknown id emits null instead of an error.
            subscriber.onNext(cdrList.get(id));
            subscriber.onCompleted();
        });
    }

    // Returns all cached CDR entities
    public Observable<List<CDREntity>> getCDRS() {
        return Observable.create(subscriber -> {
            // A copied snapshot in HashMap order, which is unspecified, so later changes to the
            // map do not affect a list already emitted.
            subscriber.onNext(new ArrayList<CDREntity>(cdrList.values()));
            subscriber.onCompleted();
        });
    }

    // Puts the provided list into the hashmap, keyed by each CDR entity's ID
    public Observable<Boolean> setCDRList(List<CDREntity> list) {
        return Observable.create(subscriber -> {
            // Merges rather than replaces: ids missing from the list stay cached, and for a
            // repeated id the last entity wins. A null list throws at subscribe.
            for (CDREntity cdrEntity: list) {
                cdrList.put(cdrEntity.getId(), cdrEntity);
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(subscriber -> {
            cdrList = new HashMap<>();

            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }
}
