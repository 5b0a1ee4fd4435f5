package unnamed

import com.android.billingclient.api.ProductDetails

/** A plan on offer: the store's product id, the label shown for it (its price) and its details. */
class PlanDetails(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val productDetails: ProductDetails
)
