/*
 * Binds the header row of a set group: the exercise name, a superset color bar and a more-menu
 * button. What a click does depends on callback.isEditMode(). Outside edit mode, the name reports
 * its exercise and the more menu is shown. In edit mode, the whole row toggles its selection and
 * reports the chosen group. bind stores the group and the click listeners read it back through
 * getSetGroup when clicked, so a recycled holder reports the group it shows now. Selection lives
 * in the container's activated and selected states.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

public class SetGroupViewHolder extends SupersetViewHolder {

    /**
     * Supplies the edit-mode flag and receives the row's clicks; edit mode is read at every bind
     * and again on each row click.
     */
    public interface Callback {
        boolean isEditMode();
        void onDeleteSetGroupClicked(int position);
        void onExerciseNameClicked(Exercise exercise);
        void onCreateSupersetClicked(int position, float yCoordinateOfMoreMenuButton);
        void onMoreMenuClicked(SetGroupViewHolder setGroupViewHolder, ImageButton moreMenuButton, SetGroup setGroup);
        void onAddWarmUpSetsClicked(int position);
        void onAddNoteClicked(int position);
        void onSetGroupChosen(SetGroup setGroup);
    }

    private Callback callback;
    private SetGroup setGroup;
    public SetGroup getSetGroup() {return setGroup;}

    final RelativeLayout container;

    final TextView exerciseName;

    final View superSetBar;
    @Override
    public View getSupersetBar() {
        return superSetBar;
    }

    final ImageButton moreMenuButton;

    public SetGroupViewHolder(LayoutInflater layoutInflater, View itemView, User user, Callback callback) {
        super(itemView);

        container = itemView.findViewById(R.id.container);

        exerciseName = itemView.findViewById(R.id.exercise_name);

        superSetBar = itemView.findViewById(R.id.superset_bar);

        moreMenuButton = itemView.findViewById(R.id.more_menu_button);

        this.callback = callback;
    }

    /**
     * bind must run before any click because the listeners read setGroup; isSelected restores the
     * selection, since the holder may have shown another group before.
     */
    public void bind(SetGroup setGroup, boolean isSelected, int superSetColor, List<ExerciseSet> exerciseSets) {
        this.setGroup = setGroup;

        setHeaders(setGroup);

        initClickListeners(setGroup, exerciseSets);

        setSuperSetColor(superSetColor);

        moreMenuButton.setVisibility(callback.isEditMode() ? View.GONE : View.VISIBLE);

        if (isSelected) {
            select();
        } else {
            clearSelection();
        }
    }

    public void clearSelection() {
        // Activated is the state the row click checks when toggling, so the guard skips views that
        // are already cleared.
        if (container.isActivated()) {
            container.setActivated(false);
            container.setSelected(false);
        }
    }

    public void select() {
        if (!container.isActivated()) {
            container.setSelected(true);
            container.setActivated(true);
        }
    }

    private void initClickListeners(final SetGroup setGroup, List<ExerciseSet> exerciseSets) {

        exerciseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onExerciseNameClicked(getSetGroup().getExercise());
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Outside edit mode the click is ignored; in edit mode it flips the selection and
                // then reports the group whether it was selected or cleared.
                if (callback.isEditMode()) {

                    if (container.isActivated()) {
                        clearSelection();
                    } else {
                        select();
                    }

                    callback.onSetGroupChosen(getSetGroup());
                }
            }
        });

        // These flags are fixed at bind time, so a change of edit mode reaches a row only when it
        // is bound again.
        exerciseName.setClickable(!callback.isEditMode());
        exerciseName.setEnabled(!callback.isEditMode());

        container.setClickable(callback.isEditMode());
        container.setClickable(callback.isEditMode());

        moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onMoreMenuClicked(SetGroupViewHolder.this, moreMenuButton, getSetGroup());
            }
        });
    }

    private void setHeaders(SetGroup setGroup) {
        Exercise exercise = setGroup.getExercise();

        exerciseName.setText(exercise.getName());
    }
}
