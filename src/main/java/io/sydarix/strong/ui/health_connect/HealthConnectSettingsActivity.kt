/*
 * onCreate runs in a fixed order. First super runs, where the injection registered in init takes
 * place. Then the component manager's saved state is restored, the view model is built, the system
 * settings open, and the activity finishes. The component manager is created on first use under a
 * lock, and its saved state is cleared again in onDestroy.
 */
package io.sydarix.strong.ui.health_connect

import android.content.Intent
import android.os.Bundle
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.HealthConnectSettingsSupplier
import unnamed.HealthConnectSyncViewModel
import unnamed.ViewModelFactories
import unnamed.ViewModelFactory

/**
 * The in-app Health Connect settings: its model checks the granted permissions and queues or
 * cancels the periodic sync after them; then the system's Health Connect settings open, where the
 * app's permissions are granted, and this closes itself (without Health Connect it only closes).
 */
class HealthConnectSettingsActivity : BaseActivity(), HasComponent {
    @Volatile
    @JvmField
    var componentManagerInstance: ComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15.toByte()))
    }

    /**
     * The three suppliers hand ViewModelLazy the store, the factory and the creation extras; the
     * model is built on first access.
     */
    val viewModel: HealthConnectSyncViewModel by ViewModelLazy(
        HealthConnectSyncViewModel::class,
        HealthConnectSettingsSupplier(this, 1) as () -> ViewModelStore,
        HealthConnectSettingsSupplier(this, 0) as () -> ViewModelProvider.Factory,
        HealthConnectSettingsSupplier(this, 2) as () -> CreationExtras
    )

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    fun componentManager(): ComponentManager {
        if (componentManagerInstance == null) {
            // The check outside the lock skips locking once the manager exists; the check inside
            // stops two threads from each creating one.
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().initSavedState()
        // The bare access forces the model to be built here, before the activity finishes.
        viewModel
        val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
        // When no app handles the action, only finish runs.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().clearSavedState()
    }
}
