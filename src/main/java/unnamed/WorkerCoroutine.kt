/*
 * Builds suspend lambdas that do nothing until invoked: deleting Health Connect records by client
 * ID, updating a remote measurement, and running a worker session and then reporting success.
 */
package unnamed

import android.health.connect.datatypes.Record
import androidx.glance.session.SessionWorker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KClass

internal fun deleteRecordsFromList(client: PlatformHealthClient, list: ArrayList<String>, recordType: KClass<out Record>) = suspend {
    // The coroutine stays suspended until the receiver wrapping cont resumes it.
    suspendCancellableCoroutine<Unit> {
        cont -> run {
            val tempRecordsList = buildList {
                for (elem in list) {
                    // Each entry maps to one ID of recordType, and list order is kept.
                    add(HealthConnectHelper.fromClientRecordId(recordType.java, elem))
                }
            }

            HealthConnectHelper.deleteRecords(client.healthConnectManager, tempRecordsList, client.executor, ContinuationOutcomeReceiver(cont))
        }
    }
}
internal fun updateAccountMeasurement(source: AccountRemoteSource, measurementId: String, update: ServerMeasurement) = suspend { source.api.updateMeasurement(source.session.token, measurementId, update) }
internal fun runSessionWithTimeout(scope: TimeoutScope, worker: SessionWorker, owner: SuspendOwner) = suspend {
    runSession(scope, worker.a, owner, worker.i, WorkerCallback(worker, 23))
    // Reached only if runSession returns without throwing.
    WorkResults.success()
}
