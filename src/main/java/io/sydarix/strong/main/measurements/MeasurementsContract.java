/*
 * Defines the three roles of the measurements screen: a repository over stored measurements and
 * the user, a presenter that reacts to UI events and dialog results, and a view that renders
 * charts, lists and dialogs. Data flows from Repository through Presenter to View. The view
 * forwards events to the presenter, and the presenter answers through view methods such as
 * showChart, updateLogs and the row notifications. The subscription opened by subscribe has to be
 * closed by unsubscribe.
 */
package io.sydarix.strong.main.measurements;

import android.content.Context;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;

import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public interface MeasurementsContract {

    interface Repository {
        List<Measurement> getMeasurements(MeasurementType type);
        User getUser();
        void logMeasurement(User user, MeasurementType type, Double value, Date date);
        void updateMeasurement(Measurement measurement, Double value, Date date);
        void deleteMeasurement(Measurement measurement);
        /**
         * Returns the subscription so the caller can cancel it later; onNext runs for each change
         * to the given model classes.
         */
        Subscription subscribeForDBChanges(Class[] realmModels, Action1<DBNotification> onNext);
    }

    /**
     * initUI must run before subscribe. onUpdateMeasurement and onDeleteMeasurement act on the
     * item passed to the most recent onMeasurementItemClicked.
     */
    interface Presenter {
        void initUI(MeasurementType currentType);
        void subscribe();
        void unsubscribe();
        boolean needsToUnlockPRO();
        void onLogMeasurementButtonClicked();
        void onMeasurementItemClicked(Measurement clickedMeasurement, int clickedMeasurementPosition);
        void onLogMeasurement(Double value, Date date);
        void onUpdateMeasurement(Double value, Date date);
        void onDeleteMeasurement();
    }

    /**
     * Extends ErrorHandler so the presenter can report a locked feature through showError.
     */
    interface View extends ErrorHandler {

        void showUpgradePlaceholder();
        void showChart(MeasurementChartInstruction chartInstruction, BarLineScatterCandleBubbleData chartData, boolean showFullscreenButton);
        void initRecyclerView(User user, List<Measurement> logs);
        void updateLogs(List<Measurement> measurements);
        void setData(List<Measurement> measurements);
        void initToolbarTitle(MeasurementType type);
        /**
         * Only the weight and size dialogs take a unit. For a new entry the presenter passes -1
         * and a null date instead of an existing item's value and date.
         */
        void showWeightMeasurementDialog(double currentValue, Date currentDate, MeasurementType type, int currentUnit);
        void showPercentageMeasurementDialog(double currentValue, Date currentDate, MeasurementType type);
        void showCaloriesMeasurementDialog(double currentValue, Date currentDate, MeasurementType type);
        void showSizeMeasurementDialog(double currentValue, Date currentDate, MeasurementType type, int currentUnit);

        void updateListItem(int clickedMeasurementPosition);
        void notifyDeletedMeasurement(List<Measurement> measurements, int clickedMeasurementPosition);
        /**
         * The two ints are the from and to positions of the moved row, as the fragment names them.
         */
        void notifyMovedMeasurement(List<Measurement> measurements, int position, int i);

        Context getContext();
        boolean isVisible();
    }
}
