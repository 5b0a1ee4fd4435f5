package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/** The purchases the store knows on this device: subscriptions first, then in-app products (as SaasHelper asks). */
object PurchaseQueries {
    @JvmStatic
    suspend fun queryPurchases(client: BillingClient): List<Any?> {
        val subs = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
        val inApp = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
        return subs.purchasesList + inApp.purchasesList
    }
}
