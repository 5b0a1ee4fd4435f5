/*
 * Wraps BillingClient calls and turns purchases into the user's PRO entitlement, and also holds
 * the feature gates that depend on User.hasPRO(). getAllPurchases fetches subscription and in-app
 * purchases and keeps the user's own through purchaseBelongsToUser, and
 * getUserMostValuablePurchase ranks them. acknowledgePurchase calls upgradeUser on success, which
 * writes through realmDB.postDBChangedEvent and extends subscriptions one period at a time via
 * bumpExpirationDate. All three BillingClient entry points first require a non-null, ready client:
 * the query methods return quietly otherwise, while acknowledgePurchase throws.
 */
package io.sydarix.strong.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import io.sentry.Sentry
import io.sydarix.strong.analytics.Analytics
import io.sydarix.strong.common.enums.MeasurementType
import io.sydarix.strong.common.error.BillingError
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.db_notifications.DBOperationType
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.main.profile.add_widget.UIWidgetData
import io.sydarix.strong.util.formatters.FormatterHelper
import io.sydarix.strong.util.helpers.UniquenessHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.functions.Action0
import rx.functions.Action1

object SaasHelper {
    /**
     * Product ids used with the billing library: SKU_MONTHLY and SKU_YEARLY are queried as SUBS
     * products, SKU_FOREVER as an INAPP product.
     */
    const val SKU_MONTHLY: String = "subscription_monthly"
    const val SKU_YEARLY: String = "subscription_annual"
    const val SKU_FOREVER: String = "pro_forever"

    const val SUBSCRIPTION_IMPLEMENTED_AT: Long = 1520856000000L // March 12th 2018, when the subscription model was implemented
    const val SUBSCRIPTION_APP_LAUNCHED_AT: Long = 1485950400000L // Feb 1st 2017

    /**
     * Moves calendar forward in place by one month for SKU_MONTHLY or one year for SKU_YEARLY; for
     * any other sku the calendar is not moved and only an exception is reported to Sentry.
     */
    @JvmStatic
    private fun bumpExpirationDate(calendar: Calendar, sku: String) {
        when (sku) {
            SKU_MONTHLY -> calendar.add(Calendar.MONTH, 1)
            SKU_YEARLY -> calendar.add(Calendar.YEAR, 1)
            else ->
                // an unknown sku should never be passed in here
                Sentry.captureException(RuntimeException("Invalid purchase: $sku"))
        }
    }

