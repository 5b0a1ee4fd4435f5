package io.sydarix.strong.log_workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When a row leaves the workout sheet's list, the keyboard closes if that row's note had the focus
 * (as LogWorkoutActivity's list does). The position may be NO_POSITION and is passed on unchanged.
 */
public class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    private final RecyclerView recyclerView;
    private final LogWorkoutBottomSheetFragment fragment;

    public ChildAttachStateListener(RecyclerView recyclerView, LogWorkoutBottomSheetFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        fragment.getPresenter().closeKeyboardIfNoteIsInFocus(recyclerView.getChildAdapterPosition(view));
    }
}
