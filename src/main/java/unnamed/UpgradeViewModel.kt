package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClientStateListener as BillingSetupListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult as BillingSetupResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase as PurchaseRecord
import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesListener
import io.sydarix.strong.R
import io.sydarix.strong.billing.BillingError
import io.sydarix.strong.billing.BillingErrorWrapper
import io.sydarix.strong.billing.SaasHelper
import io.sydarix.strong.common.error.ErrorWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import rx.functions.Action0
import rx.functions.Action1
import timber.log.Timber

/** Billing view model: tracks the user's entitlement, builds purchase flows and acknowledges purchases. */
class UpgradeViewModel constructor(
    val repository: UserRepository,
    billingClientFactory: BillingClientFactory,
    googlePlayInfoQuery: GooglePlayInfoQuery,
    val acknowledgeUseCase: AcknowledgePurchaseUseCase,
    val appContext: Context,
    val eventSink: EventSink
) : ViewModel(), BillingSetupListener, PurchasesListener {

    private val _error = MutableLiveData<ErrorWrapper>()
    val error: LiveData<ErrorWrapper> = _error
    private val _acknowledgeResult = MutableLiveData<Any>()
    val acknowledgeResult: LiveData<Any> = _acknowledgeResult
    private val _entitlementState = MutableLiveData<EntitlementState>()
    val entitlementState: LiveData<EntitlementState> = _entitlementState
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    lateinit var billingClient: SuspendOwner2

    // The store screen's names for this state: the loading flag, the plans on offer (filled by the
    // store's product query) and the entitlement; navigator starts the purchase of a plan.
    val upgradeState: LiveData<Boolean> get() = loading
    val productsState = MutableLiveData<PlansState>()
    val purchaseState: LiveData<EntitlementState> get() = entitlementState
    val navigator = ScreenNavigator(this)
    // True while the user's purchases are being restored.
    val restoringState = MutableStateFlow(false)

    // While a purchase is being acknowledged, updates of the user leave the entitlement state alone.
    private var acknowledging = false

    /**
     * Sets the state once before observing, so entitlementState has a value even if the user never
     * changes.
     */
    init {
        updateEntitlementState()
        addCloseable((repository as UserRealmRepository).observeUser(viewModelScope) { _, _ ->
            updateEntitlementState()
        })
    }

    override fun onBillingSetupFinished(result: BillingSetupResult) {
        Timber.d("Billing setup finished %s", result.responseCode)
        when (result.responseCode) {
            0 -> {
                viewModelScope.launch {
                    // Runs only when setup reports response code 0; other codes are just logged.
                    acknowledgeUseCase(billingClient, false)
                }
                // The plans on offer are the store's products, asked of the connected client.
                SaasHelper.queryProductDetails(billingClient.client, Action1 { showPlans(it) }, Action0 {
                    _error.value = BillingErrorWrapper(ErrorCode.BILLING_QUERY_INVENTORY)
                })
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingSetupResult, purchases: List<PurchaseRecord>?) {
        Timber.d("Purchases updated size %s", purchases?.size)
        // Throws if no user is stored when purchases arrive.
        val user = (repository as UserRealmRepository).getUser()!!
        val lastPurchase = purchases.findEntitlementPurchase(user)
        if (lastPurchase != null) {
            val json = JSONObject(lastPurchase.originalJson)
            // A missing "acknowledged" counts as true and a missing "purchaseState" as 1, so only
            // a record explicitly marked unacknowledged, with a state other than 4, gets
            // acknowledged.
            if (json.optInt("purchaseState", 1) != 4 && !json.optBoolean("acknowledged", true)) {
                viewModelScope.launch {
                    acknowledgePurchase(lastPurchase)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
    }

    /** The plans screen's cards get every plan; the store fragment's rows the yearly and lifetime ones. */
    private fun showPlans(products: Map<String, ProductDetails>) {
        val plans = listOf("subscription_monthly", "subscription_annual", "pro_forever").map { id ->
            products[id]?.let { PlanDetails(id, createPurchaseFlow(it, null)!!.price, it) }
        }
        _acknowledgeResult.value = PlanOffers(plans[0], plans[1], plans[2])
        if (plans[1] != null && plans[2] != null) productsState.value = PlansState(plans[1]!!, plans[2]!!)
    }

    fun updateEntitlementState() {
        // Keeps the PurchaseAcknowledged or PurchaseFailed state from being overwritten by user
        // updates.
        if (acknowledging) return
        val user = (repository as UserRealmRepository).getUser()
        val entitlementState = when (user?.plan) {
            SubscriptionPlan.LIFETIME, SubscriptionPlan.PRO -> ProEntitlement
            SubscriptionPlan.GOOGLEPLAY -> {
                val purchases = user!!.subscription.purchases as List<PurchaseSummary>
                // A GOOGLEPLAY user must have an active purchase with a date, or this throws.
                val purchaseDate = purchases.firstOrNull { purchase -> purchase.isActive }?.endDate!!
                val isMonthly =
                    purchases.firstOrNull { purchase -> purchase.isActive }?.sku == "subscription_monthly"
                val active = purchases.firstOrNull { purchase -> purchase.isActive }
                // The flag is true only when an active purchase exists and is enabled.
                MonthlyEntitlement(purchaseDate, isMonthly, active != null && active.autoRenewing)
            }
            else -> NoEntitlement
        }
        _entitlementState.value = entitlementState
    }

    /**
     * Builds the billing flow for a product. For a subscription, [purchase] is the purchase whose
     * subscription gets replaced.
     */
    fun createPurchaseFlow(productDetails: ProductDetails, purchase: PurchaseRecord?): PurchaseFlowInfo? {
        val productType = productDetails.productType
        val offers = productDetails.subscriptionOfferDetails
        val price: String = when (productType) {
            "subs" -> offers!![0].pricingPhases.pricingPhaseList.last().formattedPrice
            else -> productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
        }
        // Shown when the subscription has more than one pricing phase
        val trialNote: String? = if (productType == "subs") {
            if (offers!![0].pricingPhases.pricingPhaseList.size > 1) appContext.getString(R.string.upgrade__trial_note) else null
        } else {
            null
        }
        // A one-time product's offer comes with its details; a subscription names its first offer.
        val detailsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        if (productType == "subs") {
            detailsBuilder.setOfferToken(offers!![0].offerToken)
        }
        val accountId = (repository as UserRealmRepository).getUser()!!.id
        val flowBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsBuilder.build()))
            .setObfuscatedAccountId(accountId)
        if (productType == "subs" && purchase != null) {
            val purchaseJson = JSONObject(purchase.originalJson)
            // Reads "token" first, falling back to "purchaseToken".
            val oldToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
            // Replacement mode 5 replaces the old subscription at the full price of the new one.
            flowBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    .setSubscriptionReplacementMode(5)
                    .build()
            )
        }
        // The builders throw IllegalArgumentException for an empty offer token or old token.
        return PurchaseFlowInfo(price, flowBuilder.build(), productType == "subs", trialNote)
    }

    /**
     * acknowledging stays true after success and after an ErrorWrapper, so user updates stop
     * changing the state; only a BillingError resets it.
     */
    suspend fun acknowledgePurchase(purchase: PurchaseRecord) {
        try {
            _loading.value = true
            acknowledging = true
            acknowledgeUseCase(billingClient, false)
            // Throws if the purchase has no skus.
            val isForeverPurchase = purchase.skus[0] == "pro_forever"
            // True only for a "pro_forever" purchase when the user still has an active purchase.
            val hasActiveMonthly = isForeverPurchase &&
                (repository as UserRealmRepository).getUser()?.let { user ->
                    (user.subscription.purchases as List<PurchaseSummary>).firstOrNull { it.isActive }
                } != null
            _entitlementState.value = PurchaseAcknowledged(hasActiveMonthly)
        } catch (e: ErrorWrapper) {
            _error.value = e
            _entitlementState.value = PurchaseFailed
        } catch (e: BillingError) {
            acknowledging = false
            Timber.e("Failed to acknowledge purchase %s", e.billingResult.responseCode)
            _error.value = BillingErrorWrapper(e.billingResult)
            _entitlementState.value = PurchaseFailed
        } finally {
            // Runs on every exit, including exceptions that neither catch handles.
            _loading.value = false
        }
    }

    /** The screen's restore action: asks the store again for this user's purchases. */
    fun restorePurchases() {
        viewModelScope.launch {
            _loading.value = true
            restoringState.value = true
            try {
                acknowledgeUseCase(billingClient, true)
            } catch (e: BillingError) {
                _error.value = BillingErrorWrapper(e.billingResult)
            } finally {
                _loading.value = false
                restoringState.value = false
            }
        }
    }

}
