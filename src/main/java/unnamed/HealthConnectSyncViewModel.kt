package unnamed

import android.content.Context
import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker
import java.util.LinkedHashSet

class HealthConnectSyncViewModel(
    context: Context,
    componentFactory: ComponentFactory2,
    val workManager: WorkManagerHolder,
    val healthSettings: ChangeTokenStore
) : BaseViewModel() {
    val clientFlow = LazyHolder(ClientFactory(componentFactory, 25.toByte()))
    val availabilityValue: Int = HealthConnectAvailability.check(context, "com.google.android.apps.healthdata")
    /**
     * The state starts with an empty set and the enabled flag read from healthSettings.
     */
    val availabilityStatus = MutableLiveValue(
        HealthConnectUiState(
            availabilityValue,
            EmptyCollections.SET,
            healthSettings.isEnabled()
        )
    )
    val availabilityState = availabilityStatus
    val eventState = MutableLiveValue<HealthConnectUiState>()
    val eventView = eventState

    init {
        // The initial check starts only for availability code 3, and any other code leaves the
        // constructed state as it is.
        if (availabilityValue == 3) {
            scheduleInitialCheck()
        }
    }

    fun enqueueOrCancelSync() {
        // This relies on availabilityStatus being non-null, which holds because it is set at
        // construction.
        val hasGrantedPermissions = availabilityStatus.value!!.hasGrantedPermissions
        val workManager = this.workManager
        if (hasGrantedPermissions) {
            val builder = WorkerRequestBuilder(HealthConnectSyncWorker::class.java)
            val workSpec = builder.workSpec
            val logTag = WorkSpecModel.TAG
            // Runs every 30 minutes; the 10 minute flex is kept between 5 minutes and the interval
            workSpec.intervalDuration = 1800000L
            // The clamp leaves 600000 unchanged because it already lies between 300000 and
            // 1800000.
            workSpec.flexDuration = Ranges.coerceIn(600000L, 300000L, 1800000L)
            val networkRequest = NetworkRequestHolder(null)
            val contentUris = CollectionUtils.toSet(LinkedHashSet<Any>())
            val request = (builder.setConstraints(
                WorkConstraints(
                    networkRequest,
                    NetworkRequirement.NOT_REQUIRED,
                    false,
                    true,
                    true,
                    false,
                    -1L,
                    -1L,
                    contentUris
                )
            ) as WorkerRequestBuilder).build() as PeriodicRequest
            val workManagerImpl = workManager as WorkManagerHolderImpl
            val tracer = workManagerImpl.configuration.tracer
            val serialExecutor = workManagerImpl.taskExecutor.serialExecutor
            CommonOps.launchOperation(
                tracer,
                "enqueueUniquePeriodic_HealthConnectSyncWorker",
                serialExecutor,
                EnqueuePeriodicOperation(workManagerImpl, request, 21.toByte())
            )
            // A one-time run is also enqueued, so the first sync does not wait for the periodic
            // interval.
            workManager.enqueue(OneTimeRequestBuilder(HealthConnectSyncWorker::class.java, 0).build())
            return
        }
        // Without granted permissions, the unique work named after the worker class is cancelled.
        workManager.cancelUniqueWork(HealthConnectSyncWorker::class.java.name)
    }

    fun scheduleInitialCheck() {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, null, ViewModelTask(this, null, 25.toByte()), 3)
    }
}
