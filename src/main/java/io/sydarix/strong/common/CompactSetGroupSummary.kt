/*
 * Fills a vertical list with one compact row per set group. Each row shows a "count times
 * exercise" label and a superset bar. Four entry points differ in the model type and in which set
 * count they show; one also fills in a best-set value. For every row, the first and last superset
 * checks compare the group with its neighbours in the list. initSuperSets then uses the two flags
 * to round and inset the bar so that adjacent members of one superset join into a single bar.
 */
package io.sydarix.strong.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import io.sydarix.strong.R
import io.sydarix.strong.data.models.realm.SetGroup
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.data.models.strong.StrongSetGroup
import io.sydarix.strong.databinding.SetgroupCompactItemBinding
import io.sydarix.strong.util.helpers.ExerciseTypeHelper
import io.sydarix.strong.util.helpers.WorkoutHelper

/**
 * Every constructor forces vertical orientation, so rows always stack top to bottom, even when the
 * XML sets otherwise.
 */
class CompactSetGroupSummary : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * removeAllViews at the start means repeated calls replace the rows rather than append to
     * them. The count here is completedNonWarmUpSets.size.
     */
    fun initSetGroupsForCompletedWorkoutsWithBestSetField(user: User, setGroups: List<SetGroup>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        for ((index, setGroup) in setGroups.withIndex()) {
            val binding = SetgroupCompactItemBinding.inflate(inflater, this, false)
            // getOrNull returns null past either end of the list, so the first row has no previous
            // neighbour and the last row has no next one.
            val previousSetGroup = setGroups.getOrNull(index - 1)
            val isFirstItem = isFirstSupersetItem(setGroup, previousSetGroup)
            val nextSetGroup = setGroups.getOrNull(index + 1)
            val isLastItem = isLastSupersetItem(setGroup, nextSetGroup)

            // Example with orders [null, 1, 1, 2]: index 1 is first but not last; index 2 is last
            // but not first; index 3 is both. Index 0 gets no bar.
            initSuperSets(context, setGroup.superSetOrder, binding.supersetBar, isFirstItem, isLastItem)

            binding.leftColumn.text = context.getString(R.string.all__NUMBER_times_STRING, setGroup.completedNonWarmUpSets.size, setGroup.exercise.name)

            // Only element 0 of the highlight is used. When it is null, the best-set field keeps
            // whatever the layout set.
            val highlightSets = ExerciseTypeHelper.getHighlight(setGroup)
            if (highlightSets[0] != null) {
                binding.exerciseBestSetValue.text = ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, highlightSets[0]!!)
            }

            // The binding was inflated with attachToRoot false, so the row is added here with
            // layout params taken from this parent.
            addView(binding.root)
        }
    }

    /**
     * Same row building as above, without a best-set value. The count is nonWarmUpSets.size.
     */
    fun initSetGroupsForNonCompletedWorkouts(setGroups: List<SetGroup>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        for ((index, setGroup) in setGroups.withIndex()) {
            val view = inflater.inflate(R.layout.setgroup_compact_item, this, false)
            val leftColumnTV: TextView = view.findViewById(R.id.left_column)
            val superSetBar = view.findViewById<View>(R.id.superset_bar)
            val firstItem = isFirstSupersetItem(setGroup, setGroups.getOrNull(index - 1))
            val lastItem = isLastSupersetItem(setGroup, setGroups.getOrNull(index + 1))
            initSuperSets(context, setGroup.superSetOrder, superSetBar, firstItem, lastItem)

            leftColumnTV.text = context.getString(R.string.all__NUMBER_times_STRING, setGroup.nonWarmUpSets.size, setGroup.exercise.name)

            addView(view)
        }
    }

    /**
     * Same as initSetGroupsForNonCompletedWorkouts, except that it counts with workSetsSize.
     */
    fun initSetGroups(setGroups: List<SetGroup>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        for ((index, setGroup) in setGroups.withIndex()) {
            val view = inflater.inflate(R.layout.setgroup_compact_item, this, false)
            val leftColumnTV: TextView = view.findViewById(R.id.left_column)
            val superSetBar = view.findViewById<View>(R.id.superset_bar)
            val firstItem = isFirstSupersetItem(setGroup, setGroups.getOrNull(index - 1))
            val lastItem = isLastSupersetItem(setGroup, setGroups.getOrNull(index + 1))
            initSuperSets(context, setGroup.superSetOrder, superSetBar, firstItem, lastItem)

            leftColumnTV.text = context.getString(R.string.all__NUMBER_times_STRING, setGroup.workSetsSize, setGroup.exercise.name)

            addView(view)
        }
    }

    /**
     * StrongSetGroup variant of initSetGroups. It uses the StrongSetGroup overloads of the
     * neighbour checks.
     */
    fun initStrongSetGroups(setGroups: List<StrongSetGroup>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        for ((index, setGroup) in setGroups.withIndex()) {
            val view = inflater.inflate(R.layout.setgroup_compact_item, this, false)
            val leftColumnTV: TextView = view.findViewById(R.id.left_column)
            val superSetBar = view.findViewById<View>(R.id.superset_bar)
            val firstItem = isFirstSupersetItem(setGroup, setGroups.getOrNull(index - 1))
            val lastItem = isLastSupersetItem(setGroup, setGroups.getOrNull(index + 1))
            initSuperSets(context, setGroup.superSetOrder, superSetBar, firstItem, lastItem)

            leftColumnTV.text = context.getString(R.string.all__NUMBER_times_STRING, setGroup.workSetsSize, setGroup.exercise.name)

            addView(view)
        }
    }

    /**
     * A null superSetOrder hides the bar with GONE. Because GONE also drops it from layout, a row
     * outside any superset takes up no bar width.
     */
    private fun initSuperSets(context: Context, supersetOrder: Int?, superSetBar: View, isFirstSupersetItem: Boolean, isLastSuperSetItem: Boolean) {
        if (supersetOrder == null) {
            superSetBar.visibility = View.GONE
            return
        }
        // show superset bar, rounded and inset at the ends of the superset
        superSetBar.visibility = View.VISIBLE
        // Only the top corners are rounded on a superset's first row and only the bottom corners
        // on its last row. A single-member superset gets all four rounded, and middle rows stay
        // square, so the bars of consecutive rows meet flush.
        val colorBackground = getColorDrawable(WorkoutHelper.getSuperSetColor(context, supersetOrder), if (isFirstSupersetItem) 100f else 0f,
                if (isFirstSupersetItem) 100f else 0f, if (isLastSuperSetItem) 100f else 0f, if (isLastSuperSetItem) 100f else 0f)
        // InsetDrawable insets are in pixels. The 4-pixel top and bottom gaps appear only at the
        // superset's ends, which separates it from neighbouring rows.
        val inset = InsetDrawable(colorBackground, 0, if (isFirstSupersetItem) 4 else 0, 0, if (isLastSuperSetItem) 4 else 0)

        superSetBar.background = inset
        // Padding matches the ends of the superset, 2 pixels on the first row's top and on the
        // last row's bottom.
        superSetBar.setPaddingRelative(0, if (isFirstSupersetItem) 2 else 0, 0, if (isLastSuperSetItem) 2 else 0)
    }

    /**
     * True when the group belongs to a superset and the row before it is missing or has a
     * different order. The caller passes the previous group.
     */
    private fun isFirstSupersetItem(setGroup: SetGroup, supersetItem: SetGroup?): Boolean {
        return setGroup.superSetOrder != null && (supersetItem == null || supersetItem.superSetOrder != setGroup.superSetOrder)
    }

    /**
     * Same test as isFirstSupersetItem; the caller passes the next group, not the previous one.
     */
    private fun isLastSupersetItem(setGroup: SetGroup, supersetItem: SetGroup?): Boolean {
        return setGroup.superSetOrder != null && (supersetItem == null || supersetItem.superSetOrder != setGroup.superSetOrder)
    }

    /**
     * StrongSetGroup copy of the previous-neighbour check.
     */
    private fun isFirstSupersetItem(setGroup: StrongSetGroup, supersetItem: StrongSetGroup?): Boolean {
        return setGroup.superSetOrder != null && (supersetItem == null || supersetItem.superSetOrder != setGroup.superSetOrder)
    }

    /**
     * StrongSetGroup copy of the next-neighbour check.
     */
    private fun isLastSupersetItem(setGroup: StrongSetGroup, supersetItem: StrongSetGroup?): Boolean {
        return setGroup.superSetOrder != null && (supersetItem == null || supersetItem.superSetOrder != setGroup.superSetOrder)
    }

    private fun getColorDrawable(@ColorInt color: Int, rTopLeft: Float = 0f, rTopRight: Float = 0f,
                                 rBottomRight: Float = 0f, rBottomLeft: Float = 0f): Drawable {
        val drawable = GradientDrawable()

        // GradientDrawable expects eight values, an x and y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left. Each radius is repeated to give circular
        // corners.
        drawable.cornerRadii = floatArrayOf(rTopLeft, rTopLeft, rTopRight, rTopRight,
                rBottomRight, rBottomRight,
                rBottomLeft, rBottomLeft)
        // A gradient between two equal colours draws a solid fill.
        drawable.colors = intArrayOf(color, color)

        return drawable
    }
}
