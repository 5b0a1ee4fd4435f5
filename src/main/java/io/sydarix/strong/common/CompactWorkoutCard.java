/*
 * Builds a compact summary card for one finished workout. Only the constructor taking a user and
 * workout inflates the layout and fills it: the name as title, a same-year date subtitle, a stats
 * header with total volume, duration and PR count, then a set-group summary under Exercise and
 * Best Set column headers. The two AttributeSet constructors inflate nothing, so every view field
 * stays null for them.
 */
package io.sydarix.strong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.RealmList;
import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.routines.preview.HeaderPreviewData;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Locale;

public class CompactWorkoutCard extends LinearLayout {

    /**
     * View references bound by init; null unless the workout constructor ran.
     */
    TextView titleWorkoutName;
    TextView subtitleWorkoutDetails;
    WorkoutStatsHeader workoutStatsHeader;
    CompactSetGroupSummary setGroupContainer;
    TextView leftColumn;
    TextView rightColumn;

    public CompactWorkoutCard(Context context, User user, Workout workout) {
        super(context);
        init(context, user, workout);

    }

    /**
     * Used for XML inflation; it neither inflates the layout nor binds views.
     */
    public CompactWorkoutCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompactWorkoutCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, User user, Workout workout) {
        // Inflating with this as root attaches the layout's children to the card before
        // findViewById looks them up.
        inflate(context, R.layout.feed_list_item_compact, this);

        titleWorkoutName = findViewById(R.id.title_workout_name);
        subtitleWorkoutDetails = findViewById(R.id.subtitle_workout_details);
        workoutStatsHeader = findViewById(R.id.stats_container);
        leftColumn = findViewById(R.id.left_column);
        rightColumn = findViewById(R.id.right_column);
        setGroupContainer = findViewById(R.id.setgroups_container);

        initWorkoutDetails(context, user, workout);
        // Set groups are passed in the order getSortedSetGroups returns.
        initSetGroups(context, workout.getSortedSetGroups(), user);

        setOrientation(VERTICAL);
    }

    private void initWorkoutDetails(Context context, User user, Workout workout) {
        String workoutDateInfo = FormatterHelper.getFullSameYearDateString(context, workout);
        String workoutVolumeInfo = FormatterHelper.getTotalVolumeLiftedWithUnit(context, user, workout, false);
        // The workout must have a completion date. The millisecond span is divided before the
        // cast to int. For example, 5,400,000 ms gives 5400 s.
        String workoutDurationInfo = DurationFormatter.elapsedTimeSeparatedByLetter(context, (int) ((workout.getCompletionDate().getTime() - workout.getStartDate().getTime()) / 1000));
        // The label "PRs" is fixed English text; 3 records give "3 PRs", with the digits formatted
        // in the default locale.
        String workoutPRInfo = String.format(Locale.getDefault(), "%d %s", workout.getNumberOfPersonalRecords(), "PRs");

        this.titleWorkoutName.setText(workout.getName());
        this.subtitleWorkoutDetails.setText(workoutDateInfo);

        HeaderPreviewData workoutStats = new HeaderPreviewData(workoutVolumeInfo, workoutDurationInfo, workoutPRInfo);
        workoutStatsHeader.initWorkoutHeaders(workoutStats);
    }

    private void initSetGroups(Context context, RealmList<SetGroup> setGroups, User user) {
        // Column headers above the set-group list come from string resources.
        leftColumn.setText(context.getString(R.string.feed__exercise));
        rightColumn.setText(context.getString(R.string.feed__best_set));

        setGroupContainer.initSetGroupsForCompletedWorkoutsWithBestSetField(user, setGroups);
    }
}
