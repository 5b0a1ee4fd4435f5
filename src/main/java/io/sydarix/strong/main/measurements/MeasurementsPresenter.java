/*
 * Drives the measurements screen for one measurement type at a time, reading and writing through
 * the repository and pushing results to the fragment view. initUI loads the type's list, sets up
 * the view and calls updateUI, which shows either the upgrade placeholder or the logs, then builds
 * a real or placeholder chart. Dialog results come back through onLogMeasurement,
 * onUpdateMeasurement or onDeleteMeasurement, and the last two act on the item remembered by
 * onMeasurementItemClicked. Logging, deleting and in-place updates are uploaded through SyncHelper
 * and passed to GoogleFitHelper. Weight changes also schedule UpdateBodyWeightOnWorkoutWorker.
 */
package io.sydarix.strong.main.measurements;

import android.content.res.TypedArray;

import androidx.work.WorkManager;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import io.sydarix.strong.R;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import unnamed.ErrorCode;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.services.UpdateBodyWeightOnWorkoutWorker;
import io.sydarix.strong.data.charts.data.PlaceholderData;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MeasurementsPresenter implements MeasurementsContract.Presenter {

    private final MeasurementsContract.View view;
    private final MeasurementsContract.Repository repository;
    private final SyncHelper syncHelper;
    /**
     * Loaded once in the constructor and reused for the unit values and the unlock check for the
     * presenter's whole lifetime.
     */
    private final User user;

    /**
     * Kept so unsubscribe can end the listener; it stays null until subscribe runs.
     */
    private Subscription dbChangeSubscription;

    private MeasurementType currentMeasurementType;
    private List<Measurement> measurements;
    /**
     * Set by the last row click so that a later update or delete result knows which measurement
     * and row it applies to. Both keep that value until the next click.
     */
    private Measurement clickedMeasurement;
    private int clickedMeasurementPosition;

    @Inject
    public MeasurementsPresenter(MeasurementsContract.View view, MeasurementsContract.Repository repository, SyncHelper syncHelper) {
        this.view = view;
        this.repository = repository;
        this.syncHelper = syncHelper;
        this.user = repository.getUser();
    }

    @Override
    public void initUI(MeasurementType type) {
        currentMeasurementType = type;
        measurements = repository.getMeasurements(currentMeasurementType);

        view.initToolbarTitle(currentMeasurementType);
        view.initRecyclerView(user, measurements);

        // Records the shown type in shared preferences on every initUI call, type switches
        // included.
        SharedPreferencesHelper.setLastLookedAtMeasurementType(view.getContext(), currentMeasurementType);

        updateUI();
    }

    private void updateUI() {
        // When the type is locked, the chart gets an empty list, which initChart turns into a
        // placeholder. Otherwise the full list feeds both the logs and the chart.
        if (needsToUnlockPRO()) {
            view.showUpgradePlaceholder();
            initChart(new ArrayList<>());
        } else {
            view.updateLogs(measurements);
            initChart(measurements);
        }
    }

    @Override
    public void subscribe() {
        // Any change to Measurement objects reloads the list for the current type and reruns
        // updateUI. The callback therefore relies on initUI having set currentMeasurementType.
        dbChangeSubscription = repository.subscribeForDBChanges(new Class[] { Measurement.class }, new Action1<DBNotification>() {
            @Override
            public void call(DBNotification dbNotification) {
                measurements = repository.getMeasurements(currentMeasurementType);
                updateUI();
            }
        });
    }

    @Override
    public boolean needsToUnlockPRO() {
        // Recomputed on every call from the user and the current type, so it follows type
        // switches.
        return !SaasHelper.canLogMeasurement(user, currentMeasurementType);
    }

    private void initChart(List<Measurement> measurements) {
        final MeasurementChartInstruction measurementChartInstruction = MeasurementChartInstruction.createChartInstruction(view.getContext(), user, measurements, currentMeasurementType);
        final BarLineScatterCandleBubbleData chartData;

        // The placeholder is used when there is nothing to plot or the type is locked. In the
        // other branch the list is non-empty, so showChart's last argument is always true there.
        boolean showPlaceholder = measurements.isEmpty() || needsToUnlockPRO();
        if (showPlaceholder) {
            // placeholder charts
            TypedArray a = view.getContext()
                    .obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
            // The TypedArray is recycled in finally, so it is released even if reading the color
            // throws.
            try {
                measurementChartInstruction.color = a.getColor(5, 0);
            } finally {
                a.recycle();
            }
            chartData = PlaceholderData.createPlaceholderChartData(measurementChartInstruction, 80, ChartType.MEASUREMENT.getLabel(measurementChartInstruction));
            view.showChart(measurementChartInstruction, chartData, false);
        } else {
            chartData = ChartHelper.getMeasurementChart(measurementChartInstruction);
            view.showChart(measurementChartInstruction, chartData, measurements.size() > 0);
        }
    }

    @Override
    public void onLogMeasurementButtonClicked() {
        // A locked type reports an error and opens no dialog.
        if (needsToUnlockPRO()) {
            view.showError(new DefaultErrorWrapper(ErrorCode.SAAS_CREATE_MEASUREMENT));
            return;
        }

        // Weight, body fat and caloric intake each have their own dialog; every other type falls
        // to the size dialog. Only weight and size pass the user's unit, and a new entry passes -1
        // and a null date in place of an item's values.
        switch (currentMeasurementType) {
            case WEIGHT:
                view.showWeightMeasurementDialog(-1, null, currentMeasurementType, user.getWeightUnitValue());
                return;
            case BODY_FAT_PERCENTAGE:
                view.showPercentageMeasurementDialog(-1, null, currentMeasurementType);
                return;
            case CALORIC_INTAKE:
                view.showCaloriesMeasurementDialog(-1, null, currentMeasurementType);
                return;
            default:
                view.showSizeMeasurementDialog(-1, null, currentMeasurementType, user.getSizeUnitValue());
        }
    }

    @Override
    public void onMeasurementItemClicked(Measurement clickedMeasurement, int clickedMeasurementPosition) {
        // The position is saved with the item so a later date change can tell whether the row
        // moved.
        this.clickedMeasurement = clickedMeasurement;
        this.clickedMeasurementPosition = clickedMeasurementPosition;

        switch (currentMeasurementType) {
            case WEIGHT:
                view.showWeightMeasurementDialog(clickedMeasurement.getValue(), clickedMeasurement.getStartDate(), currentMeasurementType, user.getWeightUnitValue());
                return;
            case BODY_FAT_PERCENTAGE:
                view.showPercentageMeasurementDialog(clickedMeasurement.getValue(), clickedMeasurement.getStartDate(), currentMeasurementType);
                return;
            case CALORIC_INTAKE:
                view.showCaloriesMeasurementDialog(clickedMeasurement.getValue(), clickedMeasurement.getStartDate(), currentMeasurementType);
                return;
            default:
                view.showSizeMeasurementDialog(clickedMeasurement.getValue(), clickedMeasurement.getStartDate(), currentMeasurementType, user.getSizeUnitValue());
        }
    }

    @Override
    public void onLogMeasurement(Double value, Date date) {
        // The view is not touched here, so the new entry reaches the screen only through the
        // database-change subscription opened in subscribe.
        repository.logMeasurement(user, currentMeasurementType, value, date);

        syncHelper.uploadMeasurements();
        GoogleFitHelper.addMeasurements(view.getContext());

        if (currentMeasurementType == MeasurementType.WEIGHT) {
            UpdateBodyWeightOnWorkoutWorker.Companion.schedule(WorkManager.getInstance(view.getContext()));
        }
    }

    @Override
    public void onUpdateMeasurement(Double value, Date date) {
        // If neither the value nor the date changed, the method returns before the write, the
        // worker, the sync and any view call.
        boolean valueChanged = clickedMeasurement.getValue() != value;
        boolean dateChanged = clickedMeasurement.getStartDate().getTime() != date.getTime();
        if (!valueChanged && !dateChanged) {
            return; // nothing to update
        }

        repository.updateMeasurement(clickedMeasurement, value, date);

        if (currentMeasurementType == MeasurementType.WEIGHT) {
            UpdateBodyWeightOnWorkoutWorker.Companion.schedule(WorkManager.getInstance(view.getContext()));
        }

        if (dateChanged) {
            // After the write, the item's index in measurements is looked up again. For example,
            // an item clicked at row 3 whose new date puts it at index 0 makes the view move row 3
            // to 0 and redraw both rows, and the method ends there.
            int newPosition = measurements.indexOf(clickedMeasurement);

            if (newPosition != clickedMeasurementPosition) {
                view.notifyMovedMeasurement(measurements, clickedMeasurementPosition, newPosition);

                view.updateListItem(clickedMeasurementPosition); // reset clicked position
                view.updateListItem(newPosition);
                return;
            }
        }

        // Value-only edits, and date edits that leave the row in place, redraw that row, rebuild
        // the chart, then upload and update Google Fit with the edited measurement.
        view.updateListItem(clickedMeasurementPosition);

        initChart(measurements);

        syncHelper.uploadMeasurements();
        GoogleFitHelper.updateMeasurements(view.getContext(), clickedMeasurement);
    }

    @Override
    public void onDeleteMeasurement() {
        // Deletes the remembered item, then has the view drop its row at the remembered position
        // and rebuilds the chart from the same list.
        repository.deleteMeasurement(clickedMeasurement);
        view.notifyDeletedMeasurement(measurements, clickedMeasurementPosition);

        initChart(measurements);

        syncHelper.uploadMeasurements();
        GoogleFitHelper.deleteMeasurements(view.getContext());
    }

    @Override
    public void unsubscribe() {
        // Guards the case where unsubscribe runs before subscribe ever did.
        if (dbChangeSubscription != null) {
            dbChangeSubscription.unsubscribe();
        }
    }
}
