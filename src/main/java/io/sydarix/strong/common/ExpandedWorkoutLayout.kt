/*
 * Shows one workout in full: a header with the workout's name and date, a stats row with duration,
 * volume and record count, then the gym notes and one row per exercise group. The constructor
 * inflates expanded_workout into this vertical LinearLayout and wraps its three required children
 * in binding. bindWorkout does all the work on each call: it fills the header and stats views from
 * the workout, then empties binding.content and rebuilds it, so the same view can be bound again
 * to another workout. Each group with a supersetId gets a coloured box whose corners and insets
 * depend on whether its neighbours share that id.
 */
package io.sydarix.strong.common

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.sentry.m
import io.sydarix.strong.R
import unnamed.DateFormats
import unnamed.ContextUtils
import unnamed.DurationFormat
import unnamed.Exercise
import unnamed.ExerciseGroup
import unnamed.ExpandedWorkoutBinding
import unnamed.LogStatsData
import unnamed.MathUtils
import unnamed.SupersetColors
import unnamed.Formatters
import unnamed.User
import unnamed.WeightUnit
import unnamed.WeightUnitKey
import unnamed.WeightUnitLabels
import unnamed.Workout

/**
 * Needs an AttributeSet, so it is built from XML; the inflated layout must contain content, stats
 * and user_info or construction throws.
 */
class ExpandedWorkoutLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds the root and the three children checked in init; bindWorkout reads stats, userInfo and
     * content through it.
     */
    val binding: ExpandedWorkoutBinding
    /**
     * Base gap in pixels, ContextUtils.dpToPx(8f) rounded; notes use twice it as side margins and
     * it as top margin, and rows after the first child get it as top padding.
     */
    private val spacing: Int

    init {
        // Passing this as the root attaches the inflated children directly to this layout, which
        // is why the lookups below search this.
        LayoutInflater.from(getContext()).inflate(R.layout.expanded_workout, this)

        val view = this

        val view1 = ViewBindings.findChildViewById(view, R.id.content) as LinearLayout?

        if (view1 == null) {
            // The missing child's resource name goes into a message passed to m.l, then
            // construction stops with NullPointerException; each required view repeats this
            // pattern.
            view.resources
                .getResourceName(R.id.content)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val view2 = ViewBindings.findChildViewById(view, R.id.stats) as LogStatsView?

        if (view2 == null) {
            view.resources
                .getResourceName(R.id.stats)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val view3 = ViewBindings.findChildViewById(view, R.id.user_info) as WorkoutInfoView?

        if (view3 == null) {
            view.resources
                .getResourceName(R.id.user_info)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        binding = ExpandedWorkoutBinding(view, view1, view2, view3)

        spacing = MathUtils.roundToInt(ContextUtils.dpToPx(8f))
        orientation = VERTICAL
    }

    /**
     * includeGymNotes decides whether workout.notes are added above the groups; context supplies
     * the theme, strings and resources.
     */
    fun bindWorkout(
        context: Context,
        user: User,
        workout: Workout,
        includeGymNotes: Boolean
    ) {
        // Resolves the theme's android:colorBackground with references followed, so data holds the
        // final colour value.
        setBackgroundColor(TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data)

        DateFormats.formatDate(context, workout.startDate, workout.timezoneId)

        // Reused for the weight unit here and again by every group's bindSetGroup.
        val userSettings = user.settings.preferences

        val weightUnitKey = WeightUnitKey.KEY
        // workout.volume (weights are stored in kilograms) is converted into the user's chosen unit
        // before formatting. The unit label is appended after a space.
        val weightUnit = userSettings[weightUnitKey, user] as WeightUnit
        var volume = Formatters.formatNumber(
            WeightUnit.KILOGRAMS.convert(workout.volume, weightUnit)
        )
        volume = "$volume ${context.getString(WeightUnitLabels.labelResId(weightUnit))}"

        val start = workout.startDate
        val end = workout.endDate
        // Dates are compared in milliseconds and divided by 1000; an unfinished workout (endDate
        // null) shows zero. Example: 09:00 to 09:45 is 2,700,000 ms, so 2700 seconds.
        val seconds = if (end != null) (end.time - start.time) / 1000 else 0L
        val duration = DurationFormat.formatSeconds(seconds)

        // The records its sets set, counted as the finish screen's summary counts them.
        val recordCount = workout.setGroups.sumOf { group -> group.sets.sumOf { it.personalRecords.size } }
        // recordCount both picks the locale's plural form and fills the format argument, so zero
        // records still yields a string with 0 in it.
        val prs = context.resources.getQuantityString(R.plurals.finish_workout__records, recordCount, recordCount)

        val status = workout.status

        val stats = binding.stats
        val info = binding.userInfo

        // Header and stats get the same status; updateStatus only sets icons and visibility, so
        // its order against setWorkout and setData does not matter.
        info.updateStatus(status)
        info.setWorkout(workout)
        stats.updateStatus(status)
        stats.setData(LogStatsData(volume, duration, prs))

        val setGroups = workout.setGroups

        val parent = binding.content

        // Clearing first keeps a rebind from stacking a second copy of the notes and rows under
        // the first.
        parent.removeAllViews()

        val spacing = spacing
        val includeGymNotesVal = includeGymNotes

        // Notes are added before any group row, so when notes exist even the first group sees a
        // non-empty content and gets top padding.
        if (includeGymNotesVal) {
            for (note in workout.notes) {
                val textView: TextView?

                if(note.isBlank()){
                    textView = null;
                }else {
                    textView = TextView(getContext());

                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    val params = LinearLayout.LayoutParams(-1, -2);

                    // If spacing is 16 px, a note is inset 32 px on both sides and sits 16 px
                    // below the previous child.
                    params.marginStart = spacing * 2;
                    params.marginEnd = spacing * 2;
                    params.topMargin = spacing;

                    textView.layoutParams = params;

                    textView.text = note;
                }

                if(textView === null){
                    continue;
                }

                parent.addView(textView as View);
            }
        }

        setGroups.forEachIndexed { index1, setGroup ->

            var shouldDrawTrailingSpace: Boolean;
            var shouldDrawLeadingSpace: Boolean;
            var prevGroup: ExerciseGroup?;
            var nextGroup: ExerciseGroup?;

            // getOrNull yields null before the first and after the last group, so the list ends
            // count as a break in a superset.
            prevGroup = setGroups.getOrNull(index1 - 1)

            var supersetId = setGroup.supersetId

            // Leading is true only when this group has a supersetId and the previous group is
            // absent or has another id. Example with ids [A, A, null, B]: true, false, false,
            // true.
            if(supersetId == null || ( prevGroup != null && supersetId == prevGroup.supersetId )){
                shouldDrawLeadingSpace = false;
            }else {
                shouldDrawLeadingSpace = true;
            }

            nextGroup = setGroups.getOrNull(index = index1 + 1)

            supersetId = setGroup.supersetId

            // Same test against the next group. For [A, A, null, B], trailing is false, true,
            // false, true; a lone superset group such as B gets both ends.
            if(supersetId == null || ( nextGroup != null && supersetId == nextGroup.supersetId )){
                shouldDrawTrailingSpace = false
            }else {
                shouldDrawTrailingSpace = true
            }

            // Inflated against this for layout params but not attached; it is added to content at
            // the end of the loop body.
            val inflated = LayoutInflater.from(getContext()).inflate(R.layout.expanded_cell_set_group, this, false)

            val view = inflated

            val items = ViewBindings.findChildViewById(inflated, R.id.v_expanded_cell) as ExpandedCellSetGroupLayout?

            if(items === null){
                inflated.resources
                    .getResourceName(R.id.v_expanded_cell)
                    .let { id -> m.l("Missing required view with ID: $id") }
                // A bare return inside forEachIndexed leaves bindWorkout itself, so this group and
                // all later ones are not added; the two checks below behave the same.
                return
            }

            val infobox = ViewBindings.findChildViewById<View>(view, R.id.v_highlighted_box)

            if (infobox === null) {
                inflated.resources
                    .getResourceName(R.id.v_highlighted_box)
                    .let { id -> m.l("Missing required view with ID: $id") }
                return
            }

            val gifPreview = ViewBindings.findChildViewById(view, R.id.thumbnail) as ThumbnailView?

            if (gifPreview === null) {
                inflated.resources
                    .getResourceName(R.id.thumbnail)
                    .let { id -> m.l("Missing required view with ID: $id") }
                return
            }

            val root = view as ConstraintLayout

            val setGroupItems = items

            setGroupItems.bindSetGroup(userSettings, setGroup)

            val superSetColorId = setGroup.supersetId

            val context1 = getContext()

            // Groups outside any superset hide the box entirely.
            if (superSetColorId == null) {
                infobox.visibility = View.GONE
            } else {
                infobox.visibility = View.VISIBLE
                val color = SupersetColors.getColor(context1, superSetColorId)
                // rounded ends mark the first and the last group of a superset
                val topRadius = if (shouldDrawLeadingSpace) 100.0f else 0.0f
                val bottomRadius = if (shouldDrawTrailingSpace) 100.0f else 0.0f
                val drawable = GradientDrawable()
                // Eight values are x and y radii for top-left, top-right, bottom-right,
                // bottom-left, so the first four round the top corners and the last four the
                // bottom ones.
                drawable.setCornerRadii(
                    floatArrayOf(
                        topRadius, topRadius, topRadius, topRadius,
                        bottomRadius, bottomRadius, bottomRadius, bottomRadius
                    )
                )
                // Two equal colours make the gradient a solid fill.
                drawable.setColors(intArrayOf(color, color))
                // Insets of 4 and padding of 2 are raw pixels, not scaled by density, and apply
                // only at an end that opens or closes a superset; middle rows meet their
                // neighbours with no gap.
                infobox.background = InsetDrawable(
                    drawable,
                    0,
                    if (shouldDrawLeadingSpace) 4 else 0,
                    0,
                    if (shouldDrawTrailingSpace) 4 else 0
                )
                infobox.setPaddingRelative(
                    0,
                    if (shouldDrawLeadingSpace) 2 else 0,
                    0,
                    if (shouldDrawTrailingSpace) 2 else 0
                )
            }

            val params = LinearLayout.LayoutParams(-1, -2)
            val exerciseGroup = setGroup
            // A null reference falls back to the exercise_unknown_name string below.
            val exer = exerciseGroup.exerciseRef.get() as Exercise?

            gifPreview.setVisibility(View.GONE)

            val parent2 = parent
            // A row added after notes or earlier rows is pushed down by spacing; the first child
            // gets no top gap. These calls replace any padding the views had.
            if(parent2.getChildCount() != 0){
                gifPreview.setPadding(0, spacing, 0, 0);
                setGroupItems.setPadding(0, spacing, 0, 0);
            }

            setGroupItems.exerciseTextView.setText(exer?.getLocalizedName() ?: context.getString(R.string.exercise_unknown_name))

            // The row's root goes into content, keeping box, thumbnail and items together.
            parent.addView(root, params)

        }
    }

}

