/*
 * Shows one card per chart for an exercise and forwards card taps to the presenter. The host
 * activity must implement OnExerciseChartsInteractionListener. onAttach injects the presenter and
 * stores the host as callback. onCreateView then asks the presenter to load data with the host's
 * exercise and subscription flag. The presenter answers through showCharts, which rebuilds the
 * card list, or through showFullScreenChart. updateUI repeats the load while the fragment is
 * visible.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.chart.StrongLineChart;
import io.sydarix.strong.data.charts.data.PlaceholderData;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.data.charts.view.ChartCardView;
import io.sydarix.strong.data.charts.view.ChartMarkerView;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen.FullScreenChartActivity;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.util.ExtensionsKt;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ExerciseChartsFragment extends BaseFragment implements ExerciseChartsContract.View {

    @Inject
    ExerciseChartsContract.Presenter presenter;
    /**
     * Container that showCharts empties and refills. It is set in onCreateView, so showCharts can
     * only draw once the view exists.
     */
    LinearLayout chartsList;
    /**
     * Host activity, set in onAttach and cleared in onDetach. It supplies the exercise and
     * subscription flag for every load.
     */
    private OnExerciseChartsInteractionListener callback;

    public ExerciseChartsFragment() {
    }

    public static ExerciseChartsFragment newInstance() {
        return new ExerciseChartsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_charts, container, false);

        this.chartsList = view.findViewById(R.id.charts_list);
        // chartsList is assigned before this call because the presenter's initUI ends by
        // synchronously calling showCharts on its view.
        presenter.initUI(requireActivity(), callback.getExercise(), callback.isSubscribing());

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter is already set when onCreateView uses
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Fails fast when the host lacks the listener, since both onCreateView and updateUI read
        // from callback.
        if (context instanceof OnExerciseChartsInteractionListener) {
            callback = (OnExerciseChartsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnExerciseChartsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        callback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCharts(Date start, int numberOfDays, List<BarLineScatterCandleBubbleData> charts, boolean isPro, boolean hasData) {
        // Clearing first makes a repeated call from updateUI replace the cards instead of
        // appending duplicates.
        this.chartsList.removeAllViews();
        for (int i = 0; i < charts.size(); ++i) {
            BarLineScatterCandleBubbleData chartData = charts.get(i);

            boolean isLastEntry = i == charts.size() - 1;

            final ChartCardView chartCard;
            // Real charts need both a subscription and at least one set group. Otherwise a
            // placeholder card is built, and !isPro tells it whether the subscription is missing.
            // Every entry is cast to StrongLineData, so any other data type throws
            // ClassCastException.
            if (hasData && isPro) {
                chartCard = createChartCardView(start, numberOfDays, (StrongLineData) chartData, isLastEntry);
            }
            else {
                // create placeholder data for one chart
                chartCard = PlaceholderData.createPlaceholderChartCardView(getContext(), start, 80,
                        (StrongLineData) chartData, !isPro, isLastEntry);
            }

            chartCard.setOnInteractionListener(new ChartCardView.OnInteractionListener() {
                @Override
                public void onFullScreenClicked(ChartType chartType) {
                    // open fullscreen for the chart
                    presenter.onShowFullScreenClicked(chartType);
                }

                @Override
                public void onUpgradeChartsClicked() {
                    UpgradeActivity.Companion.open(getActivity(), 4001, 2);
                }
            });

            int cardMargin = ExtensionsKt.dpSize(16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every card gets a 16dp top margin, which also spaces consecutive cards, and only the
            // last card adds a 16dp bottom margin. For three cards the bottom margins are 0, 0 and
            // 16dp.
            params.setMargins(cardMargin, cardMargin, cardMargin, isLastEntry ? cardMargin : 0);
            this.chartsList.addView(chartCard, params);
        }
    }

    @Override
    public void showFullScreenChart(String exercisesId, ChartType chartType) {
        FullScreenChartActivity.startForExercise(getContext(), exercisesId, chartType);
    }

    private ChartCardView createChartCardView(Date start, int numberOfDays, StrongLineData chartData, boolean isLastEntry) {
        // Draws a line chart over the shared start date and day count, at least 175dp tall, with a
        // marker view for highlighted entries. invalidate redraws it with the data.
        StrongLineChart chart = new StrongLineChart(getContext(), false,
                start, numberOfDays, chartData);
        chart.setMinimumHeight(ExtensionsKt.dpSize(175));
        chart.setMarker(new ChartMarkerView(getContext(), R.layout.chart_marker_view));
        chart.invalidate();

        // The first data set label is handed to the card, so each chart's data needs at least one
        // label.
        return new ChartCardView(getContext(), ChartCardView.Type.EXERCISES,
                chartData.getDataSetLabels()[0], chart, false, isLastEntry);
    }

    public void updateUI() {
        // Reloads only while visible, so a hidden fragment keeps its current cards until a later
        // load.
        if (isVisible())
            presenter.initUI(requireActivity(), callback.getExercise(), callback.isSubscribing());
    }

    public interface OnExerciseChartsInteractionListener {
        Exercise getExercise();
        boolean isSubscribing();
    }
}
