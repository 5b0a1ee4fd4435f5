/*
 * Reacts to the result of acknowledging a purchase. Success may show a warning, then syncs the
 * user through the repository and runs the optional callback. Failure passes the error code to the
 * view.
 */
package io.sydarix.strong

import com.android.billingclient.api.Purchase
import io.sydarix.strong.billing.SaasHelper
import io.sydarix.strong.common.error.GenericErrorWithCode

class MainAcknowledgeCallback(private val purchases: List<Purchase>?, private val purchase: Purchase, private val view: MainActivityContract.View, private val repository: MainActivityContract.Repository, private val successCallback: (() -> Unit)?) : SaasHelper.AcknowledgeCallback {
    override fun onSuccess() {
        // upgrade to the forever version while holding other purchases
        if ((purchases ?: listOf()).size > 1 && purchase.products[0] == "pro_forever") view.showUpgradeToForeverWarning()
        repository.syncUser()
        successCallback?.invoke()
    }

    override fun onError(errorCode: Int) {
        view.showError(GenericErrorWithCode(errorCode))
    }
}
