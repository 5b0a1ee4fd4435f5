package io.sydarix.strong.ui.health_connect

import android.content.Intent
import android.os.Bundle
import androidx.health.connect.client.HealthConnectClient
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.HasComponent

/**
 * Opens the system's Health Connect settings, where the app's permissions are granted, and closes
 * itself; without Health Connect on the device it only closes.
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

    fun componentManager(): ComponentManager {
        if (componentManagerInstance == null) {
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
        val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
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
