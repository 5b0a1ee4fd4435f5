/*
 * Builds a vertical list of set-group cards. Each card is inflated from a layout and holds one row
 * per exercise set. Both public entry points clear any existing children and then call init once
 * per card. init fills in the titles, the notes, the set rows and the PR badges, and styles the
 * superset bar last. Superset membership is judged only by comparing superSetOrder with the
 * neighbouring groups in the list, so groups must be passed in display order for the spacing and
 * the bar's rounded ends to line up.
 */
package io.sydarix.strong.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.chip.Chip

import io.sydarix.strong.R
import io.sydarix.strong.common.enums.ExerciseSetTag
import io.sydarix.strong.common.enums.PersonalRecordType
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.data.models.realm.SetGroup
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.util.dpSize
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.helpers.ExerciseTypeHelper
import io.sydarix.strong.util.helpers.WorkoutHelper

import java.util.Locale

class FullSetGroupSummary : LinearLayout {
    /**
     * Eight dp converted to pixels via dpSize. It is the gap between unrelated set groups and the
     * start margin of a single PR badge.
     */
    private val padding = 8.dpSize;
    /**
     * Half of padding (4 dp). It spaces multiple badges from each other and from the row above
     * them.
     */
    private val smallPadding = padding / 2;

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    /**
     * True when this group is in a superset and the previous group is absent or has another
     * superSetOrder, e.g. orders [null, 2, 2] give true only at index 1.
     */
    private fun isFirstSupersetItem(setGroup: SetGroup, previousSetGroup: SetGroup?): Boolean {
        return setGroup.superSetOrder != null && (previousSetGroup == null || previousSetGroup.superSetOrder != setGroup.superSetOrder)
    }

    /**
     * Mirror of isFirstSupersetItem that looks at the next group instead, e.g. orders [2, 2, null]
     * give true only at index 1.
     */
    private fun isLastSupersetItem(setGroup: SetGroup, nextSetGroup: SetGroup?): Boolean {
        return setGroup.superSetOrder != null && (nextSetGroup == null || nextSetGroup.superSetOrder != setGroup.superSetOrder)
    }

    /**
     * Rebuilds the list with one card per group, using the exercise name as each card's left
     * column title.
     */
    fun initSetGroupsWithBestSetField(user: User, setGroups: List<SetGroup>, showNotes: Boolean) {
        // Make sure to start with a fresh slate of views.
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        for (i in setGroups.indices) {
            val setGroup = setGroups[i]
            val exerciseName = setGroup.exercise.name
            // getOrNull returns null at both list edges (index -1 and index size), and the helpers
            // treat null as a superset boundary.
            val isFirstSupersetItem = isFirstSupersetItem(setGroup, setGroups.getOrNull(i - 1))
            val isLastSuperSetItem = isLastSupersetItem(setGroup, setGroups.getOrNull(i + 1))
            val setGroupView = init(
                inflater, user, setGroup, showNotes, exerciseName,
                isFirstSupersetItem, isLastSuperSetItem
            )
            val setGroupViewLayout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Space between set groups unless they belong to the same super set
            if (i > 0 && (setGroups.getOrNull(i - 1)?.superSetOrder != setGroup.superSetOrder || (setGroups.getOrNull(
                    i - 1
                )?.superSetOrder == null && setGroup.superSetOrder == null))
            ) {
                // For orders [null, null, 3, 3], the margin goes on indexes 1 and 2 but not on 3,
                // so the two cards in superset 3 touch and their bars join; index 0 never gets a
                // margin.
                setGroupViewLayout.topMargin = padding
            }
            addView(setGroupView, setGroupViewLayout)
        }
    }

    /**
     * Shows a single group as a history entry: notes are always on, the left title is fixed, and
     * no neighbours are passed in.
     */
    fun initExerciseHistoryItem(user: User, setGroup: SetGroup) {
        // Make sure to start with a fresh slate of views.
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        val setGroupView = init(
            inflater, user, setGroup, true,
            context.getString(R.string.full_set_group_summary__sets_performed),
            isFirstSupersetItem = false,
            isLastSupersetItem = false
        )
        // Needed because initSuperSets makes the bar visible whenever superSetOrder is non-null;
        // hiding it afterwards overrides that.
        setGroupView.findViewById<View>(R.id.superset_bar).visibility = View.GONE
        addView(setGroupView)
    }

