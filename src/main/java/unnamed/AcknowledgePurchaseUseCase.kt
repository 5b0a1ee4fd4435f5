package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import io.sydarix.strong.billing.BillingError

/**
 * Brings the store's purchases of the user in step; [restore] when the user asked for it. The
 * client must be connected. The purchases go to the server through [purchases] (ComponentHolder3
 * kind 0, syncPurchases), whose sync brings back what the server grants.
 */
class AcknowledgePurchaseUseCase(private val purchases: ComponentHolder3) {
    suspend operator fun invoke(client: SuspendOwner2, restore: Boolean) {
        if (!client.isBound()) {
            val result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .build()
            throw BillingError(result)
        }
        purchases.syncPurchases(client.client, restore)
    }
}
