package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Percentage
import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.measurements.MeasurementRealm
import io.sydarix.data.workouts.WorkoutRealm
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Writes the app's finished workouts (as strength-training sessions) and its own weight and
 * body-fat measurements to Health Connect, for HealthConnectSyncWorker. A row's
 * lastChangedOnHealthConnect is the lastChanged Health Connect has: nil means never written, an
 * older one means changed since. A record's client id is the row's id, so writing it again
 * replaces the record; hidden rows that were written are deleted there.
 */
class HealthDataSource(
    private val tokens: ChangeTokenStore,
    private val client: HealthConnectClient,
) : SyncUseCase {

    private val store: LocalStore
        get() = tokens.store

    /** On while the app may write sessions (the user can take the permission back at any time). */
    override suspend fun isEnabled(): Boolean =
        client.permissionController.getGrantedPermissions()
            .contains(HealthPermission.getWritePermission(ExerciseSessionRecord::class))

    override suspend fun syncCreated(batchSize: Int) = write("lastChangedOnHealthConnect == nil", batchSize)

    override suspend fun syncUpdated(batchSize: Int) =
        write("lastChangedOnHealthConnect != nil AND lastChanged > lastChangedOnHealthConnect", batchSize)

    override suspend fun syncDeleted(batchSize: Int) {
        val workouts = store.query(WorkoutRealm::class.java, "$WORKOUTS AND isHidden == $0 AND lastChangedOnHealthConnect != nil", true)
            .findAll().take(batchSize).map { it as WorkoutRealm }
        if (workouts.isNotEmpty()) {
            client.deleteRecords(ExerciseSessionRecord::class, emptyList(), workouts.map { it.getId()!! })
        }
        val measurements = store.query(MeasurementRealm::class.java, "$MEASUREMENTS AND isHidden == $0 AND lastChangedOnHealthConnect != nil", true)
            .findAll().take(batchSize).map { it as MeasurementRealm }
        for ((type, rows) in measurements.groupBy { recordClass(it) }) {
            client.deleteRecords(type, emptyList(), rows.map { it.getId()!! })
        }
        mark(workouts.map { it.getId()!! }, measurements.map { it.getId()!! }, null)
    }

    /** Writes up to batchSize visible workouts and measurements that filter selects. */
    private suspend fun write(filter: String, batchSize: Int) {
        val workouts = store.query(WorkoutRealm::class.java, "$WORKOUTS AND isHidden == $0 AND $filter", false)
            .findAll().take(batchSize).map { it as WorkoutRealm }
        val granted = client.permissionController.getGrantedPermissions()
        val measurements = store.query(MeasurementRealm::class.java, "$MEASUREMENTS AND isHidden == $0 AND $filter", false)
            .findAll().map { it as MeasurementRealm }
            .filter { HealthPermission.getWritePermission(recordClass(it)) in granted }.take(batchSize)
        val records = workouts.map { session(it) } + measurements.map { measurement(it) }
        if (records.isEmpty()) return
        client.insertRecords(records)
        mark(workouts.map { it.getId()!! to it.getLastChanged() }, measurements.map { it.getId()!! to it.getLastChanged() })
    }

    private fun session(workout: WorkoutRealm): Record {
        val start = workout.getStartDate()!!.toJavaInstant()
        val end = workout.getEndDate()!!.toJavaInstant()
        val zone = workout.getTimezoneId()?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        return ExerciseSessionRecord(
            start, zone.rules.getOffset(start), end, zone.rules.getOffset(end),
            metadata(workout.getId()!!, workout.getLastChanged()),
            ExerciseSessionRecord.EXERCISE_TYPE_STRENGTH_TRAINING,
            workout.getNameDictionary().values.firstOrNull { !it.isNullOrEmpty() },
        )
    }

    private fun measurement(row: MeasurementRealm): Record {
        val time = row.getStartDate()!!.toJavaInstant()
        val offset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(time)
        val metadata = metadata(row.getId()!!, row.getLastChanged())
        return if (row.getMeasurementTypeValue() == MeasurementType.WEIGHT.code) {
            WeightRecord(time, offset, Mass.kilograms(row.getValue()), metadata)
        } else {
            BodyFatRecord(time, offset, Percentage(row.getValue()), metadata)
        }
    }

    private fun recordClass(row: MeasurementRealm) =
        if (row.getMeasurementTypeValue() == MeasurementType.WEIGHT.code) WeightRecord::class else BodyFatRecord::class

    /** The client id is the row's id and the version its last change, so a newer write wins. */
    private fun metadata(id: String, lastChanged: RealmInstant?): Metadata =
        Metadata.manualEntry(id, lastChanged?.toJavaInstant()?.toEpochMilli() ?: 0L)

    private fun mark(workouts: List<Pair<String, RealmInstant?>>, measurements: List<Pair<String, RealmInstant?>>) {
        store.write { s ->
            val realm = s as LocalStore
            for ((id, changed) in workouts) {
                realm.query(WorkoutRealm::class.java, "id == $0", id).fetchOne<WorkoutRealm>()?.setLastChangedOnHealthConnect(changed)
            }
            for ((id, changed) in measurements) {
                realm.query(MeasurementRealm::class.java, "id == $0", id).fetchOne<MeasurementRealm>()?.setLastChangedOnHealthConnect(changed)
            }
        }
    }

    private fun mark(workoutIds: List<String>, measurementIds: List<String>, changed: RealmInstant?) =
        mark(workoutIds.map { it to changed }, measurementIds.map { it to changed })

    private fun RealmInstant.toJavaInstant(): java.time.Instant =
        java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

    companion object {
        /** Finished workouts (not templates, not backups). */
        const val WORKOUTS = "logType == 'WORKOUT' AND inProgress == false AND backup == nil AND endDate != nil AND startDate != nil"

        /** The app's own weight and body-fat measurements (rows read from Health Connect carry their origin). */
        const val MEASUREMENTS = "measurementTypeValue >= 0 AND measurementTypeValue <= 1 AND dataOrigin == nil AND startDate != nil"
    }
}
