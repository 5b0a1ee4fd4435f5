package io.sydarix.strong.ui.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.R
import unnamed.AppHelpers2
import unnamed.BaseActivity
import unnamed.BillingClientBuilder
import unnamed.BillingParams
import unnamed.BillingViewModel
import unnamed.FragmentTransactionRecord
import unnamed.StateUtils
import unnamed.SuspendOwner2
import unnamed.UpgradeFragment2

@AndroidEntryPoint
class UpgradeActivity : BaseActivity() {
    private val viewModel: BillingViewModel by viewModels()
    lateinit var billingClient: SuspendOwner2

    override fun applyTheme() {
        setTheme(R.style.AppTheme_Dialog);
    }

    fun showStoreFragment() {
        // Repeated calls would otherwise stack a second store fragment, so the tag lookup returns
        // early once one exists.
        if (supportFragmentManager.findFragmentByTag("storeFragment") is UpgradeFragment2) {
            return
        }

        val fragmentManager = supportFragmentManager
        val transaction = FragmentTransactionRecord(fragmentManager)
        transaction.putFragment(R.id.fragment_container, UpgradeFragment2(), "storeFragment")
        transaction.commit(true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // The view model is the purchase listener, and it also holds the client so it can issue
        // requests through it.
        val builder = BillingClientBuilder(this)
        builder.params = BillingParams(1)
        builder.purchaseListener = viewModel
        billingClient = builder.build()

        billingClient.attachTo(viewModel)
        viewModel.billingClient = billingClient
        // Every new instance starts with the restoring flag cleared.
        StateUtils.setValue(viewModel.restoringState, false)

        // Observers are registered last, after the client is wired into the view model.
        AppHelpers2.asLiveData(viewModel.entitlementState).observe(this, this::onEntitlementStateChanged)
        viewModel.errorMessage.observe(this, this::onErrorMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is assigned in onCreate, so the lateinit is initialized by the time
        // onDestroy runs.
        billingClient.endConnection()
    }

    /**
     * Each emission overwrites the result, so the last state seen before finishing is what the
     * caller receives. The intent carries no extras.
     */
    private fun onEntitlementStateChanged(isUpgraded: Boolean) {
        val resultIntent = Intent()
        val resultCode: Int

        if (isUpgraded) {
            resultCode = Activity.RESULT_OK
        } else {
            resultCode = Activity.RESULT_CANCELED
        }

        setResult(resultCode, resultIntent)
    }

    /**
     * messageResId is a string resource id, not message text.
     */
    private fun onErrorMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }
}
