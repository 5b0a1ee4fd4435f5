package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.sydarix.strong.R
import io.sydarix.strong.util.helpers.WorkoutHelper

/**
 * The summary card content of a workout (the finish screen adds it to its card, SuspendTaskLambda
 * 18), made for a number of set groups and bound to the user's units and the workout: its name,
 * duration, volume in the user's weight unit and number of records, then under the exercise and
 * best-set headers one row per set group (setgroup_compact_item) with the records its sets set.
 */
class WorkoutSummaryView(context: Context, val mode: SummaryMode, val setGroupCount: Int) : LinearLayout(context) {
    private val title = TextView(context)
    private val duration = TextView(context)
    private val volume = TextView(context)
    private val records = TextView(context)
    private val rows = List(setGroupCount) { LayoutInflater.from(context).inflate(R.layout.setgroup_compact_item, this, false) }
    private val rowRecords = List(setGroupCount) { TextView(context) }

    init {
        orientation = VERTICAL
        addView(title)
        val stats = LinearLayout(context)
        listOf(duration, volume, records).forEach { stats.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(stats)
        val headers = LayoutInflater.from(context).inflate(R.layout.workout_list_item_headers, this, false)
        headers.findViewById<TextView>(R.id.left_column).setText(R.string.feed__exercise)
        headers.findViewById<TextView>(R.id.right_column).setText(R.string.feed__best_set)
        addView(headers)
        for (index in 0 until setGroupCount) {
            addView(rows[index])
            addView(rowRecords[index])
        }
    }

    fun bind(settings: UserPreferences, workout: Workout) {
        title.text = workout.getName()
        val start = workout.startDate
        val end = workout.endDate
        duration.text = DurationFormat.formatSeconds(if (start != null && end != null) (end.time - start.time) / 1000 else 0L)
        // Weights are stored in kilograms; the volume is shown in the user's unit.
        val unit = settings[WeightUnitKey.KEY, null] as WeightUnit
        volume.text = Formatters.formatNumber(WeightUnit.KILOGRAMS.convert(workout.volume, unit)) + " " + unit.symbol
        // A COMPLETE workout counts its completed sets (warm-ups aside) and their records.
        val counted = workout.setGroups.map { group ->
            group.sets.filter { mode != SummaryMode.COMPLETE || it.isCompleted }
        }
        val recordCount = counted.sumOf { sets -> sets.sumOf { it.personalRecords.size } }
        records.text = resources.getQuantityString(R.plurals.finish_workout__records, recordCount, recordCount)

        for ((index, group) in workout.setGroups.take(setGroupCount).withIndex()) {
            val row = rows[index]
            val exercise = group.exerciseRef?.get() as Exercise?
            val name = exercise?.localizedName ?: context.getString(R.string.exercise_unknown_name)
            val sets = counted[index].count { it.cellSetTag != SetType.WARM_UP }
            row.findViewById<TextView>(R.id.left_column).text = context.getString(R.string.all__NUMBER_times_STRING, sets, name)
            // The best set is the group's highlight (the records pass stores it), else its first set.
            val best = group.highlightSet
            row.findViewById<TextView>(R.id.exercise_best_set_value).text = if (best != null && exercise != null)
                DiffCallbackBase.formatSpannedNumber(best, context, settings, FormatStyle.SIMPLE, SetLabelStyle.NONE, group, exercise)
            else ""
            val bar = row.findViewById<View>(R.id.superset_bar)
            val superSet = group.superSetIndex
            bar.visibility = if (superSet == null) View.GONE else View.VISIBLE
            if (superSet != null) bar.setBackgroundColor(WorkoutHelper.getSuperSetColor(context, superSet))
            val labels = counted[index].flatMap { it.personalRecords as List<GoalType> }.distinct()
            rowRecords[index].text = labels.joinToString(", ") { context.getString(RecordLabels.labelRes(it)) }
            rowRecords[index].visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
