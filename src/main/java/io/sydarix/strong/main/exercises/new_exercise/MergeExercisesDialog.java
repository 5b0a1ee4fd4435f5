/*
 * Asks the user to confirm merging one exercise into another. getInstance packs names, set counts,
 * thumbnail values and the target's combined id into the fragment arguments. onCreateView reads
 * those arguments back, checks the names, fills the explanation and the before/after set counts,
 * and wires the buttons. Confirm passes the target id to the listener registered through
 * setOnConfirmMergeListener and does not dismiss the dialog. Cancel dismisses it.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

public class MergeExercisesDialog extends DialogFragment {

    /**
     * Argument keys written by getInstance and read by onCreateView; both sides must use the same
     * constant.
     */
    private static final String KEY_FROM_EXERCISE_NAME = "key_from_exercise_name",
            KEY_FROM_EXERCISE_SETS = "key_from_exercise_sets",
            KEY_TARGET_EXERCISE_NAME = "key_to_exercise_name",
            KEY_TARGET_EXERCISE_SETS = "key_to_exercise_sets",
            KEY_TARGET_EXERCISE_THUMBNAIL = "key_target_exercise_thumbnail",
            KEY_FROM_EXERCISE_THUMBNAIL = "key_from_exercise_thumbnail",
            KEY_TARGET_EXERCISE_COMBINED_ID = "key_target_exercise_combined_id";

    /**
     * Set by the caller after the dialog is created; while it is null, confirm clicks do nothing.
     */
    private OnConfirmMergeListener onConfirmMergeListener;

    TextView explanationField,
            fromExerciseNameField,
            fromExerciseInfoField,
            targetExerciseNameField,
            targetExerciseInfoField;

    Button cancelButton, confirmMergeButton;

    ThumbnailView fromExerciseThumbnailView, targetExerciseThumbnailView;

    /**
     * Values go into the arguments Bundle, which Android keeps across fragment recreation, instead
     * of into fields.
     */
    public static MergeExercisesDialog getInstance(
            String fromExerciseName,
            int fromExerciseSets,
            String targetExerciseName,
            int targetExerciseSets,
            int fromExerciseThumbnailValue,
            int targetExerciseThumbnailValue,
            String targetExerciseCombinedId) {
        MergeExercisesDialog dialog = new MergeExercisesDialog();

        Bundle args = new Bundle();
        args.putString(KEY_FROM_EXERCISE_NAME, fromExerciseName);
        args.putInt(KEY_FROM_EXERCISE_SETS, fromExerciseSets);
        args.putString(KEY_TARGET_EXERCISE_NAME, targetExerciseName);
        args.putInt(KEY_TARGET_EXERCISE_SETS, targetExerciseSets);
        args.putInt(KEY_TARGET_EXERCISE_THUMBNAIL, targetExerciseThumbnailValue);
        args.putInt(KEY_FROM_EXERCISE_THUMBNAIL, fromExerciseThumbnailValue);
        args.putString(KEY_TARGET_EXERCISE_COMBINED_ID, targetExerciseCombinedId);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.merg_exercises_dialog, container, false);

        explanationField = (TextView) view.findViewById(R.id.explanation_field);
        fromExerciseThumbnailView = (ThumbnailView) view.findViewById(R.id.from_exercise_thumbnail_view);
        fromExerciseNameField = (TextView) view.findViewById(R.id.from_exercise_name);
        fromExerciseInfoField = (TextView) view.findViewById(R.id.from_exercise_info);
        targetExerciseThumbnailView = (ThumbnailView) view.findViewById(R.id.target_exercise_thumbnail_view);
        targetExerciseNameField = (TextView) view.findViewById(R.id.target_exercise_name);
        targetExerciseInfoField = (TextView) view.findViewById(R.id.target_exercise_info);
        cancelButton = (Button) view.findViewById(R.id.negative_button);
        confirmMergeButton = (Button) view.findViewById(R.id.confirm_merge_button);

        Bundle arguments = getArguments();
        // Reached when the dialog was created without getInstance.
        if (arguments == null) {
            throw new NullPointerException("Arguments must not be null");
        }

        String fromExerciseName = arguments.getString(KEY_FROM_EXERCISE_NAME);
        String targetExerciseName = arguments.getString(KEY_TARGET_EXERCISE_NAME);

        // Both names must be non-empty because substring(0, 1) below takes their first character
        // and would throw on an empty string.
        if (TextUtils.isEmpty(targetExerciseName) || TextUtils.isEmpty(fromExerciseName)) {
            throw new IllegalStateException("Exercise names must not "
                    + "be null nor empty "
                    + "(from=" + fromExerciseName
                    + "; target=" + targetExerciseName + ")");
        }

        int fromExerciseSets = arguments.getInt(KEY_FROM_EXERCISE_SETS);
        int targetExerciseSets = arguments.getInt(KEY_TARGET_EXERCISE_SETS);
        int targetExerciseThumbnailValue = arguments.getInt(KEY_TARGET_EXERCISE_THUMBNAIL);
        int fromExerciseThumbnailValue = arguments.getInt(KEY_FROM_EXERCISE_THUMBNAIL);
        String targetExerciseCombinedId =
                arguments.getString(KEY_TARGET_EXERCISE_COMBINED_ID);

        // The from name is passed twice, matching the explanation format string's three arguments.
        explanationField.setText(
                getString(
                        R.string.merge_exercises__explanation,
                        fromExerciseName,
                        targetExerciseName,
                        fromExerciseName));

        fromExerciseNameField.setText(fromExerciseName);
        // Shows the from exercise's current set count and 0 for after the merge.
        fromExerciseInfoField.setText(
                getString(
                        R.string.merge_exercises__exercise_stats,
                        fromExerciseSets,
                        0)); // The from exercise has no sets left after merging

        targetExerciseNameField.setText(targetExerciseName);
        // The target's after count is the sum: 12 from sets and 30 target sets show 30 and then
        // 42.
        targetExerciseInfoField.setText(
                getString(
                        R.string.merge_exercises__exercise_stats,
                        targetExerciseSets,
                        fromExerciseSets + targetExerciseSets));

        // The thumbnail is built from the stored value and the name's first character.
        targetExerciseThumbnailView.init(targetExerciseThumbnailValue,
                targetExerciseName.substring(0, 1));

        fromExerciseThumbnailView.init(fromExerciseThumbnailValue,
                fromExerciseName.substring(0, 1));

        confirmMergeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmMergeListener != null) {
                    // Only the target's combined id is passed back; the listener decides what
                    // happens next, including closing the dialog.
                    onConfirmMergeListener.onConfirmed(targetExerciseCombinedId);
                }
            }
        });

        cancelButton.setOnClickListener(view1 -> dismiss());

        // getDialog() is already built here because onCreateDialog runs before onCreateView; this
        // removes its title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme comes from the app theme stored in shared preferences.
        Dialog dialog = new Dialog(
                getActivity(),
                SharedPreferencesHelper.getApplicationTheme(getContext()).fragmentWideDialogTheme);

        // Asks the Dialog not to cancel on back or outside touches, so the two buttons are meant
        // to be the way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public void setOnConfirmMergeListener(OnConfirmMergeListener onConfirmMergeListener) {
        this.onConfirmMergeListener = onConfirmMergeListener;
    }

    /**
     * Implemented by the caller to carry out the merge for the given target id.
     */
    public interface OnConfirmMergeListener {
        void onConfirmed(String targetExerciseCombinedId);
    }
}
