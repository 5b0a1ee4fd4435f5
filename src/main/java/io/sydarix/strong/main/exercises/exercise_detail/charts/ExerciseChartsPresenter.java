/*
 * Loads an exercise's set groups, turns them into chart data and hands that data to the view.
 * initUI stores the exercise and subscription flag and then runs initCharts. initCharts queries
 * the repository, builds a chart instruction from the results, splits it into per-chart data and
 * calls showCharts. onShowFullScreenClicked reuses the stored exercise, so initUI must run before
 * it.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import android.content.Context;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmResults;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

public class ExerciseChartsPresenter implements ExerciseChartsContract.Presenter {
    private final ExerciseChartsContract.View view;
    private final ExerciseChartsContract.Repository repository;
    private Exercise exercise;
    private boolean isSubscribing;
    private RealmResults<SetGroup> setGroups;

    @Inject
    public ExerciseChartsPresenter(ExerciseChartsContract.View view, ExerciseChartsContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void initUI(Context context, Exercise exercise, boolean isSubscribing) {
        this.exercise = exercise;
        this.isSubscribing = isSubscribing;
        initCharts(context);
    }

    @Override
    public void onShowFullScreenClicked(ChartType chartType) {
        view.showFullScreenChart(UniquenessHelper.getCombinedIdForExercise(exercise), chartType);
    }

    private void initCharts(Context context) {
        // Each initUI call replaces this field with the result of a fresh query.
        this.setGroups = repository.getSetGroupsOfExerciseOldestFirst(exercise);

        // Initialises MPAndroidChart's Utils with the context before any chart data is built from
        // the instruction.
        Utils.init(context);
        ChartInstruction instruction = repository.createChartInstruction(context, exercise, setGroups);

        // Remap data to list of charts
        List<BarLineScatterCandleBubbleData> charts = ChartHelper.getAllCharts(instruction);

        // hasData is true only when at least one set group exists. The subscription flag is passed
        // on as the view's isPro.
        view.showCharts(instruction.timeFrame.start, instruction.timeFrame.numberOfDays, charts, isSubscribing, setGroups.size() > 0);
    }
}
