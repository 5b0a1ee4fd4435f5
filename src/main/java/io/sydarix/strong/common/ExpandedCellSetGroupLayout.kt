/*
 * Shows one exercise group as an expanded card. The constructor inflates the card and resolves its
 * set container, one-rep-max header and progress view, failing at once when any is missing.
 * bindSetGroup clears the container and refills it with one text line per non-blank note, then one
 * row per set. Each set row shows the set's formatted label, an estimated one-rep max for barbell,
 * dumbbell and machine exercises, and any set tag laid out next to the title. Tag labels come from
 * tagLabelRes, and SetTagText creates each tag's TextView and attaches it to its parent.
 */
package io.sydarix.strong.common

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as RowLayoutParams
import androidx.constraintlayout.widget.ConstraintSet as RowConstraints

import io.sentry.m

import io.sydarix.strong.R

import unnamed.CellSet
import unnamed.Exercise
import unnamed.ExerciseCategory
import unnamed.ExpandedSetGroupBinding
import unnamed.FormatStyle
import unnamed.ContextUtils
import unnamed.DiffCallbackBase
import unnamed.ExerciseGroup
import unnamed.Formatters
import unnamed.MathUtils
import unnamed.SetLabelStyle
import unnamed.SetRowBinding
import unnamed.SetType
import unnamed.UserPreferences
import unnamed.WeightUnit
import unnamed.WeightUnitKey

class ExpandedCellSetGroupLayout : ConstraintLayout {
    private val binding: ExpandedSetGroupBinding

    private val exerciseView: TextView

    /**
     * Returns the one-rep-max header view, the same view as binding.oneRepMax.
     */
    val exerciseTextView: TextView
        get() = exerciseView

    private val halfMarginPx: Int
    private val marginPx: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layout = LayoutInflater.from(context).inflate(R.layout.cell_expanded_exercise_layout, this, false)

        addView(layout)

