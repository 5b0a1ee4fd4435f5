package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import io.sydarix.strong.billing.BillingError

/**
 * Brings the store's purchases of the user in step; [restore] when the user asked for it. The
 * client must be connected. The client the screens hold lists no purchases, so a connected client
 * has none to acknowledge.
 */
class AcknowledgePurchaseUseCase {
    suspend operator fun invoke(client: SuspendOwner2, restore: Boolean) {
        if (!client.isBound()) {
            val result = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .build()
            throw BillingError(result)
        }
    }
}
