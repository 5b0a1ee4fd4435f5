/*
 * Feeds the workouts list from a flat list of WorkoutListItem rows, each either a month header or
 * a workout. getItemViewType and onBindViewHolder both read isHeader on the same row, so a header
 * position always gets a HeaderViewHolder and a workout position a WorkoutViewHolder. Workout rows
 * build a fresh CompactWorkoutCard into an empty FrameLayout on every bind. Clicks go back through
 * Callback with the workout and the row's current position.
 */
package io.sydarix.strong.main.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CompactWorkoutCard;
import io.sydarix.strong.common.HeaderViewHolder;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed list of month headers and completed workouts, as wrapped by WorkoutListItem.
 */
public class WorkoutsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Callback {
        void onListItemClicked(Workout workout, int position);
    }

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private final Context context;
    private final User user;
    private final Callback callback;
    /**
     * Starts empty, so the list shows zero rows until updateWorkouts or animateAddedWorkout
     * supplies data.
     */
    private List<WorkoutListItem> workouts = new ArrayList<>();

    public WorkoutsListAdapter(Context context, User user, Callback callback) {
        this.context = context;
        this.user = user;
        this.callback = callback;
    }

    /**
     * Replaces the rows; the caller notifies the change.
     */
    public void updateWorkouts(List<WorkoutListItem> workouts) {
        this.workouts = workouts;
    }

    /**
     * Takes the new rows and reports one inserted row at the given position.
     */
    public void animateAddedWorkout(List<WorkoutListItem> workouts, int addedWorkoutPosition) {
        this.workouts = workouts;
        // The new list must equal the old one plus exactly one row at addedWorkoutPosition;
        // otherwise the count RecyclerView expects after the insert will not match getItemCount.
        notifyItemInserted(addedWorkoutPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // attaches the row itself.
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.list_header, parent, false));
        }
        FrameLayout container = new FrameLayout(context);
        // The container stays empty until bind adds the card for its workout.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WorkoutViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkoutListItem item = workouts.get(position);
        if (item.isHeader()) {
            ((HeaderViewHolder) holder).bind(context, item.getHeader(), item.getNumberOfWorkoutsInMonth());
        } else {
            ((WorkoutViewHolder) holder).bind(item.getWorkout());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return workouts.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout container;

        WorkoutViewHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }

        void bind(final Workout workout) {
            // The card is built for its workout, so a rebind replaces it.
            container.removeAllViews();
            container.addView(new CompactWorkoutCard(context, user, workout));
            // getAdapterPosition is read at click time rather than captured at bind, so rows
            // shifted by later inserts report where they are now; it can be
            // RecyclerView.NO_POSITION for a row being removed.
            itemView.setOnClickListener(v -> callback.onListItemClicked(workout, getAdapterPosition()));
        }
    }
}