    /**
     * Blocks the calling thread with runBlocking while the subscription query and then the in-app
     * query run one after the other on Dispatchers.IO. Returns null only when the client is
     * missing or not ready. A non-OK response from either query throws BillingError instead of
     * returning partial results, and the result is empty when none of the purchases belong to
     * user.
     */
    @JvmStatic
    fun getAllPurchases(client: BillingClient?, user: User): List<Purchase>? {
        if (client == null || !client.isReady) {
            return null
        }
        return runBlocking {
            val allPurchases = ArrayList<Purchase>()

            // subscriptions
            val (billingResult, purchases) = withContext(Dispatchers.IO) {
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
            }

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingError("Failed to query purchases ($billingResult)")
            }

            // in-app purchases
            val queryInappResult = withContext(Dispatchers.IO) {
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
            }

            if (queryInappResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingError("Failed to query purchases (${queryInappResult.billingResult})")
            }
            // Subscriptions go in before in-app purchases, so the result keeps that order.
            allPurchases.addAll(purchases)
            allPurchases.addAll(queryInappResult.purchasesList)

            allPurchases.filter { p: Purchase -> purchaseBelongsToUser(user, p) }
        }
    }

    /**
     * Filters ownership again, so any list can be passed in, including null, which yields null.
     * Ranks by the first product of each purchase via getSkuIndex; on a tie >= keeps the earlier
     * one. Example: monthly, forever, yearly have ranks 0, 2, 1, so reduce returns the forever
     * purchase.
     */
    @JvmStatic
    fun getUserMostValuablePurchase(user: User, purchases: List<Purchase>?): Purchase? {
        // filter out all purchases that don't belong to this user
        val purchasesForThisUser = (purchases ?: listOf()).filter { p: Purchase -> purchaseBelongsToUser(user, p) }
        if (purchasesForThisUser.isEmpty()) return null
        // reduce list to only the most valuable purchase
        return purchasesForThisUser.reduce { p1: Purchase, p2: Purchase -> if (getSkuIndex(p1.products[0]) >= getSkuIndex(p2.products[0])) p1 else p2 }
    }

    /**
     * SKU_FOREVER ranks above SKU_YEARLY; monthly and any unrecognised product both rank 0.
     */
    private fun getSkuIndex(sku: String): Int {
        return when (sku) {
            SKU_FOREVER -> 2
            SKU_YEARLY -> 1
            else -> 0
        }
    }

    /**
     * Does nothing, and calls neither callback, when the client is null or not ready. Otherwise
     * runs both detail queries in parallel on Dispatchers.IO from a coroutine on Dispatchers.Main,
     * so callback or onError runs on the main thread. Only BillingError is turned into onError.
     */
    @JvmStatic
    fun queryProductDetails(billingClient: BillingClient?, callback: Action1<Map<String, ProductDetails>>, onError: Action0) {
        if (billingClient == null || !billingClient.isReady) return

        val productList1 =
            QueryProductDetailsParams.Product.newBuilder().setProductId(SKU_MONTHLY).setProductType(BillingClient.ProductType.SUBS).build()
        val productList2 =
            QueryProductDetailsParams.Product.newBuilder().setProductId(SKU_YEARLY).setProductType(BillingClient.ProductType.SUBS).build()
        val productList3 =
            QueryProductDetailsParams.Product.newBuilder().setProductId(SKU_FOREVER).setProductType(BillingClient.ProductType.INAPP).build()

        val queryProductDetailsParamsSusbcriptions = QueryProductDetailsParams.newBuilder().setProductList(listOf(productList1, productList2))
        val queryProductDetailsParamsInApp = QueryProductDetailsParams.newBuilder().setProductList(listOf(productList3))

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val subs = async(Dispatchers.IO) {
                    billingClient.queryProductDetails(queryProductDetailsParamsSusbcriptions.build()).also {
                        // A non-OK result is thrown as BillingError carrying the BillingResult
                        // text; a null productDetailsList is treated as empty.
                        it.billingResult.takeIf { it.responseCode != BillingClient.BillingResponseCode.OK }?.let { throw BillingError("$it") }
                    }.productDetailsList ?: listOf()
                }
                val inapp = async(Dispatchers.IO) {
                    billingClient.queryProductDetails(queryProductDetailsParamsInApp.build()).also {
                        it.billingResult.takeIf { it.responseCode != BillingClient.BillingResponseCode.OK }?.let { throw BillingError("$it") }
                    }.productDetailsList ?: listOf()
                }

                val aggregateList = subs.await() + inapp.await()

                // Keys are product ids, so a product the store did not return is simply absent
                // from the map; for a duplicate id the later entry, from the in-app list, wins.
                val map = aggregateList.associateBy { it.productId }

                callback.call(map)
            } catch (e: BillingError) {
                onError.call()
            }
        }
    }

    /**
     * Receives the outcome of acknowledgePurchase; onError gets the BillingResponseCode that was
     * not OK.
     */
    interface AcknowledgeCallback {
        fun onSuccess()
        fun onError(errorCode: Int)
    }

    /**
     * Unlike the query methods, a null or unready client throws IllegalStateException. On OK,
     * upgradeUser runs before onSuccess, so the entitlement change is posted before the caller
     * hears of it; on any other code the user is left unchanged.
     */
    @JvmStatic
    fun acknowledgePurchase(user: User, realmDB: RealmDB, billingClient: BillingClient?, purchase: Purchase, callback: AcknowledgeCallback) {
        if (billingClient == null || !billingClient.isReady) throw IllegalStateException("BillingClient is null or not ready")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                upgradeUser(user, realmDB, purchase)
                callback.onSuccess()
            } else {
                Sentry.addBreadcrumb("Acknowledging purchase failed with errorCode ${billingResult.responseCode}")
                callback.onError(billingResult.responseCode)
            }
        }
    }

    /**
     * Looks only at the first product of purchase. SKU_FOREVER sets the lifetime flag and forces
     * the PRO expiration to now. Any other product is treated as a subscription whose expiration
     * is extended.
     */
    @JvmStatic
    fun upgradeUser(user: User, realmDB: RealmDB, purchase: Purchase) {
        val sku = purchase.products.first()

        if (sku == SKU_FOREVER) {
            Sentry.addBreadcrumb("Acknowledging SKU_FOREVER succeeded")
            realmDB.postDBChangedEvent(User::class.java, {
                user.hasPurchasedPROForever = true
                user.forceSetProExpirationDate(Date())
                user.hasLocalChanges = true
            }, DBOperationType.UPDATE_PURCHASE, UniquenessHelper.getCombinedIdForUser(user))
        } else { // subscription
            val calendar = Calendar.getInstance()
            Sentry.addBreadcrumb("Acknowledging subscription succeeded")
            // make sure there is no gaps in the subscription
            var startTimestamp = purchase.purchaseTime

            val mattExpirationDate = user.mattExpirationDate
            val proExpirationDate = user.proExpirationDate
            // Start point, checked in this order: mattExpirationDate if still in the future, else
            // proExpirationDate if in the future, else purchaseTime, so new periods are added
            // after remaining time instead of overlapping it.
            if (mattExpirationDate != null && mattExpirationDate.time > System.currentTimeMillis()) {
                startTimestamp = mattExpirationDate.time
            } else if (proExpirationDate != null && proExpirationDate.time > System.currentTimeMillis()) {
                startTimestamp = proExpirationDate.time
            }
            calendar.timeInMillis = startTimestamp

            // this extends the subscription for every outstanding period until it reaches past the current date
            while (calendar.time.before(Date())) {
                // Example: a monthly purchase made 70 days ago with no active expiration starts at
                // the purchase time and is bumped three times, ending about three weeks from now.
                // If the start is already in the future, the loop never runs and the start itself
                // becomes the expiration.
                bumpExpirationDate(calendar, sku)
                // only periods beyond the existing expiration date count as a renewal
                val hasExistingPROSubscription = proExpirationDate != null && !calendar.time.after(proExpirationDate)
                // With no stored proExpirationDate, every period added counts as a renewal.
                if (!hasExistingPROSubscription) {
                    Analytics.logSubscriptionRenew(sku)
                }
            }

            // Skips the write when the computed date equals the stored one, so an unchanged date
            // posts no UPDATE_PURCHASE event.
            if (user.proExpirationDate != calendar.time) {
                realmDB.postDBChangedEvent(User::class.java, {
                    user.proExpirationDate = calendar.time
                    user.hasLocalChanges = true
                }, DBOperationType.UPDATE_PURCHASE, UniquenessHelper.getCombinedIdForUser(user))
            }
            // Logged whether or not a write was posted.
            Sentry.addBreadcrumb("Set user.proExpirationDate to be ${FormatterHelper.shortDateAndTime(calendar.time)}")
        }
    }

    @JvmStatic
    fun canLogMeasurement(user: User, measurementType: MeasurementType): Boolean {
        // Without PRO only weight, body fat percentage and caloric intake can be logged.
        return user.hasPRO() || measurementType == MeasurementType.WEIGHT || measurementType == MeasurementType.BODY_FAT_PERCENTAGE || measurementType == MeasurementType.CALORIC_INTAKE
    }

    @JvmStatic
    fun canCreateNewRoutine(realmDB: RealmDB): Boolean {
        // Without PRO a new routine is allowed while fewer than three custom ones exist: at two it
        // is allowed, at three it is refused.
        return realmDB.user.hasPRO() || realmDB.getNumberOfCustomRoutines() < 3
    }

    @JvmStatic
    fun canUsePlateCalculator(user: User): Boolean {
        return user.hasPRO()
    }

    @JvmStatic
    fun canUseWarmUpCalculator(user: User): Boolean {
        return user.hasPRO()
    }

    /**
     * A user with no uniqueId matches nothing. A non-empty developerPayload decides alone, even
     * when the account id would match; only without one is accountIdentifiers checked, and with
     * neither the purchase is not the user's.
     */
    @JvmStatic
    private fun purchaseBelongsToUser(user: User, purchase: Purchase): Boolean {
        // a user without a unique id owns no purchases
        val userUniqueId = user.uniqueId
        if (userUniqueId == null || userUniqueId.isEmpty()) return false

        // purchases identified by the developer payload
        if (purchase.developerPayload.isNotEmpty()) return user.uniqueId == purchase.developerPayload

        // purchases identified by the obfuscated account id
        val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
        if (obfuscatedAccountId.isNotEmpty()) return user.uniqueId == obfuscatedAccountId

        return false
    }

    @JvmStatic
    fun canAddExerciseWidgets(user: User, widgetType: UIWidgetData): Boolean {
        // PRO users may add any widget; others only those whose isOnlyPRO is false.
        return user.hasPRO() || !widgetType.isOnlyPRO
    }
}
