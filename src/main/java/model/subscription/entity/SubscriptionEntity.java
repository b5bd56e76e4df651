package model.subscription.entity;

/**
 * The account's current subscription, held by SubscriptionStore.
 */
public class SubscriptionEntity {
}
