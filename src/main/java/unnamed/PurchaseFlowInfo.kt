package unnamed

import com.android.billingclient.api.BillingFlowParams

/** A purchase ready to start: the price shown, the flow's parameters and, for a trial, its note. */
class PurchaseFlowInfo(
    val price: String,
    val flowParams: BillingFlowParams,
    val isSubscription: Boolean,
    val trialNote: String?
)
