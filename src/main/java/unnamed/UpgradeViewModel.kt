package unnamed

import android.content.Context
import android.text.TextUtils
import io.sydarix.strong.billing.BillingError
import io.sydarix.strong.billing.BillingErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import kotlinx.coroutines.launch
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

    lateinit var billingClient: BillingClient

    // While a purchase is being acknowledged, updates of the user leave the entitlement state alone.
    private var acknowledging = false

    /**
     * Sets the state once before observing, so entitlementState has a value even if the user never
     * changes.
     */
    init {
        updateEntitlementState()
        (repository as UserRealmRepository).observeUser(viewModelScope) {
            updateEntitlementState()
        }.keep()
    }

    override fun onBillingSetupFinished(result: BillingSetupResult) {
        Timber.d("Billing setup finished %s", result.code)
        when (result.responseCode) {
            0 -> {
                viewModelScope.launch {
                    // Runs only when setup reports response code 0; other codes are just logged.
                    acknowledgeUseCase(billingClient, false)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingSetupResult, purchases: List<PurchaseRecord>?) {
        Timber.d("Purchases updated size %s", purchases?.size)
        // Throws if no user is stored when purchases arrive.
        val user = (repository as UserRealmRepository).getUser()!!
        val lastPurchase = purchases.findEntitlementPurchase(user)
        if (lastPurchase != null) {
            val json = lastPurchase.json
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

    fun updateEntitlementState() {
        // Keeps the PurchaseAcknowledged or PurchaseFailed state from being overwritten by user
        // updates.
        if (acknowledging) return
        val user = (repository as UserRealmRepository).getUser()
        val entitlementState = when (user?.plan) {
            SubscriptionPlan.LIFETIME, SubscriptionPlan.PRO -> ProEntitlement
            SubscriptionPlan.GOOGLEPLAY -> {
                val purchases = user!!.subscription.purchases
                // A GOOGLEPLAY user must have an active purchase with a date, or this throws.
                val purchaseDate = purchases.firstOrNull { purchase -> purchase.isActive }?.date!!
                val isMonthly =
                    purchases.firstOrNull { purchase -> purchase.isActive }?.sku == "subscription_monthly"
                val active = purchases.firstOrNull { purchase -> purchase.isActive }
                // The flag is true only when an active purchase exists and is enabled.
                MonthlyEntitlement(purchaseDate, isMonthly, active != null && active.isEnabled)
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
        val offers = productDetails.subscriptionOffers
        val price: String = when (productType) {
            "subs" -> offers!![0].pricingPhases.phases.last().formattedPrice
            else -> productDetails.getOneTimeOffer()!!.formattedPrice
        }
        // Shown when the subscription has more than one pricing phase
        val trialNote: String? = if (productType == "subs") {
            if (offers!![0].pricingPhases.phases.size > 1) appContext.getString(2132018579) else null
        } else {
            null
        }
        val offerToken = when (productType) {
            "subs" -> offers!![0].offerToken
            else -> productDetails.getOneTimeOffer()!!.offerToken
        }
        val detailsBuilder = DetailsParamsBuilder(23, false)
        detailsBuilder.productDetails = productDetails
        if (productDetails.getOneTimeOffer() != null) {
            val oneTimeToken = productDetails.getOneTimeOffer()!!.offerToken
            if (oneTimeToken != null) {
                detailsBuilder.offerToken = oneTimeToken
            }
        }
        // Throws if offerToken is null; an empty token is rejected and null returned.
        if (!TextUtils.isEmpty(offerToken!!)) {
            detailsBuilder.offerToken = offerToken
            var updateBuilder = UpdateParamsBuilder()
            // allowMissingToken lets a purchase with no old token pass the check further down.
            updateBuilder.replacementMode = 0
            updateBuilder.allowMissingToken = true
            val accountId = (repository as UserRealmRepository).getUser()!!.id
            val paramsList = ArrayList<ProductDetailsParams?>(listOf(ProductDetailsParams(detailsBuilder)))
            if (productType == "subs" && purchase != null) {
                val purchaseJson = purchase.json
                // Reads "token" first, falling back to "purchaseToken".
                val oldToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                // TextUtils.isEmpty(null) is true, so tokenProvided is 1 exactly when oldToken is
                // non-empty, and noExternalId is always true.
                val tokenProvided = if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null)) 0 else 1
                val noExternalId = TextUtils.isEmpty(null)
                if (tokenProvided != 0 && !noExternalId) {
                    rejectArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    return null
                }
                // With no external id, only an old purchase without a token is rejected here.
                if (tokenProvided == 0 && noExternalId) {
                    rejectArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    return null
                }
                val oldPurchase = UpdateParams(0)
                oldPurchase.purchaseToken = oldToken
                oldPurchase.replacementMode = 5
                // A fresh builder replaces the one above, so allowMissingToken = true set earlier
                // is not carried over.
                updateBuilder = UpdateParamsBuilder()
                updateBuilder.oldPurchaseToken = oldPurchase.purchaseToken as String?
                updateBuilder.replacementMode = oldPurchase.replacementMode
            }
            // paramsList holds exactly the one element built above.
            if (!paramsList.isEmpty()) {
                for (params in paramsList) {
                    if (params != null) {
                        continue
                    }
                    rejectArgument("ProductDetailsParams cannot be null.")
                    return null
                }
                val flowParams = BillingFlowParams()
                // True when the product JSON has a non-empty "packageName".
                flowParams.hasPackageName = !paramsList[0]!!.productDetails.json.optString("packageName").isEmpty()
                flowParams.accountId = accountId
                val tokenGiven =
                    if (!TextUtils.isEmpty(updateBuilder.oldPurchaseToken as String?) || !TextUtils.isEmpty(null)) 1 else 0
                val noExternalId = TextUtils.isEmpty(null)
                var updateParams: UpdateParams? = null
                // noExternalId is always true, so this branch is never taken; on the other
                // rejection updateParams stays null and the flow is still returned.
                if (tokenGiven != 0 && !noExternalId) {
                    rejectArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                } else if (!updateBuilder.allowMissingToken && tokenGiven == 0 && noExternalId) {
                    rejectArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                } else {
                    updateParams = UpdateParams(0)
                    updateParams.purchaseToken = updateBuilder.oldPurchaseToken as String?
                    updateParams.replacementMode = updateBuilder.replacementMode
                }
                flowParams.updateParams = updateParams
                flowParams.extraDetails = ArrayList()
                flowParams.productDetailsParamsList = immutableCopyOf(paramsList)
                val isSubscription = productType == "subs"
                return PurchaseFlowInfo(price, flowParams, isSubscription, trialNote)
            }
            rejectArgument("Details of the products must be provided.")
            return null
        }
        rejectArgument("offerToken can not be empty")
        return null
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
                    user.subscription.purchases.firstOrNull { it.isActive }
                } != null
            _entitlementState.value = PurchaseAcknowledged(hasActiveMonthly)
        } catch (e: ErrorWrapper) {
            _error.value = e
            _entitlementState.value = PurchaseFailed
        } catch (e: BillingError) {
            acknowledging = false
            Timber.e("Failed to acknowledge purchase %s", e.error.code)
            _error.value = BillingErrorWrapper(e.error)
            _entitlementState.value = PurchaseFailed
        } finally {
            // Runs on every exit, including exceptions that neither catch handles.
            _loading.value = false
        }
    }

}
