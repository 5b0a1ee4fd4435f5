package unnamed

import android.app.Activity
import android.content.Context

/** Starts the store's purchase flow of a plan on offer in [viewModel], named by its product id. */
class ScreenNavigator(val viewModel: UpgradeViewModel) {
    fun show(context: Context, productId: String) {
        // Nothing is on offer until the store's product query has answered.
        val plans = viewModel.productsState.value ?: return
        val plan = if (plans.firstPlan.id == productId) plans.firstPlan else plans.secondPlan
        viewModel.billingClient.launchBillingFlow(context as Activity, plan.productDetails)
    }
}
