package io.sydarix.strong;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.HeaderViewHolder;
import io.sydarix.strong.main.exercises.exercise_detail.history.ExerciseHistoryAdapter;
import io.sydarix.strong.main.feed.WorkoutsListAdapter;
import io.sydarix.strong.main.measurements.MeasurementAdapter;
import io.sydarix.strong.main.profile.viewHolders.WidgetViewHolder;
import io.sydarix.strong.main.routines.RoutinesListAdapter;

/**
 * This item decoration is used to give some space between items of a recyclerView.
 * It introduces a bit of space at the top and bottom of the items.
 * It only adds margins to the rows specified in {@code isDecorated(View, RecyclerView)}.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int decorationHeight;

    public MarginItemDecoration(Context context) {
        this.decorationHeight = context.getResources().getDimensionPixelSize(R.dimen.decoration_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so every early return below leaves the row
        // with no offsets.
        super.getItemOffsets(outRect, view, parent, state);

        if (parent == null || !isDecorated(view, parent)) {
            return;
        }

        // NO_POSITION (-1) is returned for views that are being removed or are not yet bound. The
        // range check skips them.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        if (position < 0 || position >= itemCount) {
            return;
        }

        // Only add top margin to the top row.
        if (position == 0) {
            // Only adapter position 0 gets a top margin. Every other decorated row is separated by
            // the bottom margin of the row above it.
            outRect.top = decorationHeight;
        }

        // Only add bottom margin to rows that are not headers.
        if (addBottomMargin(view, parent)) {
            outRect.bottom = decorationHeight;
        }
    }

    /**
     * Add margins and decorating to the following rows:
     * - Routines
     * - Workouts
     * - Widgets
     * - Set group
     * - Measurement chart
     */
    private boolean isDecorated(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        return holder instanceof RoutinesListAdapter.RoutineViewHolder ||
                holder instanceof WorkoutsListAdapter.WorkoutViewHolder ||
                holder instanceof WidgetViewHolder ||
                holder instanceof ExerciseHistoryAdapter.HistorySetGroupViewHolder ||
                holder instanceof MeasurementAdapter.ChartViewHolder;
    }

    /**
     * The following rows should not add a bottom margin:
     * - HeaderViewHolder
     */
    private boolean addBottomMargin(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Only reached for rows that already passed isDecorated, so headers of other kinds never
        // get here.
        return !(holder instanceof HeaderViewHolder);
    }
}
