package unnamed

import android.content.SharedPreferences
import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.measurements.MeasurementRealm
import java.time.Instant
import java.util.Date

/**
 * What the Health Connect integration keeps: in its own preferences file (prefs) the change tokens
 * and last read times of the body-fat and weight reads (ChangesSyncer), and in the local store the
 * measurements those reads bring in.
 */
class ChangeTokenStore(
    val userPrefs: SharedPreferences,
    val prefs: SharedPreferences,
    val measurements: ExerciseMeasurementRepository,
    val store: LocalStore,
) {
    var bodyFatChangesToken: String?
        get() = prefs.getString("bodyFatChangesToken", null)
        set(value) = prefs.edit().putString("bodyFatChangesToken", value).apply()

    /** Stored as epoch milliseconds; 0 (never read) reads back as null. */
    var bodyFatLastReadTimestamp: Instant?
        get() = prefs.getLong("bodyFatLastReadTimestamp", 0L).takeIf { it > 0L }?.let(Instant::ofEpochMilli)
        set(value) = prefs.edit().putLong("bodyFatLastReadTimestamp", value?.toEpochMilli() ?: 0L).apply()

    var weightChangesToken: String?
        get() = prefs.getString("weightChangesToken", null)
        set(value) = prefs.edit().putString("weightChangesToken", value).apply()

    var weightLastReadTimestamp: Instant?
        get() = prefs.getLong("weightLastReadTimestamp", 0L).takeIf { it > 0L }?.let(Instant::ofEpochMilli)
        set(value) = prefs.edit().putLong("weightLastReadTimestamp", value?.toEpochMilli() ?: 0L).apply()

    /**
     * Whether the integration has been reading from Health Connect: ChangesSyncer drops every token
     * and read time once no permission is left.
     */
    fun isEnabled(): Boolean =
        bodyFatChangesToken != null || weightChangesToken != null || bodyFatLastReadTimestamp != null || weightLastReadTimestamp != null

    /**
     * Stores measurements read from Health Connect, each with the time it was last changed there
     * (a row with the same id is replaced). They count as already on Health Connect, so they are
     * not written back.
     */
    fun saveRecords(records: List<Pair<MetricSample, Date>>) {
        if (records.isEmpty()) return
        store.write { s ->
            val realm = s as LocalStore
            for ((sample, changed) in records) {
                val row = realm.query(MeasurementRealm::class.java, "id == $0", sample.id).fetchOne<MeasurementRealm>()
                    ?: LocalStore.insert(realm, MeasurementRealm(sample.id)) as MeasurementRealm
                row.setMeasurementTypeValue(sample.type.code)
                row.setValue(sample.value)
                row.setStartDate(InstantDates.toInstant(sample.date))
                row.setDataOrigin(sample.dataOrigin)
                row.setHidden(sample.hidden)
                val changedAt: RealmInstant = InstantDates.toInstant(changed)
                row.setLastChanged(changedAt)
                row.setLastChangedOnHealthConnect(changedAt)
            }
        }
    }

    /** Hides (the store's way of deleting) the measurements whose records Health Connect deleted. */
    fun deleteRecords(ids: List<String>) {
        if (ids.isEmpty()) return
        store.write { s ->
            val realm = s as LocalStore
            for (id in ids) {
                val row = realm.query(MeasurementRealm::class.java, "id == $0", id).fetchOne<MeasurementRealm>() ?: continue
                row.setHidden(true)
                row.setLastChanged(InstantDates.toInstant(Date()))
                // Already gone from Health Connect: nothing to delete there.
                row.setLastChangedOnHealthConnect(null)
            }
        }
    }
}