    /**
     * Inflates one card without attaching it, passing this only so layout params are built for a
     * LinearLayout. It then fills the card in order: titles, notes, one row per sorted set, and
     * the superset bar last.
     */
    private fun init(
        layoutInflater: LayoutInflater, user: User, setGroup: SetGroup, showNotes: Boolean,
        leftColumnTitle: String?, isFirstSupersetItem: Boolean, isLastSupersetItem: Boolean
    ): View {
        val inflatedView = layoutInflater.inflate(
            R.layout.full_workout_card_set_group,
            this,
            false
        )
        val superSetBar = inflatedView.findViewById<View>(R.id.superset_bar)
        val setNotes = inflatedView.findViewById<TextView>(R.id.set_group_notes)
        val leftColumn = inflatedView.findViewById<TextView>(R.id.left_column)
        val rightColumn = inflatedView.findViewById<TextView>(R.id.right_column)

        leftColumn.text = leftColumnTitle
        val detailsColumns = ExerciseTypeHelper.getDetailsColumns(setGroup.exercise)
        // The right header and each row's column 4 are filled only when the exercise yields
        // exactly one details column; otherwise they keep the layout's text.
        if (detailsColumns.size == 1) {
            rightColumn.text = detailsColumns[0].getHeader(context)
        }

        if (showNotes && setGroup.hasNotes()) {
            setNotes.visibility = View.VISIBLE
            setNotes.text = setGroup.notesAsOneString
        } else {
            setNotes.visibility = View.GONE
        }

        val exerciseSetsContainer =
            inflatedView.findViewById<LinearLayout>(R.id.exercise_set_container)
        val sortedExerciseSets = setGroup.sortedExerciseSets
        val exerciseSetCount = sortedExerciseSets.size
        for (j in 0 until exerciseSetCount) {
            val exerciseSet = sortedExerciseSets[j]
            val setItem = layoutInflater.inflate(
                R.layout.exercise_set_item,
                this,
                false
            ) as ConstraintLayout
            // Every row comes from the same layout, so each one gets its own id before it joins
            // the shared container.
            setItem.id = View.generateViewId()
            val exerciseSetNumber =
                setItem.findViewById<TextView>(R.id.exercise_set_number)
            val leftConstraint =
                setItem.findViewById<TextView>(R.id.exercise_set_details)
            val exerciseColumn4 =
                setItem.findViewById<TextView>(R.id.exercise_set_column_4)

            // Figure out set number
            val correctedSetNumber =
                WorkoutHelper.getCorrectedSetNumber(sortedExerciseSets, exerciseSet)
            // A tagged set shows the tag's character instead of the corrected number; see
            // getSetNumber.
            exerciseSetNumber.text = getSetNumber(exerciseSet, correctedSetNumber)

            // Paint tagged sets
            val tag = ExerciseSetTag.valueOf(exerciseSet.tagsValue)
            // NORMAL sets keep the layout's default colour; any other tag paints both the set
            // number and the values summary with the theme colour resolved from
            // tag.characterColor.
            if (tag != ExerciseSetTag.NORMAL) {
                val textColor =
                    ThemeUtil.resolveAttribute(context, tag.characterColor).data
                exerciseSetNumber.setTextColor(textColor)
                leftConstraint.setTextColor(textColor)
            }

            // Fill in top left text
            leftConstraint.text = ExerciseTypeHelper.getExerciseSetValuesSummary(
                context,
                user,
                exerciseSet
            )


            // Fill in top right text
            if (detailsColumns.size == 1) {
                exerciseColumn4.text = detailsColumns[0].getText(exerciseSet, user)
            }

            exerciseSetsContainer.addView(setItem)

            // Exactly one record puts its badge beside the values summary; two or more go into the
            // row's badge container below it.
            if (exerciseSet.hasPersonalRecords()) {
                val personalRecords = exerciseSet.personalRecordTypes
                if (personalRecords.size == 1) {
                    addPRBadgeOnSameLine(
                        layoutInflater,
                        setItem,
                        leftConstraint,
                        personalRecords[0]
                    )
                } else {
                    addPRBadgesOnNewLine(layoutInflater, setItem, personalRecords)
                }
            }
        }
        // Runs after every row is added and styles the bar for this card's position within its
        // superset.
        initSuperSets(
            context,
            setGroup.superSetOrder,
            superSetBar,
            isFirstSupersetItem,
            isLastSupersetItem
        )
        return inflatedView
    }

    /**
     * If there are multiple PR icons, display them on a new line
     */
    private fun addPRBadgesOnNewLine(
        layoutInflater: LayoutInflater,
        exerciseSetItem: ConstraintLayout,
        personalRecordTypes: Array<PersonalRecordType>
    ) {
        // The container's height becomes wrap content, with a smallPadding top gap, only after
        // badges have been added.
        val badgesContainer =
            exerciseSetItem.findViewById<LinearLayout>(R.id.pr_badge_container)
        personalRecordTypes.forEachIndexed { i, record ->
            val prBadge = layoutInflater.inflate(
                R.layout.personal_record_badge,
                this,
                false
            ) as Chip
            prBadge.text = record.getPrettyNameShortForm(context)
            // The cast holds because inflating with this as the parent builds LinearLayout params,
            // which are kept after the badge moves into the container.
            if (i > 0) {
                (prBadge.layoutParams as LinearLayout.LayoutParams).marginStart = smallPadding
            }
            badgesContainer.addView(prBadge)
        }
        (badgesContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            topMargin = smallPadding
        }
    }

