/*
 * Presenter for a full screen chart of one measurement type, with time frame filtering only. The
 * constructor loads the user and the measurement results once and defaults to one year. initUI
 * stores the context, sets the title from the measurement type and draws the chart.
 * onTimeFrameSelected rebuilds the instruction from the same measurements and user and redraws it.
 * Routine filtering does not apply here: selections are ignored and the routines menu item is
 * hidden.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen;

import android.content.Context;
import android.view.Menu;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Utils;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ChartHelper;

public class FullScreenMeasurementChartPresenter implements FullScreenChartContract.Presenter {

    private final RealmDB realmDB;
    private final FullScreenChartContract.View view;

    // Measurement Type
    private final MeasurementType measurementType;
    // Measurements
    private RealmResults<Measurement> measurements;

    // Chart
    private MeasurementChartInstruction chartInstruction;

    // Timeframe for chart
    private ChartHelper.ChartTimeframe currentChartTimeframe;

    // Context, used to create charts
    private Context context;

    /**
     * Loaded once in the constructor and passed into every chart instruction.
     */
    private User user;

    public FullScreenMeasurementChartPresenter(RealmDB realmDB, FullScreenChartContract.View view, MeasurementType measurementType) {
        this.realmDB = realmDB;
        this.view = view;
        this.measurementType = measurementType;

        currentChartTimeframe = ChartHelper.ChartTimeframe.ONE_YEAR;
        user = realmDB.getUser();
        fetchData();
    }

    private void fetchData() {
        measurements = realmDB.getMeasurementsResults(measurementType);
    }

    @Override
    public void initUI(Context context) {
        this.context = context;
        // Built here so getInstructions has a value from initUI onward. initChart then rebuilds it
        // with the same time frame.
        chartInstruction = MeasurementChartInstruction.createFullScreenChartInstruction(context, user, measurements, measurementType, currentChartTimeframe);
        view.setTitle(measurementType.getName(context));
        initChart(currentChartTimeframe);
    }

    private void initChart(ChartHelper.ChartTimeframe timeframe) {
        // MPAndroidChart's Utils needs the context before any chart is built. It uses the context
        // stored by initUI, so initUI must run before any time frame change.
        Utils.init(context);

        chartInstruction = MeasurementChartInstruction.createFullScreenChartInstruction(context, user, measurements, measurementType, timeframe);
        BarLineScatterCandleBubbleData chartData = getData(chartInstruction);

        view.showChart(chartInstruction, chartData);
    }

    @Override
    public void onTimeFrameSelected(ChartHelper.ChartTimeframe timeFrame) {
        currentChartTimeframe = timeFrame;

        initChart(currentChartTimeframe);
    }

    @Override
    public void onRoutinesSelected(boolean[] selectedItems) {
        // nop
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Measurements have no routines, so the filter item is always hidden for this presenter.
        menu.findItem(R.id.item_routines).setVisible(false);
    }

    @Override
    public ChartInstruction getInstructions() {
        return chartInstruction;
    }

    @Override
    public BarLineScatterCandleBubbleData getData(ChartInstruction instruction) {
        // Built from the presenter's stored chartInstruction field through
        // ChartHelper.getMeasurementChart.
        return ChartHelper.getMeasurementChart(chartInstruction);
    }
}
