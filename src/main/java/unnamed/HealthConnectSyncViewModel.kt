/*
 * Tracks whether Health Connect is available and whether its sync is on, and schedules or cancels
 * the background sync work to match. The SDK status is read once at construction, and a check task
 * is launched only when that status reports availability. enqueueOrCancelSync turns the
 * granted-permissions flag of the current state into WorkManager requests.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints as WorkConstraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class HealthConnectSyncViewModel(
    context: Context,
    componentFactory: ComponentFactory2,
    val workManager: WorkManager,
    val healthSettings: ChangeTokenStore
) : BaseViewModel() {
    /** Health Connect's client, made when first needed (its provider throws where Health Connect is missing). */
    val clientFlow = lazy { componentFactory.get() as HealthConnectClient }
    /**
     * The status is read once, so later installs or updates of the provider do not change this
     * value.
     */
    val availabilityValue: Int = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
    /**
     * The state starts with an empty permission set and the enabled flag from healthSettings.
     */
    val availabilityStatus = MutableLiveData(
        HealthConnectUiState(
            availabilityValue,
            emptySet<String>(),
            healthSettings.isEnabled()
        )
    )
    val availabilityState = availabilityStatus
    val eventState = MutableLiveData<HealthConnectUiState>()
    val eventView = eventState

    init {
        // 3 is HealthConnectClient.SDK_AVAILABLE; for any other status no check is launched.
        if (availabilityValue == 3) {
            scheduleInitialCheck()
        }
    }

    fun enqueueOrCancelSync() {
        val hasGrantedPermissions = availabilityStatus.value!!.hasGrantedPermissions
        val workManager = this.workManager
        if (hasGrantedPermissions) {
            // Runs every 30 minutes; the builder keeps the 10 minute flex between 5 minutes and the
            // interval.
            val builder = PeriodicWorkRequest.Builder(HealthConnectSyncWorker::class.java, 1800000L, TimeUnit.MILLISECONDS, 600000L, TimeUnit.MILLISECONDS)
            // The constraints need no network and have no content-URI triggers, with -1 for both
            // trigger delays.
            val contentUris = emptySet<WorkConstraints.ContentUriTrigger>()
            val request = builder.setConstraints(
                WorkConstraints(
                    NetworkType.NOT_REQUIRED,
                    false,
                    true,
                    true,
                    false,
                    -1L,
                    -1L,
                    contentUris
                )
            ).build()
            // The same unique work as HealthConnectSyncWorker.schedule; a sync already queued is kept.
            workManager.enqueueUniquePeriodicWork(HealthConnectSyncWorker::class.java.simpleName, ExistingPeriodicWorkPolicy.KEEP, request)
            // A one-time run is enqueued too, so a sync is requested right away even when KEEP
            // leaves an earlier periodic request in place.
            workManager.enqueue(OneTimeWorkRequest.Builder(HealthConnectSyncWorker::class.java).build())
            return
        }
        // Without permissions only the unique periodic work is cancelled by name; one-time runs
        // enqueued above are not unique and are not reached by this call.
        workManager.cancelUniqueWork(HealthConnectSyncWorker::class.java.simpleName)
    }

    fun scheduleInitialCheck() {
        // The task runs in the view model's scope and is cancelled together with it.
        ViewModelScopes.of(this).launch(block = ViewModelTask(this, null, 25.toByte()))
    }
}