    /**
     * If there is only one PR icon, display it on the same line
     */
    private fun addPRBadgeOnSameLine(
        layoutInflater: LayoutInflater,
        exerciseSetItem: ConstraintLayout,
        leftConstraint: View,
        personalRecordType: PersonalRecordType
    ) {
        val prBadge = layoutInflater.inflate(
            R.layout.personal_record_badge,
            this,
            false
        ) as Chip
        // The badge needs an id before ConstraintSet can address it.
        prBadge.id = View.generateViewId()
        prBadge.text = personalRecordType.getPrettyNameShortForm(context)
        exerciseSetItem.addView(prBadge)

        // The clone captures the row's constraints, including the badge just added. The badge is
        // then pinned top and bottom to the values text and placed after its end. With
        // MATCH_CONSTRAINT height it is exactly as tall as that text. applyTo writes the result
        // back to the row.
        val constraintSet = ConstraintSet()
        constraintSet.clone(exerciseSetItem)
        constraintSet.connect(
            prBadge.id,
            ConstraintSet.TOP,
            leftConstraint.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            prBadge.id,
            ConstraintSet.BOTTOM,
            leftConstraint.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            prBadge.id,
            ConstraintSet.START,
            leftConstraint.id,
            ConstraintSet.END
        )
        constraintSet.setMargin(prBadge.id, ConstraintSet.START, padding)
        constraintSet.constrainHeight(prBadge.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.applyTo(exerciseSetItem)
    }

    /**
     * Returns the tag's character, or the corrected number as locale-formatted text when the tag
     * has no character, e.g. correctedSetNumber 3 gives "3".
     */
    private fun getSetNumber(exerciseSet: ExerciseSet, correctedSetNumber: Int): String {
        val mExerciseSetTag = ExerciseSetTag.valueOf(exerciseSet.tagsValue)
        var setNumberString = mExerciseSetTag.character
        if (setNumberString == "") {
            setNumberString = String.format(Locale.getDefault(), "%s", correctedSetNumber)
        }
        return setNumberString
    }

    /**
     * Hides the bar outside a superset. Otherwise it rounds the top for the first member and the
     * bottom for the last, so consecutive cards form one continuous bar with rounded ends.
     */
    private fun initSuperSets(
        context: Context,
        supersetOrder: Int?,
        superSetBar: View,
        isFirstSupersetItem: Boolean,
        isLastSuperSetItem: Boolean
    ) {
        // Don't show anything if we are not in a super set
        if (supersetOrder == null) {
            superSetBar.visibility = View.GONE
            return
        } else {
            superSetBar.visibility = View.VISIBLE
        }

        // Background color
        val cornerSize = 100
        // A card that is both first and last gets all four corners rounded; middle members get
        // square corners.
        val colorDrawable = getColorDrawable(
            WorkoutHelper.getSuperSetColor(context, supersetOrder),
            if (isFirstSupersetItem) cornerSize.toFloat() else 0f,
            if (isFirstSupersetItem) cornerSize.toFloat() else 0f,
            if (isLastSuperSetItem) cornerSize.toFloat() else 0f,
            if (isLastSuperSetItem) cornerSize.toFloat() else 0f
        )
        // The 4 inset and 2 padding are raw pixels, not converted through dpSize. They pull the
        // colour in only at the rounded ends, so middle cards fill edge to edge.
        val drawable = InsetDrawable(
            colorDrawable, 0,
            if (isFirstSupersetItem) 4 else 0,
            0,
            if (isLastSuperSetItem) 4 else 0
        )
        superSetBar.background = drawable
        superSetBar.setPaddingRelative(
            0,
            if (isFirstSupersetItem) 2 else 0,
            0,
            if (isLastSuperSetItem) 2 else 0
        )
    }

    /**
     * cornerRadii takes x and y radii per corner in the order top-left, top-right, bottom-right,
     * bottom-left, hence each value appears twice.
     */
    private fun getColorDrawable(
        color: Int,
        rTopLeft: Float = 0f,
        rTopRight: Float = 0f,
        rBottomRight: Float = 0f,
        rBottomLeft: Float = 0f
    ): Drawable {
        val colorDrawable = GradientDrawable()
        colorDrawable.cornerRadii = floatArrayOf(
            rTopLeft, rTopLeft,
            rTopRight, rTopRight,
            rBottomRight, rBottomRight,
            rBottomLeft, rBottomLeft
        )
        // A gradient of the same colour twice draws as a flat fill.
        colorDrawable.colors = intArrayOf(color, color)
        return colorDrawable
    }
}
