/*
 * Android fragment that shows a scrolling list of one measurement type with a chart card, acting
 * as the view for a MeasurementsContract presenter injected at attach time. It builds its
 * RecyclerView in code and hands the chosen type to the presenter once the view exists. From then
 * on it only renders what the presenter pushes: chart cards, list data and row-level change
 * notifications. Logging and editing run through dialog activities started for a result, and
 * onActivityResult routes their outcome back to the presenter. The presenter's database
 * subscription opens in onViewCreated and closes in onDestroyView.
 */
package io.sydarix.strong.main.measurements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.LineData;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.MarginItemDecoration;
import io.sydarix.strong.R;
import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.dialogs.LogCaloriesMeasurementDialog;
import io.sydarix.strong.common.dialogs.LogPercentageMeasurementDialog;
import io.sydarix.strong.common.dialogs.LogSizeMeasurementDialog;
import io.sydarix.strong.common.dialogs.LogWeightMeasurementDialog;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.charts.chart.PlaceholderLineChart;
import io.sydarix.strong.data.charts.chart.StrongLineChart;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.charts.view.ChartCardView;
import io.sydarix.strong.data.charts.view.ChartMarkerView;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen.FullScreenChartActivity;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.util.UIUtil;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MeasurementsFragment extends BaseFragment
                                    implements MeasurementsContract.View, RecyclerComponent {

    /**
     * Request codes for the four dialog kinds. onActivityResult never checks them, so the
     * presenter acts only on the result code and its own remembered state.
     */
    private static final int REQ_WEIGHT = 0;
    private static final int REQ_PERCENTAGE = 1;
    private static final int REQ_CALORIES = 2;
    private static final int REQ_SIZE = 3;

    /**
     * Package-private so the generated members injector can assign it; it is set during onAttach.
     */
    @Inject
    MeasurementsContract.Presenter presenter;

    /**
     * Created in onCreateView and returned as the fragment's whole root view; getRecyclerView
     * exposes it to RecyclerComponent callers.
     */
    private RecyclerView measurementList;
    /**
     * Null until initRecyclerView runs. Every other adapter call here relies on the presenter's
     * initUI building it before updateUI draws anything.
     */
    private MeasurementAdapter adapter;

    public MeasurementsFragment() {}

    /**
     * The type is stored by ordinal and mapped back with MeasurementType.values() in
     * onViewCreated, so reordering the enum constants would change which type a recreated fragment
     * opens.
     */
    public static MeasurementsFragment newInstance(MeasurementType type) {
        MeasurementsFragment fragment = new MeasurementsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type.ordinal());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the presenter field is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return measurementList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code with no layout file. It fills its parent and gets a
        // MarginItemDecoration.
        measurementList = new RecyclerView(inflater.getContext());
        measurementList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    ViewGroup.LayoutParams.MATCH_PARENT));
        measurementList.addItemDecoration(new MarginItemDecoration(inflater.getContext()));
        return measurementList;
    }

    @Override
    public void initToolbarTitle(MeasurementType type) {
        // Returns quietly when detached. The casts assume the host is an AppCompatActivity that
        // has a support action bar.
        if (getActivity() == null) return;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getActivity().setTitle(type.getName(getActivity()));
    }

    @Override
    public void showWeightMeasurementDialog(double currentValue, Date currentDate, MeasurementType type, int currentUnit) {
        // Each dialog is an activity started for a result, and its outcome comes back through
        // onActivityResult.
        Intent intent = LogWeightMeasurementDialog.getIntent(getContext(), type, currentValue, currentDate, currentUnit);
        startActivityForResult(intent, REQ_WEIGHT);
    }

    @Override
    public void showPercentageMeasurementDialog(double currentValue, Date currentDate, MeasurementType type) {
        Intent intent = LogPercentageMeasurementDialog.getInstance(getContext(), type, currentValue, currentDate);
        startActivityForResult(intent, REQ_PERCENTAGE);
    }

    @Override
    public void showCaloriesMeasurementDialog(double currentValue, Date currentDate, MeasurementType type) {
        Intent intent = LogCaloriesMeasurementDialog.getInstance(getContext(), type, currentValue, currentDate);
        startActivityForResult(intent, REQ_CALORIES);
    }

    @Override
    public void showSizeMeasurementDialog(double currentValue, Date currentDate, MeasurementType type, int currentUnit) {
        Intent intent = LogSizeMeasurementDialog.getInstance(getContext(), type, currentValue, currentDate, currentUnit);
        startActivityForResult(intent, REQ_SIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUI must come before subscribe. It sets the presenter's current type, which the
        // database-change callback reads when it reloads the list.
        presenter.initUI(MeasurementType.values()[getArguments().getInt("type")]);
        presenter.subscribe();
    }

    @Override
    public void showChart(MeasurementChartInstruction measurementChartInstruction,
                          BarLineScatterCandleBubbleData chartData,
                          boolean showFullscreenButton) {
        // Null comes back for chart data that is neither StrongLineData nor LineData. In that case
        // nothing is shown and the adapter keeps whatever chart view it had.
        final ChartCardView cardView = createChartCardView(measurementChartInstruction, chartData);
        if (cardView == null) return;

        cardView.setOnInteractionListener(new ChartCardView.OnInteractionListener() {
            @Override
            public void onFullScreenClicked(ChartType type) {
                // Full screen opens the measurement type captured in this instruction and ignores
                // the chart type passed to the callback.
                FullScreenChartActivity.startForMeasurements(getContext(), measurementChartInstruction.measurementType);
            }

            @Override
            public void onUpgradeChartsClicked() {
                UpgradeActivity.Companion.open(getActivity(), 4001, 2);
            }
        });

        // Needs the adapter from initRecyclerView; the presenter's initUI calls that before it
        // draws the chart.
        adapter.setChartView(cardView);
    }

    @Override
    public void initRecyclerView(User user, List<Measurement> logs) {
        // Runs on every initUI, including type switches through measurementTypeChosen. Each call
        // therefore replaces the layout manager and the adapter with fresh ones.
        measurementList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row clicks reach the presenter together with the row position, which it keeps for the
        // later update or delete result.
        adapter = new MeasurementAdapter(getContext(), user, logs,
                (clickedItem, position) -> presenter.onMeasurementItemClicked(clickedItem, position));
        measurementList.setAdapter(adapter);
        adapter.setOnAddMeasurement(view -> presenter.onLogMeasurementButtonClicked());
    }

    @Override
    public void updateLogs(List<Measurement> measurements) {
        // Replaces the whole list and redraws every row, unlike setData, which only swaps the
        // data.
        adapter.setData(measurements);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUpgradePlaceholder() {
        // Used while the type is locked: the list is emptied and the presenter draws a placeholder
        // chart separately.
        adapter.clearData();
    }

    @Override
    public void setData(List<Measurement> measurements) {
        // Swaps the adapter's list without any notification, so the caller must send the matching
        // change notification itself.
        adapter.setData(measurements);
    }

    private ChartCardView createChartCardView(final MeasurementChartInstruction measurementChartInstruction, final BarLineScatterCandleBubbleData chartData) {
        final LineChart chart;
        final ChartCardView cardView;

        // StrongLineData is tested before plain LineData and gets the interactive chart: a marker
        // view, drag and drag-highlighting, and a 500 ms Y-axis animation.
        if (chartData instanceof StrongLineData) {
            chart = new StrongLineChart(getContext(), false, measurementChartInstruction.timeFrame.start, measurementChartInstruction.timeFrame.numberOfDays, (StrongLineData) chartData);
            // Minimum height is 175 dp, converted to pixels for the current screen density.
            chart.setMinimumHeight((int) UIUtil.dpToPixels(getContext(), 175));
            chart.setMarker(new ChartMarkerView(getContext(), R.layout.chart_marker_view));
            chart.setDragEnabled(true);
            chart.setHighlightPerDragEnabled(true);

            chart.animateY(500);
            chart.invalidate();
        } else if (chartData instanceof LineData) {
            // Any other LineData gets a PlaceholderLineChart starting at the current date, with
            // tap and drag highlighting turned off so it stays static.
            chart = new PlaceholderLineChart(getContext(), false, new Date(), 80);
            chart.setData((LineData) chartData);
            chart.setMinimumHeight((int) UIUtil.dpToPixels(getContext(), 175));
            chart.setHighlightPerTapEnabled(false);
            chart.setHighlightPerDragEnabled(false);

            chart.invalidate();
        } else {
            return null;
        }

        // The card receives the first data set's label, so the chart data must hold at least one
        // data set. It also receives the presenter's current needsToUnlockPRO result.
        cardView = new ChartCardView(getContext(), ChartCardView.Type.MEASUREMENTS, chartData.getDataSetLabels()[0], chart, presenter.needsToUnlockPRO(), true);

        return cardView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops database-change callbacks once the view is gone, so the presenter stops pushing
        // updates into a destroyed list.
        presenter.unsubscribe();
    }

    /**
     * A type switch reruns the whole initUI, rebuilding the title, adapter and chart for the new
     * type.
     */
    public void measurementTypeChosen(MeasurementType type) {
        presenter.initUI(type);
    }

    // presenter callbacks
    @Override
    public void updateListItem(int position) {
        // Redraws one row after an in-place edit. The presenter also calls it for both ends of a
        // move.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyDeletedMeasurement(List<Measurement> measurements, int position) {
        adapter.setData(measurements);
        // The list passed in should already lack the deleted item, so the adapter's count matches
        // the removal it announces.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyMovedMeasurement(List<Measurement> measurements, int fromPosition, int toPosition) {
        adapter.setData(measurements);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Scrolls to where the edited item landed, since a date change can move it off screen.
        measurementList.smoothScrollToPosition(toPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result codes: -2 delete, -3 create, -4 update
        if (-2 == resultCode) {
            presenter.onDeleteMeasurement();
        }
        else if (-3 == resultCode) {
            // Create and update results carry the value and date under the same extra keys, and a
            // missing value reads as 0.
            double updateValue = data.getDoubleExtra("args_current_value", 0);
            Date updateDate = (Date) data.getSerializableExtra("args_current_date");
            presenter.onLogMeasurement(updateValue, updateDate);
        }
        else if (-4 == resultCode) {
            double updateValue = data.getDoubleExtra("args_current_value", 0);
            Date updateDate = (Date) data.getSerializableExtra("args_current_date");
            presenter.onUpdateMeasurement(updateValue, updateDate);
        }
    }
}
