/*
 * Reads Google Fit nutrition history for the user's current period and reports it through Callback
 * in one blocking call. downloadAll reads over the range that GoogleFitHelper computes from the
 * user's localized calendar. It then makes two passes over the same data points: getCalories
 * totals calories per day, and accumulateNutrients sums only today's points into one Nutrients
 * object. Both passes share getKeyValue and getTimestamp, so a missing nutrient reads as zero and
 * each point is keyed by its normalized day timestamp. The save, delete and update methods of the
 * contract do nothing here.
 */
package io.sydarix.strong.common.google_fit.internal

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.tasks.Tasks
import io.sydarix.strong.common.google_fit.GoogleFitHelper
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients
import io.sydarix.strong.util.Range
import io.sydarix.strong.util.helpers.DateHelper
import java.util.concurrent.TimeUnit

internal class GoogleFitNutrition(context: Context, realmDB: RealmDB, private val callback: Callback, account: GoogleSignInAccount): GoogleFitHelperContract<Unit> {

    /**
     * The user is read once at construction, and its firstWeekday decides the calendar behind the
     * request range.
     */
    private val user: User = realmDB.user
    private val history = Fitness.getHistoryClient(context, account)

    override fun saveAll() {
    }

    override fun downloadAll() {
        val calendar = DateHelper.getLocalizedCalendar(user.firstWeekday)

        val request = DataReadRequest.Builder()
                .read(DataType.TYPE_NUTRITION)
                .setTimeRange(GoogleFitHelper.getStartDate(calendar, System.currentTimeMillis()), GoogleFitHelper.getEndDate(calendar, System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .build()

        // Tasks.await blocks until the read finishes and throws if the task fails, so downloadAll
        // must run off the main thread.
        val response = Tasks.await(history.readData(request))

        // If the request was successful, extract the data and pass it to the callback
        if (response.status.isSuccess) {

            val dataPoints = response.getDataSet(DataType.TYPE_NUTRITION).dataPoints

            val calories = getCalories(dataPoints)

            val todayTimestamp = DateHelper.getBaseTimestamp(System.currentTimeMillis())
            // 86400000 ms is one day, so the inclusive range ends one millisecond before
            // tomorrow's normalized timestamp.
            val tomorrowTimestamp = DateHelper.getBaseTimestamp(System.currentTimeMillis() + 86400000) - 1

            // Only today's data points count towards the nutrients
            val todayRange = Range.inclusive(todayTimestamp, tomorrowTimestamp)
            val nutrients = Nutrients()
            for (dataPoint in dataPoints) {
                if (todayRange.contains(getTimestamp(dataPoint))) {
                    accumulateNutrients(dataPoint, nutrients)
                }
            }
            callback.onDataDownloaded(nutrients, calories)
        }
    }

    override fun deleteData() {
    }

    override fun delete(data: Unit) {
    }

    override fun updateData(data: Unit) {
    }

    /**
     * Keys are day timestamps from getTimestamp, in order of first appearance. Example: on one
     * day, a point with 300 calories plus a point with no calories but carbs 10, protein 5 and fat
     * 2 give 300 + (40 + 20 + 18) = 378.
     */
    private fun getCalories(dataPointList: List<DataPoint>): LinkedHashMap<Long, Float> {
        val days = LinkedHashMap<Long, Float>()
        for (dataPoint in dataPointList) {
            val dayTimestamp = getTimestamp(dataPoint)
            // A missing calories key counts as zero, which switches to the macronutrient estimate
            // below.
            val calories = dataPoint.getValue(Field.FIELD_NUTRIENTS).getKeyValue("calories") ?: 0f
            // Without a calorie value, derive it from the macronutrients
            val caloriesComplete = if (calories != 0f) {
                calories
            } else {
                // Carbs and protein count 4 per unit and fat counts 9.
                val carbs = getKeyValue(dataPoint, "carbs.total") * 4
                val protein = getKeyValue(dataPoint, "protein") * 4
                val fat = getKeyValue(dataPoint, "fat.total") * 9
                carbs + protein + fat
            }
            if (days.containsKey(dayTimestamp)) {
                val dayCalories = days.getValue(dayTimestamp)
                days[dayTimestamp] = dayCalories + caloriesComplete
            } else {
                days[dayTimestamp] = caloriesComplete
            }
        }
        return days
    }

    /**
     * Adds one point's carbs, protein, fat and calories into nutrients in place; downloadAll calls
     * it only for today's points.
     */
    private fun accumulateNutrients(dataPoint: DataPoint, nutrients: Nutrients) {
        nutrients.carbs += getKeyValue(dataPoint, "carbs.total")
        nutrients.protein += getKeyValue(dataPoint, "protein")
        nutrients.fats += getKeyValue(dataPoint, "fat.total")
        val pointCalories = getKeyValue(dataPoint, "calories")
        // Without a calorie value, derive this point's calories from its own macronutrients
        nutrients.calories += if (pointCalories != 0f) {
            pointCalories
        } else {
            getKeyValue(dataPoint, "carbs.total") * 4 + getKeyValue(dataPoint, "protein") * 4 + getKeyValue(dataPoint, "fat.total") * 9
        }
        // The calorie total is derived from the summed nutrients only while no point added so far
        // has contributed calories.
        if (nutrients.calories == 0f) {
            nutrients.calculateCalories()
        }
    }

    /**
     * An absent key yields 0f, so callers cannot tell a missing nutrient from a zero one.
     */
    private fun getKeyValue(dataPoint: DataPoint, field: String): Float {
        return dataPoint.getValue(Field.FIELD_NUTRIENTS).getKeyValue(field) ?: 0f
    }

    /**
     * Uses the first non-zero of the point's timestamp, end time and start time, else 0, then
     * normalizes it so points from the same day share one key.
     */
    private fun getTimestamp(dataPoint: DataPoint): Long {
        val timestamp: Long
        if (dataPoint.getTimestamp(TimeUnit.MILLISECONDS) != 0L) {
            timestamp = dataPoint.getTimestamp(TimeUnit.MILLISECONDS)
        } else if (dataPoint.getEndTime(TimeUnit.MILLISECONDS) != 0L) {
            timestamp = dataPoint.getEndTime(TimeUnit.MILLISECONDS)
        } else if (dataPoint.getStartTime(TimeUnit.MILLISECONDS) != 0L) {
            timestamp = dataPoint.getStartTime(TimeUnit.MILLISECONDS)
        } else {
            timestamp = 0L
        }
        return DateHelper.getBaseTimestamp(timestamp)
    }

    /**
     * Receives today's summed Nutrients and the per-day calorie map, only after a successful read.
     */
    interface Callback {
        fun onDataDownloaded(nutrients: Nutrients, calories: LinkedHashMap<Long, Float>)
    }
}
