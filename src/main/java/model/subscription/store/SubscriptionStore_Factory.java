/*
 * Dagger Factory for SubscriptionStore: create hands out one shared factory, while get and
 * newSubscriptionStore build a new store on each call.
 */
package model.subscription.store;

import dagger.internal.Factory;

public final class SubscriptionStore_Factory implements Factory<SubscriptionStore> {
    private static final SubscriptionStore_Factory INSTANCE = new SubscriptionStore_Factory();

    @Override
    public SubscriptionStore get() {
        return new SubscriptionStore();
    }

    public static SubscriptionStore_Factory create() {
        return INSTANCE;
    }

    public static SubscriptionStore newSubscriptionStore() {
        return new SubscriptionStore();
    }
}
