package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import io.sydarix.data.widgets.WidgetRealm
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import timber.log.Timber

class ChangesSyncer(
    val context: Context,
    val preferences: ChangeTokenStore,
    val dataClient: ValueVisitor,
) {
    /**
     * An empty permission set clears both tokens and timestamps. Returns true only when at least
     * one permission is granted.
     */
    suspend fun clearEmptyChangeTokens(): Boolean {
        val p = preferences.prefs

        val dataIsFromOtherApp = dataClient.getPermissions().fetch().isEmpty()

        if (dataIsFromOtherApp) {
            p.edit { putString("bodyFatChangesToken", null) }
            p.edit { putString("weightChangesToken", null) }
            p.edit { putLong("bodyFatLastReadTimestamp", 0) }
            p.edit { putLong("weightLastReadTimestamp", 0) }
        }

        return !dataIsFromOtherApp
    }

    suspend fun readBodyFatChanges() {
        val changesToken = preferences::bodyFatChangesToken
        val lastRead = preferences::bodyFatLastReadTimestamp

        val fetch = dataClient.getPermissions().fetch()
        val requiredPermission = ReadPermissions.forType(BodyFatEntry::class)
        if (!fetch.contains(requiredPermission)) {
            // Without read permission, the token and timestamp are dropped so a later grant starts
            // with a full re-read.
            changesToken.set(null)
            lastRead.set(null)
            return
        }

        val last = lastRead.get()
        if (last != null) {
            val now = Instant.now()
            // The window starts five minutes before now, so a read in the last five minutes waits
            // out the rest of that gap. For example, a read two minutes ago gives a delay of about
            // three minutes.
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

                // With no stored token, a fresh one is taken from visitBlock. Changes from it are
                // not applied; the branch below does a full re-read instead.
                val token = storedToken ?: dataClient.visitBlock(BlockQuery(setOf(BodyFatEntry::class)))
                val changes = dataClient.visitName(token)
                // Incremental changes are applied only for a stored token whose result is
                // complete. A fresh start or a result with hasMore falls through to the full
                // re-read.
                if (!changes.hasMore && !freshStart) {
                    val upserted = changes.changes.filterIsInstance<RecordChange>().map { it.record }.filterIsInstance<BodyFatEntry>()
                    val records = upserted.map { MetricMappers.toBodyFatSample(it, context.packageName) to Date(it.metadata.lastModified.toEpochMilli()) }
                    preferences.saveRecords(records)
                    preferences.deleteRecords(changes.changes.filterIsInstance<DeletionChange>().map { it.recordId })
                    changesToken.set(changes.nextToken)
                } else {
                    // The new token is stored before the re-read, so the next pass picks up
                    // changes made while the pages are being read.
                    val newToken = dataClient.visitBlock(BlockQuery(setOf(BodyFatEntry::class)))
                    changesToken.set(newToken)
                    // The re-read starts at the last successful read, or 30 days back when there
                    // is none. Pages of up to 1000 are fetched until the returned title is null.
                    val startTime = lastRead.get() ?: Instant.now().minus(30, ChronoUnit.DAYS)
                    var pageToken: String? = null
                    do {
                        val records = dataClient.visitCall(CallSpec(BodyFatEntry::class, TimeRange(startTime, null, 14), OriginFilters.NONE, true, 1000, pageToken))
                        pageToken = records.title
                        val tosave = records.items.map { MetricMappers.toBodyFatSample(it, context.packageName) to Date(it.metadata.lastModified.toEpochMilli()) }
                        preferences.saveRecords(tosave)
                    } while (pageToken != null)
                }

                // The loop ends only when the result has neither pending nor hasMore set. Only
                // then is the read time stamped, so an interrupted pass leaves the old timestamp.
                if (!changes.pending && !changes.hasMore) {
                    lastRead.set(Instant.now())
                    break
                }
            }
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= 34 && HealthErrorCompat.isHealthException(e)) {
                val code = HealthErrorCompat.errorCode(HealthErrorCompat.asHealthException(e))
                // Only error code 3 on API 34 and above is handled, as an invalid changes token.
                // Every other failure is rethrown.
                if (code != 3) throw e
                Timber.i("The changes token is invalid, re-read all data")
                // Clearing both values makes the next call start fresh and re-read the last 30
                // days.
                changesToken.set(null)
                lastRead.set(null)
            } else {
                throw e
            }
        }
    }

    suspend fun cacheWeeklyNutrition() {
        val p = AppPrefs.prefs

        val grantedPermissions = dataClient.getPermissions().fetch()
        val nutritionRequiredPermission = ReadPermissions.forType(NutrientTypes::class)
        if (!grantedPermissions.contains(nutritionRequiredPermission)) {
            return
        }

        // Instant truncation works on UTC days. At 15:00 UTC on day D, the window runs from D-6
        // 00:00 to D+1 00:00 UTC, seven one-day buckets.
        val startTime = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(6, ChronoUnit.DAYS)
        val endTime = startTime.plus(7, ChronoUnit.DAYS)
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        val request = ExpressionQuery(setOf(NutrientTypes.CALORIES, NutrientTypes.CARBS, NutrientTypes.PROTEIN, NutrientTypes.FAT), TimeRange(startTime, endTime, 12), Duration.ofDays(1), OriginFilters.NONE)
        val nutrientsByDay = dataClient.visitExpression(request)

        Instant.now().let { now ->
            val todayNutrients = nutrientsByDay.firstOrNull { now.isAfter(it.start) && now.isBefore(it.end) }
            if (todayNutrients != null) {
                val v = todayNutrients.nutrients
                // A nutrient missing from the bucket is stored as 0.
                val todaySummary = NutrientSummary(
                    (v.get(NutrientTypes.PROTEIN) as NutrientValue?)?.amount()?.toFloat() ?: 0f,
                    (v.get(NutrientTypes.CARBS) as NutrientValue?)?.amount()?.toFloat() ?: 0f,
                    (v.get(NutrientTypes.FAT) as NutrientValue?)?.amount()?.toFloat() ?: 0f,
                    (v.get(NutrientTypes.CALORIES) as CalorieValue?)?.calories()?.toFloat() ?: 0f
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
                p.edit {
                    putString("TODAY_NUTRIENTS_2", JsonCodec.shared.encode(todaySummary))
                    putLong("nutrients_valid_until", nextUpdate.timeInMillis)
                }

                ProxyRegistry.register(WidgetRealm::class.java, EventKind.UPDATE_NUTRITION, "")
            } else {
                Timber.v("Today nutrients none")
            }

            // Keys are each bucket's start in epoch millis. Days without calories map to 0.
            val overviewData = nutrientsByDay.associateBy({ it.start.toEpochMilli() }) { day -> (day.nutrients.get(NutrientTypes.CALORIES) as CalorieValue?)?.calories()?.toFloat() ?: 0f }
            p.edit {
                putString("WEEKLY_CALORIES", JsonCodec.shared.encode(overviewData))
            }
            ProxyRegistry.register(WidgetRealm::class.java, EventKind.UPDATE_NUTRITION, "")
        }
    }

    suspend fun readWeightChanges() {
        val changesToken = preferences::weightChangesToken
        val lastRead = preferences::weightLastReadTimestamp

        val fetch = dataClient.getPermissions().fetch()
        val requiredPermission = ReadPermissions.forType(WeightEntry::class)
        if (!fetch.contains(requiredPermission)) {
            changesToken.set(null)
            lastRead.set(null)
            return
        }

        // Same five-minute wait as for body fat.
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

                val token = storedToken ?: dataClient.visitBlock(BlockQuery(setOf(WeightEntry::class)))
                val changes = dataClient.visitName(token)
                // Same flow as readBodyFatChanges, for WeightEntry records.
                if (!changes.hasMore && !freshStart) {
                    val upserted = changes.changes.filterIsInstance<RecordChange>().map { it.record }.filterIsInstance<WeightEntry>()
                    val records = upserted.map { MetricMappers.toWeightSample(it, context.packageName) to Date(it.metadata.lastModified.toEpochMilli()) }
                    preferences.saveRecords(records)
                    preferences.deleteRecords(changes.changes.filterIsInstance<DeletionChange>().map { it.recordId })
                    changesToken.set(changes.nextToken)
                } else {
                    val newToken = dataClient.visitBlock(BlockQuery(setOf(WeightEntry::class)))
                    changesToken.set(newToken)
                    val startTime = lastRead.get() ?: Instant.now().minus(30, ChronoUnit.DAYS)
                    var pageToken: String? = null
                    do {
                        val records = dataClient.visitCall(CallSpec(WeightEntry::class, TimeRange(startTime, null, 14), OriginFilters.NONE, true, 1000, pageToken))
                        pageToken = records.title
                        val tosave = records.items.map { MetricMappers.toWeightSample(it, context.packageName) to Date(it.metadata.lastModified.toEpochMilli()) }
                        preferences.saveRecords(tosave)
                    } while (pageToken != null)
                }

                if (!changes.pending && !changes.hasMore) {
                    lastRead.set(Instant.now())
                    break
                }
            }
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= 34 && HealthErrorCompat.isHealthException(e)) {
                val code = HealthErrorCompat.errorCode(HealthErrorCompat.asHealthException(e))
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
