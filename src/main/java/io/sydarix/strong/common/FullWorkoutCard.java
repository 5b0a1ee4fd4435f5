/*
 * Builds a full card for one finished workout, filled only by the constructor that takes a user,
 * workout and flag. It sets vertical orientation, inflates its layout, paints the background from
 * the theme, hides the title, and shows a date and time subtitle and a stats header with volume,
 * duration and PR count before handing the set groups to a summary view. The fromDetailsActivity
 * flag decides whether notes appear and is also passed to that summary. The AttributeSet
 * constructors inflate nothing and leave the view fields null.
 */
package io.sydarix.strong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.RealmList;
import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.routines.preview.HeaderPreviewData;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Locale;

public class FullWorkoutCard extends LinearLayout {

    /**
     * Bound in init from the inflated layout; null when an AttributeSet constructor made the card.
     */
    TextView titleWorkoutName;
    TextView subtitleWorkoutDetails;
    WorkoutStatsHeader workoutStatsHeader;
    FullSetGroupSummary setGroupContainer;
    TextView workoutNotes;

    public FullWorkoutCard(Context context, User user, Workout workout, boolean fromDetailsActivity) {
        super(context);
        init(context, user, workout, fromDetailsActivity);
    }


    /**
     * For XML inflation; no layout, views or data are set up.
     */
    public FullWorkoutCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWorkoutCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, User user, Workout workout, boolean fromDetailsActivity) {
        setOrientation(VERTICAL);

        inflate(context, R.layout.full_workout_card, this);

        titleWorkoutName = findViewById(R.id.title_workout_name);
        subtitleWorkoutDetails = findViewById(R.id.subtitle_workout_details);
        workoutStatsHeader = findViewById(R.id.stats_container);
        workoutNotes = findViewById(R.id.workout_notes);
        setGroupContainer = findViewById(R.id.setgroups_container);

        // colorBackground is looked up in the theme of the given context, so the card follows that
        // theme; data holds the resolved color value.
        TypedValue typedValue = ThemeUtil.resolveAttribute(context, android.R.attr.colorBackground);
        setBackgroundColor(typedValue.data);

        initWorkoutDetails(context, user, workout, fromDetailsActivity);
        initSetGroups(workout.getSortedSetGroups(), user, fromDetailsActivity);
    }

    private void initWorkoutDetails(Context context, User user, Workout workout, boolean fromDetailsActivity) {
        String workoutDateInfo = FormatterHelper.getFullDateTimeString(context, workout);
        String workoutVolumeInfo = FormatterHelper.getTotalVolumeLiftedWithUnit(context, user, workout, false);
        // Requires a completion date. The span is divided before the int cast;
        // 3,900,000 ms gives 3900 s, i.e. 1 h 5 min.
        String workoutDurationInfo = DurationFormatter.hoursAndMinutesSeparatedByOneLetterString(context, (int) ((workout.getCompletionDate().getTime() - workout.getStartDate().getTime()) / 1000));
        // Fixed English label; for instance 0 records give "0 PRs".
        String workoutPRInfo = String.format(Locale.getDefault(), "%d %s", workout.getNumberOfPersonalRecords(), "PRs");

        // Unlike the compact card, the name is hidden and only the date and time are shown.
        this.titleWorkoutName.setVisibility(View.GONE);
        this.subtitleWorkoutDetails.setText(workoutDateInfo);

        HeaderPreviewData workoutStats = new HeaderPreviewData(workoutVolumeInfo, workoutDurationInfo, workoutPRInfo);
        workoutStatsHeader.initWorkoutHeaders(workoutStats);

        // Notes appear only when the card was built for the details screen and the notes string is
        // non-empty; getNotes must not return null, or isEmpty throws. In every other case GONE
        // removes the view from the layout.
        if (fromDetailsActivity && !workout.getNotes().isEmpty()) {
            workoutNotes.setVisibility(VISIBLE);
            workoutNotes.setText(workout.getNotes());
        } else {
            workoutNotes.setVisibility(GONE);
        }
    }

    private void initSetGroups(RealmList<SetGroup> setGroups, User user, boolean fromDetailsActivity) {
        // The flag is forwarded unchanged, so the summary view can also vary with where the card
        // is shown.
        setGroupContainer.initSetGroupsWithBestSetField(user, setGroups, fromDetailsActivity);
    }
}
