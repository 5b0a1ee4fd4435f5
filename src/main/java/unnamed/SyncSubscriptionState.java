/*
 * Lists sync subscription states from uncommitted through awaiting mark. Declaration order fixes
 * each constant's ordinal.
 */
package unnamed;

public enum SyncSubscriptionState {
    RLM_SYNC_SUBSCRIPTION_UNCOMMITTED,
    RLM_SYNC_SUBSCRIPTION_PENDING,
    RLM_SYNC_SUBSCRIPTION_BOOTSTRAPPING,
    RLM_SYNC_SUBSCRIPTION_COMPLETE,
    RLM_SYNC_SUBSCRIPTION_ERROR,
    RLM_SYNC_SUBSCRIPTION_SUPERSEDED,
    RLM_SYNC_SUBSCRIPTION_AWAITING_MARK;

    SyncSubscriptionState(){
    }
}