        // missingId always names the next view to look up, so the error after the nested checks
        // reports the first one not found.
        var missingId = R.id.set_row_container
        val setsLayout = ViewBindings.findChildViewById(layout, R.id.set_row_container) as LinearLayout?
        if (setsLayout != null) {
            missingId = R.id.one_rep_max
            val oneRepMax = ViewBindings.findChildViewById(layout, R.id.one_rep_max) as TextView?
            if (oneRepMax != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById(layout, R.id.progress) as TextView?
                if (progress != null) {
                    layout as ConstraintLayout
                    binding = ExpandedSetGroupBinding(setsLayout, oneRepMax, progress)

                    // marginPx is ContextUtils.dpToPx(8f) rounded to an int, and halfMarginPx is
                    // its integer half, so an odd value such as 21 gives 10.
                    marginPx = MathUtils.roundToInt(ContextUtils.dpToPx(8f))
                    halfMarginPx = marginPx / 2
                    exerciseView = oneRepMax

                    // Only in the layout editor is one sample set row added, so the card has
                    // visible content there.
                    if (isInEditMode) {
                        val exerciseLayout = SetRowBinding.inflate(LayoutInflater.from(context))
                        exerciseLayout.titleText.text = "100 kg x 3\n125 kg x 3"

                        setsLayout.addView(exerciseLayout.root)
                    }
                    return
                }
            }
        }
        // Reached when any of the three lookups returned null; the resource name of missingId goes
        // into the message, then construction fails with NullPointerException.
        m.l("Missing required view with ID: " + layout.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    fun bindSetGroup(settings: UserPreferences, tmx: ExerciseGroup) {
        val group = tmx.exercise

        // A missing exercise gives a null category, which counts as showing no result value.
        val category = (group.get() as Exercise?)?.primaryConfig

        val showResultValue =
            when (category) {
                // Only these three categories show the header and a per-set estimate; otherwise
                // the header becomes INVISIBLE rather than GONE, so it keeps its space.
                ExerciseCategory.BARBELL, ExerciseCategory.DUMBBELL, ExerciseCategory.MACHINE_OTHER -> true
                else -> false
            }

        with(binding) {
            this.oneRepMax.text = context.getString(R.string.all__one_rep_max)
            this.oneRepMax.visibility = if (showResultValue) View.VISIBLE else View.INVISIBLE

            // Clearing first lets the same view be rebound without duplicating notes or set rows.
            this.setRowContainer.removeAllViews()
            for (it in tmx.notes) {
                // Blank notes, empty or whitespace only, produce no view; every other note becomes
                // a full-width text line placed before the set rows.
                val line =
                    if (it.isBlank()) {
                        null
                    } else {
                        TextView(context)
                            .apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    ).apply {
                                        topMargin = 0
                                    }
                                text = it
                            }
                    }
                if (line != null) {
                    this.setRowContainer.addView(line)
                }
            }

            // Add each set as a row to the container.
            tmx.sets.forEach {
                // Unlike the nullable read above, this cast requires the exercise to be present
                // whenever the group has sets; a null value fails the cast.
                val exercise = group.get() as Exercise

                val setRowCell = SetRowBinding.inflate(LayoutInflater.from(context))
                val titleText = setRowCell.titleText
                val setRowLayout = setRowCell.root
                // Each row gets a freshly generated id, so rows added to the container never share
                // one.
                setRowLayout.id = View.generateViewId()

                titleText.text = DiffCallbackBase.formatSpannedNumber(
                    it,
                    context,
                    settings,
                    FormatStyle.SIMPLE,
                    SetLabelStyle.SET_NUMBER_COMBINED,
                    tmx,
                    exercise,
                )

                // The estimate is treated as kilograms and converted into the weight unit the
                // settings hold for this exercise before formatting.
                if (showResultValue) {
                    val resultText = setRowCell.resultText
                    val estimatedMax = CellSet.estimateOneRepMax(it)
                    resultText.text =
                        Formatters.formatNumber(
                            WeightUnit.KILOGRAMS.convert(
                                estimatedMax,
                                settings[WeightUnitKey.KEY, exercise] as WeightUnit,
                            ),
                        )
                }

                // listOfNotNull yields no label for an untagged set and exactly one label
                // otherwise.
                val tags =
                    listOfNotNull(it.cellSetTag).map { type ->
                        context.getString(tagLabelRes(type))
                    }

                if (tags.size == 1) {
                    val singleTag = tags[0]
                    val tagTextView = SetTagText(setRowLayout)

                    val tagTv = tagTextView.view
                    // The tag needs an id of its own, since the constraints below are keyed by
                    // view id.
                    tagTv.id = View.generateViewId()
                    tagTv.text = singleTag

                    // Sides: 3 top, 4 bottom, 6 start, 7 end; the tag sits after the title.
                    val constraints = RowConstraints()
                    // Cloning copies the row's current constraints, so applying the set keeps the
                    // existing children's constraints and adds the tag's; width 0 lets the tag's
                    // constraints size it.
                    constraints.clone(setRowLayout)
                    constraints.connect(tagTv.id, 3, titleText.id, 3)
                    constraints.connect(tagTv.id, 4, titleText.id, 4)
                    constraints.connect(tagTv.id, 6, titleText.id, 7)
                    constraints.getConstraint(tagTv.id).layout.startMargin = marginPx
                    constraints.getConstraint(tagTv.id).layout.mWidth = 0
                    constraints.applyTo(setRowLayout)
                    setRowLayout.setConstraintSet(null)
                    setRowLayout.requestLayout()
                } else if (tags.size > 1) {
                    // With several tags the row is first measured unconstrained, so the tag column
                    // can take its measured height with a half margin above it.
                    setRowLayout.measure(0, 0)
                    val axisBar = setRowCell.tagContainer

                    val layoutParams = axisBar.layoutParams as RowLayoutParams
                    layoutParams.run {
                        height = setRowLayout.measuredHeight

                        topMargin = halfMarginPx
                    }
                    axisBar.layoutParams = layoutParams

                    tags.forEach { tag ->
                        val singleTagView = SetTagText(axisBar)

                        val tagTv = singleTagView.view
                        tagTv.text = tag

                        val params = axisBar.layoutParams as RowLayoutParams
                        params.run {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT

                            topMargin = halfMarginPx
                        }
                    }
                }
                // Rows are appended after the note lines in the order of tmx.sets.
                this.setRowContainer.addView(setRowLayout)
            }
        }
    }
}

// A set tag's text view, added to the row (or the row's tag column) it labels.
private class SetTagText(parent: ViewGroup) {
    /**
     * Constructing an instance attaches the new TextView to parent at once, so each construction
     * adds one more view.
     */
    val view = TextView(parent.context).also { parent.addView(it) }
}

// The name a set tag is shown with.
private fun tagLabelRes(type: SetType): Int = when (type) {
    // The when has no else branch, so it compiles only while these three cases cover every
    // SetType; a new type needs its label here.
    SetType.WARM_UP -> R.string.log_workout__tag_set_warm_up
    SetType.DROP_SET -> R.string.log_workout__tag_set_drop_set
    SetType.FAILURE -> R.string.log_workout__tag_set_failure
}
