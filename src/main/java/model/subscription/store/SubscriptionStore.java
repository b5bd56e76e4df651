/*
 * Keeps the current subscription in memory only, with no persistence. The setter acts at once,
 * while clear sets it to null only once its Observable is subscribed.
 */
package model.subscription.store;

import javax.inject.Inject;
import javax.inject.Singleton;

import model.subscription.entity.SubscriptionEntity;

import rx.Observable;

@Singleton
public class SubscriptionStore {

    private SubscriptionEntity subscriptionEntity;

    @Inject
    public SubscriptionStore() {

    }

    // =====================================================================================
    // SINGLE SUBSCRIPTION
    // =====================================================================================

    public void setCurrentSubscription(SubscriptionEntity subscriptionEntity) {
        this.subscriptionEntity = subscriptionEntity;
    }

    public SubscriptionEntity getCurrentSubscription() {
        return subscriptionEntity;
    }

    public Observable<Boolean> clear() {
        return Observable.create(o -> {
            // Calling clear without subscribing leaves the current subscription in place.
            subscriptionEntity = null;
            o.onNext(true);
            o.onCompleted();
        });
    }
}
