/*
 * Shows the set groups it is given, one row each, in list order. Each row is a vertical
 * LinearLayout made in code, with the history item layout inflated into it. Binding reads the
 * group's workout for the title and the full date-time line. It shows the group's notes only when
 * there are any, and hands the user and the group to FullSetGroupSummary to draw the sets. The
 * list is held by reference, so changes to it appear only after the owner notifies the adapter.
 */
package io.sydarix.strong.main.exercises.exercise_detail.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.FullSetGroupSummary;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.List;

/**
 * One row per set group of the exercise: the workout's name and date above the sets.
 */
public class ExerciseHistoryAdapter extends RecyclerView.Adapter<ExerciseHistoryAdapter.HistorySetGroupViewHolder> {

    private final Context context;
    private final User user;
    private final List<SetGroup> setGroups;

    public ExerciseHistoryAdapter(Context context, User user, List<SetGroup> setGroups,
                                  ExerciseHistoryFragment.OnExerciseHistoryInteractionListener callback) {
        this.context = context;
        this.user = user;
        this.setGroups = setGroups;
    }

    @Override
    public HistorySetGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is a merge, so it is inflated into its own container.
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Set by hand because the container is not inflated from XML; full width and content
        // height let each row grow with its number of sets.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot must be true: a merge layout has no root view of its own and can only be
        // inflated into an existing parent.
        LayoutInflater.from(context).inflate(R.layout.exercise_history_item, container, true);
        return new HistorySetGroupViewHolder(container);
    }

    @Override
    public void onBindViewHolder(HistorySetGroupViewHolder holder, int position) {
        // The adapter position is used directly as the list index, since this list has no header
        // or extra rows.
        holder.bind(setGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return setGroups.size();
    }

    public class HistorySetGroupViewHolder extends RecyclerView.ViewHolder {

        final TextView titleField;
        final TextView subtitleField;
        final TextView notesField;
        final FullSetGroupSummary setGroupSummary;

        HistorySetGroupViewHolder(View v) {
            super(v);
            titleField = v.findViewById(R.id.title_workout_name);
            subtitleField = v.findViewById(R.id.subtitle_workout_details);
            notesField = v.findViewById(R.id.workout_notes);
            setGroupSummary = v.findViewById(R.id.setgroups_container);
        }

        void bind(SetGroup setGroup) {
            Workout workout = setGroup.getWorkout();
            titleField.setText(workout.getName());
            subtitleField.setText(FormatterHelper.getFullDateTimeString(context, workout));
            String notes = setGroup.getNotesAsOneString();
            // isEmpty covers both null and "". Both branches set the visibility because holders
            // are reused: a row hidden for one group must be shown again when it is rebound to a
            // group that has notes.
            if (TextUtils.isEmpty(notes)) {
                notesField.setVisibility(View.GONE);
            } else {
                notesField.setVisibility(View.VISIBLE);
                notesField.setText(notes);
            }
            setGroupSummary.initExerciseHistoryItem(user, setGroup);
        }
    }
}
