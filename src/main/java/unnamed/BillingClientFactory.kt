package unnamed

/** Makes the store's billing clients; UpgradeViewModel takes one but calls none of its members. */
interface BillingClientFactory
