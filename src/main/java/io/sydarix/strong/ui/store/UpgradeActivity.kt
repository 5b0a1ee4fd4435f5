/*
 * Runs the dialog-styled upgrade screen. It builds a billing client with OwnerBuilder, links it to
 * UpgradeViewModel in both directions, reports the entitlement to the caller through setResult,
 * and shows errors as toasts. On a fresh start it puts either the paged UpgradeFragment or
 * UpgradeFragment2 into fragment_container, both under the tag "storeFragment". The billing
 * connection is opened in onCreate and ended in onDestroy. The component manager is created once,
 * on demand, behind a lock.
 */
package io.sydarix.strong.ui.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.map
import com.android.billingclient.api.PendingPurchasesParams
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.NoEntitlement
import unnamed.OwnerBuilder
import unnamed.PurchaseFailed
import unnamed.SuspendOwner2
import unnamed.UpgradeFragment
import unnamed.UpgradeFragment2
import unnamed.UpgradeViewModel
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory

@AndroidEntryPoint
class UpgradeActivity : BaseActivity(), HasComponent {
    @Volatile
    @JvmField
    var componentManagerInstance: ComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 26))
    }

    private val viewModel: UpgradeViewModel by viewModels()
    lateinit var billingClient: SuspendOwner2

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ComponentManager {
        // The check outside the lock skips locking once the manager exists. The check inside the
        // lock stops two threads that both saw null from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ComponentManager(this)
                }
            }
        }
        // The field is never reset to null in this class, so the !! cannot fail here.
        return componentManagerInstance!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun applyTheme() {
        setTheme(R.style.AppTheme_Dialog);
    }

    /**
     * If UpgradeFragment2 is already under the tag, this returns and leaves it in place. Otherwise
     * it replaces whatever sits in fragment_container, including the UpgradeFragment pages that
     * share the tag. commitAllowingStateLoss still commits after state is saved, but the change
     * can be lost if the activity is restored.
     */
    fun showStoreFragment() {
        if (supportFragmentManager.findFragmentByTag("storeFragment") is UpgradeFragment2) {
            return
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, UpgradeFragment2(), "storeFragment")
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        val builder = OwnerBuilder(this)
        // The pending-purchases parameters enable one-time products, and the view model is set as
        // the presenter before build.
        builder.handler = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        builder.presenter = viewModel
        billingClient = builder.build()

        // The client and the view model now reference each other, and restoringState starts at
        // false.
        billingClient.attachTo(viewModel)
        viewModel.billingClient = billingClient
        viewModel.restoringState.value = false

        // The mapped value is true for any state except NoEntitlement and PurchaseFailed, and each
        // change updates the activity result. For example, PurchaseFailed maps to false, which
        // gives RESULT_CANCELED.
        viewModel.entitlementState.map { it != NoEntitlement && it != PurchaseFailed }.observe(this, this::onEntitlementStateChanged)
        viewModel.error.observe(this) { onErrorMessage(it.getErrorMessage(this)) }

        // A free user gets the store's pages, opened at the page the caller asked for (as
        // UpgradeResultHandler shows them); a paid one the store fragment.
        if (savedInstanceState == null) {
            if (viewModel.entitlementState.value == NoEntitlement) {
                val pages = UpgradeFragment()
                // The caller's "page" extra defaults to 0 when absent.
                pages.arguments = Bundle().apply { putInt("page", intent.getIntExtra("page", 0)) }
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, pages, "storeFragment").commitAllowingStateLoss()
            } else {
                showStoreFragment()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is assigned unconditionally in onCreate, so it is initialized by the time
        // this runs.
        billingClient.endConnection()
    }

    /**
     * The result intent carries no extras, only the code. Every emission calls setResult again, so
     * the last state seen before the activity finishes is what the caller gets.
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
     * message is the error's text for this context.
     */
    private fun onErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
