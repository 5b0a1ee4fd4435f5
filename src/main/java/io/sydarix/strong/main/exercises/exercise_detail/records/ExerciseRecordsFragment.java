/*
 * Shows an exercise's rep-max table, personal records and lifetime stats as a passive view whose
 * content an injected presenter pushes in. onAttach injects the presenter and stores the host as
 * the callback. onCreateView gathers twelve text fields for each column into lists, then asks the
 * presenter to fill the screen for the host's exercise. updateUI clears the appended rows and runs
 * initUI again, so the rows are not duplicated.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExerciseRecordsFragment extends BaseFragment implements ExerciseRecordsContract.View {

    /**
     * Filled by AndroidSupportInjection in onAttach through the generated members injector.
     */
    @Inject
    ExerciseRecordsContract.Presenter presenter;
    /**
     * Index 0 is the one-rep field and index 11 the twelve-rep field; the same layout holds for
     * the date and estimate lists.
     */
    List<TextView> actualRMFields;
    List<TextView> actualRMDateFields;
    List<TextView> estimatedRMFields;
    ConstraintLayout xRMContainer;
    LinearLayout personalRecordContainer;
    LinearLayout lifetimeStatsContainer;
    Button showRecordsHistory;


    private OnExercisePersonalRecordInteractionListener callback;

    public static ExerciseRecordsFragment newInstance() {
        return new ExerciseRecordsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_personal_records, container, false);

        this.personalRecordContainer = view.findViewById(R.id.personal_records_container);
        this.xRMContainer = view.findViewById(R.id.x_rm_container);
        this.lifetimeStatsContainer = view.findViewById(R.id.lifetime_stats_container);
        this.showRecordsHistory = view.findViewById(R.id.show_records_history);

        // The order of these adds fixes the index-to-row mapping; reordering them would put values
        // in the wrong rows.
        actualRMFields = new ArrayList<>(12);
        actualRMDateFields = new ArrayList<>(12);
        estimatedRMFields = new ArrayList<>(12);
        actualRMFields.add(view.findViewById(R.id.one_rm_actual));
        actualRMFields.add(view.findViewById(R.id.two_rm_actual));
        actualRMFields.add(view.findViewById(R.id.tree_rm_actual));
        actualRMFields.add(view.findViewById(R.id.four_rm_actual));
        actualRMFields.add(view.findViewById(R.id.five_rm_actual));
        actualRMFields.add(view.findViewById(R.id.six_rm_actual));
        actualRMFields.add(view.findViewById(R.id.seven_rm_actual));
        actualRMFields.add(view.findViewById(R.id.eight_rm_actual));
        actualRMFields.add(view.findViewById(R.id.nine_rm_actual));
        actualRMFields.add(view.findViewById(R.id.ten_rm_actual));
        actualRMFields.add(view.findViewById(R.id.eleven_rm_actual));
        actualRMFields.add(view.findViewById(R.id.twelve_rm_actual));
        actualRMDateFields.add(view.findViewById(R.id.one_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.two_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.tree_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.four_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.five_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.six_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.seven_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.eight_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.nine_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.ten_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.eleven_rm_actual_date));
        actualRMDateFields.add(view.findViewById(R.id.twelve_rm_actual_date));

        estimatedRMFields.add(view.findViewById(R.id.one_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.two_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.tree_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.four_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.five_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.six_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.seven_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.eight_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.nine_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.ten_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.eleven_rm_estimate));
        estimatedRMFields.add(view.findViewById(R.id.twelve_rm_estimate));

        // All field lists must be filled before initUI, because the view methods it may call index
        // into them.
        Exercise exercise = callback.getExercise();
        presenter.initUI(getContext(), exercise);

        showRecordsHistory.setOnClickListener((v) -> {
            // Opens the records detail screen, keyed by the exercise's combined id.
            ExerciseRecordsDetailActivity.Companion.startForExercise(getContext(), UniquenessHelper.getCombinedIdForExercise(exercise));
        });

        return view;
    }

    @Override
    public void onAttach(final Context context) {
        // Injection comes before super.onAttach, the order dagger-android expects for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnExercisePersonalRecordInteractionListener) {
            callback = (OnExercisePersonalRecordInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void initXRMFields(final String[] estimatedXRMs, final ActualRMData actualRMData) {

        // The table stays hidden unless at least one actual value string is non-empty; for
        // example, twelve empty strings hide it even when estimates exist.
        boolean shouldHide = true;
        // More than twelve entries would overrun the field lists, and each formattedXRMStrings
        // element must be non-null for the length check.
        for (int index = 0; index < estimatedXRMs.length; index++) {

            if (actualRMData.formattedXRMStrings[index].length() > 0) {
                shouldHide = false;
            }

            estimatedRMFields.get(index).setText(estimatedXRMs[index]);
            actualRMFields.get(index).setText(actualRMData.formattedXRMStrings[index]);
            actualRMDateFields.get(index).setText(actualRMData.XRMDateStrings[index]);
        }

        if (shouldHide) {
            hideXRMFields();
        } else {
            // Made visible explicitly, because an earlier call may have hidden the table.
            xRMContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideXRMFields() {
        xRMContainer.setVisibility(View.GONE);
    }

    @Override
    public void addPersonalRecordView(final String recordType, final String value) {
        // The container is passed only for layout params; the row is attached by the addView call
        // below.
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.personal_record_item, personalRecordContainer, false);
        TextView recordLabelView = itemView.findViewById(R.id.personal_record_type_label);
        TextView recordValueView = itemView.findViewById(R.id.personal_record_value);

        recordLabelView.setText(recordType);
        recordValueView.setText(value);

        personalRecordContainer.addView(itemView);
    }

    @Override
    public void addLifetimeStatsView(String recordType, String value) {
        View itemView = getActivity().getLayoutInflater().inflate(R.layout.lifetime_stats_item, personalRecordContainer, false);
        TextView recordLabelView = itemView.findViewById(R.id.lifetime_stats_label);
        TextView recordValueView = itemView.findViewById(R.id.lifetime_stats_value);

        recordLabelView.setText(recordType);
        recordValueView.setText(value);

        lifetimeStatsContainer.addView(itemView);
    }

    @Override
    public void showPersonalRecordsButton() {
        showRecordsHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Rows are appended by the add methods, so both containers are cleared before initUI refills
     * them; the rep-max fields need no clearing because initXRMFields overwrites them with
     * setText.
     */
    public void updateUI() {
        if (!isVisible()) {
            return;
        }

        personalRecordContainer.removeAllViews();
        lifetimeStatsContainer.removeAllViews();
        presenter.initUI(getContext(), callback.getExercise());
    }

    public interface OnExercisePersonalRecordInteractionListener {
        Exercise getExercise();

        User getUser_2();
    }
}
