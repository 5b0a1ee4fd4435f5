/*
 * Builds off-screen views of a routine or a finished workout, measured and laid out at a fixed
 * 1080 px width with a content-driven height, so they can be drawn to a bitmap. The two routine
 * builders inflate the same card layout, remove its border and corners, and hide the notes, menu
 * button and last-performed row. They then set the title and fill the set-group summary, and
 * differ only in which set-group model they pass in. The workout builder sizes a
 * CompactWorkoutCard the same way.
 */
package io.sydarix.strong.util.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CompactSetGroupSummary;
import io.sydarix.strong.common.CompactWorkoutCard;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongSetGroup;

import java.util.List;

public final class ShareHelper {
    /**
     * EXACTLY fixes the measured width at 1080 px, whatever the card's own layout asks for.
     */
    private static final int NORMAL_WIDTH = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
    /**
     * UNSPECIFIED lets the card take whatever height its content needs.
     */
    private static final int WRAP_CONTENT = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    public static View createShareRoutineView(LayoutInflater inflater, String shareText, String shareSubject, List<SetGroup> setGroups) {
        // Inflating with a null parent leaves the card without layout params, which is why they
        // are set by hand before measuring.
        MaterialCardView routine = (MaterialCardView)inflater.inflate(R.layout.routine_item, null);

        // No stroke and no corner radius, so the rendered image has square edges and no outline.
        routine.setStrokeWidth(0);
        routine.setRadius(0);

        routine.findViewById(R.id.routine_item_notes).setVisibility(View.GONE);
        routine.findViewById(R.id.more_menu_button).setVisibility(View.GONE);

        ((TextView)routine.findViewById(R.id.routine_item_title)).setText(shareText);

        routine.findViewById(R.id.last_time_performed).setVisibility(View.GONE);

        CompactSetGroupSummary compactSetGroupSummary = routine.findViewById(R.id.setgroups_container);
        compactSetGroupSummary.initSetGroups(setGroups);

        // The view is never attached to a window, so it is measured and laid out manually
        routine.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        routine.measure(NORMAL_WIDTH, WRAP_CONTENT);
        // Laying out at the measured size gives the view a non-zero getWidth and getHeight, which
        // bitmap rendering from its size depends on.
        routine.layout(0, 0, routine.getMeasuredWidth(), routine.getMeasuredHeight());

        return routine;
    }

    /**
     * Same steps as createShareRoutineView, but the summary is filled from StrongSetGroup items
     * through initStrongSetGroups.
     */
    public static View createShareRoutineViewStrong(LayoutInflater inflater, String shareText, String shareSubject, List<StrongSetGroup> setGroups) {
        MaterialCardView routine = (MaterialCardView)inflater.inflate(R.layout.routine_item, null);

        routine.setStrokeWidth(0);
        routine.setRadius(0);

        routine.findViewById(R.id.routine_item_notes).setVisibility(View.GONE);
        routine.findViewById(R.id.more_menu_button).setVisibility(View.GONE);

        ((TextView)routine.findViewById(R.id.routine_item_title)).setText(shareText);

        routine.findViewById(R.id.last_time_performed).setVisibility(View.GONE);

        CompactSetGroupSummary compactSetGroupSummary = routine.findViewById(R.id.setgroups_container);
        compactSetGroupSummary.initStrongSetGroups(setGroups);

        // The view is never attached to a window, so it is measured and laid out manually
        routine.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        routine.measure(NORMAL_WIDTH, WRAP_CONTENT);
        routine.layout(0, 0, routine.getMeasuredWidth(), routine.getMeasuredHeight());

        return routine;
    }

    public static View createWorkoutView(LayoutInflater inflater,User user,  Workout workout) {
        // The card is built in code from the inflater's context and then sized with the same specs
        // as the routine views.
        CompactWorkoutCard workoutView = new CompactWorkoutCard(inflater.getContext(), user, workout);
        workoutView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        workoutView.measure(NORMAL_WIDTH, WRAP_CONTENT);
        workoutView.layout(0, 0, workoutView.getMeasuredWidth(), workoutView.getMeasuredHeight());

        return workoutView;
    }
}
