/*
 * Keeps local copies of Health Connect body-fat and weight records in step with the platform, and
 * caches a seven-day nutrition summary in the default shared preferences. sync runs
 * readWeightChanges, readBodyFatChanges and cacheWeeklyNutrition in that order, and each checks
 * its own read permission first. The two record readers share one pattern. A per-type changes
 * token and last-read timestamp, both held in ChangeTokenStore, decide whether to apply
 * incremental changes or re-read records by time. Both values are cleared when the permission is
 * missing or getChanges fails with error code 3.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import android.health.connect.HealthConnectException
import android.preference.PreferenceManager
import io.sydarix.data.widgets.WidgetRealm
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Holds no mutable state of its own; tokens and timestamps persist only through the store and
 * shared preferences.
 */
class ChangesSyncer(
    val context: Context,
    val preferences: ChangeTokenStore,
    val dataClient: HealthConnectClient,
) {
    /**
     * An empty granted-permission set triggers a reset. The four keys are written to the store's
     * prefs, each in its own edit block so each is applied separately, and the method returns
     * false. If any permission is granted, nothing is touched and it returns true.
     */
    suspend fun clearEmptyChangeTokens(): Boolean {
        val p = preferences.prefs

        val dataIsFromOtherApp = dataClient.permissionController.getGrantedPermissions().isEmpty()

        if (dataIsFromOtherApp) {
            p.edit { putString("bodyFatChangesToken", null) }
            p.edit { putString("weightChangesToken", null) }
            p.edit { putLong("bodyFatLastReadTimestamp", 0) }
            p.edit { putLong("weightLastReadTimestamp", 0) }
        }

        return !dataIsFromOtherApp
    }

    /** One pass of the main screen's Health Connect job (runHealthSync): weight and body fat, then nutrition. */
    suspend fun sync() {
        // A throw from an earlier step skips the later ones, and each reader may suspend for up to
        // five minutes before reading.
        readWeightChanges()
        readBodyFatChanges()
        cacheWeeklyNutrition()
    }

    suspend fun readBodyFatChanges() {
        // These are bound property references, so get and set read and write the store's body-fat
        // token and Instant timestamp directly. Setting them to null is the reset state used
        // below.
        val changesToken = preferences::bodyFatChangesToken
        val lastRead = preferences::bodyFatLastReadTimestamp

        val fetch = dataClient.permissionController.getGrantedPermissions()
        val requiredPermission = HealthPermission.getReadPermission(BodyFatRecord::class)
        // Without the read permission, the token and timestamp are cleared, so a later grant
        // starts with a fresh re-read of the last 30 days.
        if (!fetch.contains(requiredPermission)) {
            changesToken.set(null)
            lastRead.set(null)
            return
        }

        val last = lastRead.get()
        // If the last complete read is less than five minutes old, wait until five minutes after
        // it. Example: a read 120 s ago gives a delay of about 180000 ms, while a read 10 minutes
        // ago skips the wait.
        if (last != null) {
            val now = Instant.now()
            val fiveMinutesInTheFuture = now.minusSeconds(5 * 60)

            if (last.isAfter(fiveMinutesInTheFuture)) {
                val delayDuration = last.plusSeconds(5 * 60).toEpochMilli() - System.currentTimeMillis()

                Timber.v("Waiting %s", delayDuration.toDuration(DurationUnit.MILLISECONDS))
                delay(delayDuration)
            }
        }

        try {
            // Loops until one getChanges result is neither expired nor marked hasMore; only then
            // is lastRead stamped. A re-read after an expired or hasMore result stores a new
            // token, and the next pass uses it as the stored token.
            while (true) {
                val storedToken = changesToken.get()
                val freshStart = storedToken == null

                // On a fresh start, the token fetched here only feeds getChanges. Its result
                // always goes to the re-read branch, which fetches and stores another token.
                val token = storedToken ?: dataClient.getChangesToken(ChangesTokenRequest(setOf(BodyFatRecord::class)))
                val changes = dataClient.getChanges(token)
                // Incremental changes are applied only for a stored, unexpired token whose result
                // is complete. A fresh start, an expired token or a result with hasMore falls
                // through to the full re-read.
                if (!changes.hasMore && !freshStart && !changes.changesTokenExpired) {
                    val upserted = changes.changes.filterIsInstance<UpsertionChange>().map { it.record }.filterIsInstance<BodyFatRecord>()
                    val records = upserted.map { MetricMappers.toBodyFatSample(it, context.packageName) to Date(it.metadata.lastModifiedTime.toEpochMilli()) }
                    // Upserts are saved with their last-modified time, then deletions are removed
                    // by record id; the token advances only after both calls.
                    preferences.saveRecords(records)
                    preferences.deleteRecords(changes.changes.filterIsInstance<DeletionChange>().map { it.recordId })
                    changesToken.set(changes.nextChangesToken)
                } else {
                    val newToken = dataClient.getChangesToken(ChangesTokenRequest(setOf(BodyFatRecord::class)))
                    changesToken.set(newToken)
                    // The re-read starts from the last complete read, or 30 days back when none is
                    // stored. It pages ascending by time, 1000 records per page, until the
                    // response carries no page token.
                    val startTime = lastRead.get() ?: Instant.now().minus(30, ChronoUnit.DAYS)
                    var pageToken: String? = null
                    do {
                        val records = dataClient.readRecords(ReadRecordsRequest(BodyFatRecord::class, TimeRangeFilter.after(startTime), emptySet(), true, 1000, pageToken))
                        pageToken = records.pageToken
                        val tosave = records.records.map { MetricMappers.toBodyFatSample(it, context.packageName) to Date(it.metadata.lastModifiedTime.toEpochMilli()) }
                        preferences.saveRecords(tosave)
                    } while (pageToken != null)
                }

                // Example: a stored token whose result has hasMore true is re-read from lastRead.
                // The next pass starts from the newly stored token and stamps lastRead once a
                // result is complete.
                if (!changes.changesTokenExpired && !changes.hasMore) {
                    lastRead.set(Instant.now())
                    break
                }
            }
        } catch (e: Exception) {
            // The platform HealthConnectException class exists only from API 34, so the SDK check
            // guards the type test. Error code 3 clears the token and timestamp, so the next call
            // re-reads 30 days. Any other code, any other exception type and coroutine
            // cancellation are rethrown.
            if (Build.VERSION.SDK_INT >= 34 && e is HealthConnectException) {
                val code = e.errorCode
                if (code != 3) throw e
                Timber.i("The changes token is invalid, re-read all data")
                changesToken.set(null)
                lastRead.set(null)
            } else {
                throw e
            }
        }
    }

    suspend fun cacheWeeklyNutrition() {
        val p = PreferenceManager.getDefaultSharedPreferences(context)

        val grantedPermissions = dataClient.permissionController.getGrantedPermissions()
        val nutritionRequiredPermission = HealthPermission.getReadPermission(NutritionRecord::class)
        // Unlike the record readers, a missing nutrition permission leaves the cached values in
        // place.
        if (!grantedPermissions.contains(nutritionRequiredPermission)) {
            return
        }

        // The window is made of whole UTC days: start is the current UTC midnight minus six days
        // and end is seven days later. It therefore covers today and the six days before, one
        // aggregate bucket per day. At 15:00 UTC, end is the coming UTC midnight.
        val startTime = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(6, ChronoUnit.DAYS)
        val endTime = startTime.plus(7, ChronoUnit.DAYS)
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        val request = AggregateGroupByDurationRequest(setOf(NutritionRecord.ENERGY_TOTAL, NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL, NutritionRecord.PROTEIN_TOTAL, NutritionRecord.TOTAL_FAT_TOTAL), TimeRangeFilter.between(startTime, endTime), Duration.ofDays(1), emptySet())
        val nutrientsByDay = dataClient.aggregateGroupByDuration(request)

        Instant.now().let { now ->
            val todayNutrients = nutrientsByDay.firstOrNull { now.isAfter(it.startTime) && now.isBefore(it.endTime) }
            if (todayNutrients != null) {
                val v = todayNutrients.result
                // The arguments are carbohydrate, protein and fat in grams, then energy in
                // kilocalories; a metric missing from the bucket becomes 0.
                val todaySummary = Nutrients(
                    v[NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL]?.inGrams?.toFloat() ?: 0f,
                    v[NutritionRecord.PROTEIN_TOTAL]?.inGrams?.toFloat() ?: 0f,
                    v[NutritionRecord.TOTAL_FAT_TOTAL]?.inGrams?.toFloat() ?: 0f,
                    v[NutritionRecord.ENERGY_TOTAL]?.inKilocalories?.toFloat() ?: 0f
                )
                Timber.v("Today nutrients: %s", todaySummary)
                // Valid until the start of tomorrow
                val nextUpdate = Calendar.getInstance().apply {
                    timeInMillis = Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.HOUR_OF_DAY, 0)
                    }.timeInMillis
                    add(Calendar.DATE, 1)
                }
                // Both keys go in one edit, so the summary and its expiry are written together.
                p.edit {
                    putString("TODAY_NUTRIENTS_2", JsonProvider.converter.toJson(todaySummary))
                    putLong("nutrients_valid_until", nextUpdate.timeInMillis)
                }

                // ProxyRegistry.register is called with UPDATE_NUTRITION here and again after the
                // weekly map, so a pass that finds today's data registers twice.
                ProxyRegistry.register(WidgetRealm::class.java, EventKind.UPDATE_NUTRITION, "")
            } else {
                Timber.v("Today nutrients none")
            }

            // Maps each bucket's start in epoch milliseconds to its energy in kilocalories, or 0
            // when absent; an empty result still writes an empty map.
            val overviewData = nutrientsByDay.associateBy({ it.startTime.toEpochMilli() }) { day -> day.result[NutritionRecord.ENERGY_TOTAL]?.inKilocalories?.toFloat() ?: 0f }
            p.edit {
                putString("WEEKLY_CALORIES", JsonProvider.converter.toJson(overviewData))
            }
            ProxyRegistry.register(WidgetRealm::class.java, EventKind.UPDATE_NUTRITION, "")
        }
    }

    /**
     * Mirrors readBodyFatChanges step for step with the store's weight properties, so a change to
     * one reader usually needs the same change in the other.
     */
    suspend fun readWeightChanges() {
        val changesToken = preferences::weightChangesToken
        val lastRead = preferences::weightLastReadTimestamp

        val fetch = dataClient.permissionController.getGrantedPermissions()
        val requiredPermission = HealthPermission.getReadPermission(WeightRecord::class)
        if (!fetch.contains(requiredPermission)) {
            changesToken.set(null)
            lastRead.set(null)
            return
        }

        val last = lastRead.get()
        if (last != null) {
            val now = Instant.now()
            val fiveMinutesInTheFuture = now.minusSeconds(5 * 60)

            if (last.isAfter(fiveMinutesInTheFuture)) {
                val delayDuration = last.plusSeconds(5 * 60).toEpochMilli() - System.currentTimeMillis()

                Timber.v("Waiting %s", delayDuration.toDuration(DurationUnit.MILLISECONDS))
                delay(delayDuration)
            }
        }

        try {
            while (true) {
                val storedToken = changesToken.get()
                val freshStart = storedToken == null

                val token = storedToken ?: dataClient.getChangesToken(ChangesTokenRequest(setOf(WeightRecord::class)))
                val changes = dataClient.getChanges(token)
                // Same flow as readBodyFatChanges, for WeightRecord records.
                if (!changes.hasMore && !freshStart && !changes.changesTokenExpired) {
                    val upserted = changes.changes.filterIsInstance<UpsertionChange>().map { it.record }.filterIsInstance<WeightRecord>()
                    val records = upserted.map { MetricMappers.toWeightSample(it, context.packageName) to Date(it.metadata.lastModifiedTime.toEpochMilli()) }
                    preferences.saveRecords(records)
                    preferences.deleteRecords(changes.changes.filterIsInstance<DeletionChange>().map { it.recordId })
                    changesToken.set(changes.nextChangesToken)
                } else {
                    val newToken = dataClient.getChangesToken(ChangesTokenRequest(setOf(WeightRecord::class)))
                    changesToken.set(newToken)
                    val startTime = lastRead.get() ?: Instant.now().minus(30, ChronoUnit.DAYS)
                    var pageToken: String? = null
                    do {
                        val records = dataClient.readRecords(ReadRecordsRequest(WeightRecord::class, TimeRangeFilter.after(startTime), emptySet(), true, 1000, pageToken))
                        pageToken = records.pageToken
                        val tosave = records.records.map { MetricMappers.toWeightSample(it, context.packageName) to Date(it.metadata.lastModifiedTime.toEpochMilli()) }
                        preferences.saveRecords(tosave)
                    } while (pageToken != null)
                }

                if (!changes.changesTokenExpired && !changes.hasMore) {
                    lastRead.set(Instant.now())
                    break
                }
            }
        } catch (e: Exception) {
            // As in the body-fat reader, only error code 3 resets the weight token and timestamp
            // instead of propagating.
            if (Build.VERSION.SDK_INT >= 34 && e is HealthConnectException) {
                val code = e.errorCode
                if (code != 3) throw e
                Timber.i("The changes token is invalid, re-read all data")
                changesToken.set(null)
                lastRead.set(null)
            } else {
                throw e
            }
        }
    }
}
