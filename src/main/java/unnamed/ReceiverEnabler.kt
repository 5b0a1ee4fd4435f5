/*
 * Two Context extensions that return suspend lambdas. One runs a ContextTask for the context; the
 * other enables or disables WorkManager's RescheduleReceiver through the package manager with
 * default flags.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlinx.coroutines.CoroutineScope

internal fun Context.checkRescheduleReceiver(): suspend CoroutineScope.() -> Unit = {
    ContextTask(this@checkRescheduleReceiver).execute()
}

internal fun Context.setRescheduleReceiverEnabled(): suspend (Boolean) -> Unit = { enabled ->
    val pm = packageManager
    val component = ComponentName(this, RescheduleReceiver::class.java)

    ComponentStates.setEnabled(pm, component, enabled, EnableFlags.DEFAULT)
}
