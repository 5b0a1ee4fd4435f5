/*
 * Synchronises body measurements (weight, body-fat percentage and caloric intake) between the
 * local Realm database and the Google Fit history. downloadAll reads all three data types since
 * the user's last synced timestamp, turns each new point from another app into a Measurement and,
 * if any were added, posts one change event on the main thread. saveAll, updateData and deleteData
 * push local measurements out one at a time, each built by createDataSource and createDataSet from
 * the two type-mapping methods. Every Google Fit call blocks its thread for up to one minute, and
 * all local writes run as transactions on the Realm passed to the constructor.
 */
package io.sydarix.strong.common.google_fit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import io.realm.Realm;
import io.realm.RealmList;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;

public class GoogleFitMeasurement implements GoogleFitHelperContract<Measurement> {

    private Context context;
    private User user;
    /**
     * Realm on which every write transaction in this class runs, including those that edit the
     * user and the measurements obtained from realmDB.
     */
    private Realm realm;
    private GoogleApiClient googleApiClient;
    private RealmDB realmDB;

    public GoogleFitMeasurement(Context context, Realm realm, GoogleApiClient googleApiClient, RealmDB realmDB) {
        this.context = context;
        this.realm = realm;
        this.realmDB = realmDB;
        // The user is read once, so the sync timestamp read in downloadAll and written in
        // downloadType always lives on this same object.
        this.user = realmDB.getUser();
        this.googleApiClient = googleApiClient;
    }

    @Override
    public void downloadAll() {

        // Fallback start time when nothing has been synced yet
        long timestamp = 100;
        // Zero counts as never synced; any other stored value becomes the start of the read
        // window, so a stored 5000 reads from 5000 ms up to the current time.
        if (user.getLastGoogleFitSyncedMeasurementTimestamp() != 0) {
            timestamp = user.getLastGoogleFitSyncedMeasurementTimestamp();
        }

        // One request covers all three measurement types over the window from timestamp to now, in
        // milliseconds, with the number of returned points capped at 1000.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_WEIGHT)
                .read(DataType.TYPE_NUTRITION)
                .read(DataType.TYPE_BODY_FAT_PERCENTAGE)
                .setLimit(1000)
                .setTimeRange(timestamp, new Date().getTime(), TimeUnit.MILLISECONDS)
                .build();

        // Blocks the calling thread for up to one minute; downloadType then takes each type's data
        // set out of this single result.
        DataReadResult dataReadResult = Fitness.HistoryApi.readData(googleApiClient, readRequest).await(1, TimeUnit.MINUTES);

        if (dataReadResult.getStatus().isSuccess()) {

            // All three calls always run, because each one also advances the sync timestamp; the
            // || below is evaluated only after all of them have finished.
            final boolean weightSaved = downloadType(DataType.TYPE_WEIGHT, dataReadResult);
            final boolean nutritionSaved = downloadType(DataType.TYPE_NUTRITION, dataReadResult);
            final boolean bodyFatSaved = downloadType(DataType.TYPE_BODY_FAT_PERCENTAGE, dataReadResult);

            if (weightSaved || nutritionSaved || bodyFatSaved) {
                // The event is posted on the main looper, once no matter how many points were
                // inserted, with an empty callback as its action.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Action0 doNothing = new Action0() {
                            @Override
                            public void call() {
                                // do nothing
                            }
                        };
                        realmDB.postDBChangedEvent(Measurement.class, doNothing, DBOperationType.INSERT, "");
                    }
                });

            }

        } else {
            // A failed read is only logged as an exception; nothing is written locally, so the
            // sync timestamp stays unchanged.
            Crashlytics.logException(new RuntimeException(dataReadResult.getStatus().getStatusMessage()));
        }
    }

    /**
     * Returns true if at least one point of dataType was inserted as a new Measurement. Each point
     * is written in its own transactions, so points handled earlier stay written if a later one
     * throws.
     */
    private boolean downloadType(final DataType dataType, DataReadResult dataReadResult) {
        boolean needsToBeAdded = false;
        for (DataPoint dataPoint : dataReadResult.getDataSet(dataType).getDataPoints()) {

            final float value = getValueFromDataPoint(dataPoint);
            final long timestamp = dataPoint.getTimestamp(TimeUnit.MILLISECONDS);
            // Mapped from the point's own data type; a null result for an unknown type makes the
            // check below skip the point.
            final MeasurementType measurementType = mapDataTypeToMeasurementType(dataPoint.getDataType());

            // Runs for every point, kept or skipped, so after the loop the stored mark equals the
            // timestamp of the last point read, and the next download starts its window there.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setLastGoogleFitSyncedMeasurementTimestamp(timestamp);
                }
            });

            // Make sure we did not write this measurement to GoogleFit and then download it again here:
            if (value != -1 &&
                    !dataPoint.getOriginalDataSource().getAppPackageName().equals(context.getPackageName()) &&
                    measurementType != null &&
                    realmDB.getMeasurementWithExactDate(new Date(timestamp), measurementType) == null) {

                // A point is kept only when it has a value, came from another app's package, maps
                // to a known type, and no local measurement of that type has exactly its date. For
                // example, a weight of 80 written by another app at an instant already stored as a
                // weight is skipped.
                needsToBeAdded = true;

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Measurement measurement = new Measurement();
                        measurement.setUniqueId(UUID.randomUUID().toString());
                        measurement.setUser(realmDB.getUser());
                        // The type comes from dataType, the data set being iterated, which gives
                        // the same measurement type as the point's own type mapped above.
                        measurement.setMeasurementTypeValue(mapDataTypeToMeasurementType(dataType).getValue());
                        measurement.setStartDate(new Date(timestamp));
                        measurement.setValue(value);
                        // Flagged as logged outside this app and as already saved to Google Fit,
                        // because the value came from there.
                        measurement.setLoggedOutsideStrong(true);
                        measurement.setSavedToGoogleFit(true);
                        realm.insert(measurement);
                    }
                });
            }

        }
        return needsToBeAdded;
    }

    /**
     * Returns -1 for any data type other than weight, nutrition or body fat, and for nutrition
     * points without a calorie value; downloadType skips those points.
     */
    private float getValueFromDataPoint(DataPoint dataPoint) {
        // Weight and body fat are single float fields; nutrition holds a map of nutrients, and
        // only its calories entry is used.
        if (dataPoint.getDataType().equals(DataType.TYPE_WEIGHT)) {
            return dataPoint.getValue(Field.FIELD_WEIGHT).asFloat();
        } else if (dataPoint.getDataType().equals(DataType.TYPE_NUTRITION)) {
            Float calories = dataPoint.getValue(Field.FIELD_NUTRIENTS).getKeyValue(Field.NUTRIENT_CALORIES);
            return calories != null ? calories : -1;
        } else if (dataPoint.getDataType().equals(DataType.TYPE_BODY_FAT_PERCENTAGE)) {
            return dataPoint.getValue(Field.FIELD_PERCENTAGE).asFloat();
        }

        // should never get here
        return -1;
    }

    @Override
    public void saveAll() {
        RealmList<Measurement> measurementsNotYetSavedToGoogleFit = realmDB.getNotSavedToGoogleFitMeasurements();

        Crashlytics.log("About to save " + measurementsNotYetSavedToGoogleFit.size() + " measurements to Google Fit");

        // Each unsaved measurement is uploaded in its own blocking insert; a failure is only
        // logged, and that measurement's saved flag stays false.
        for (Measurement measurement : measurementsNotYetSavedToGoogleFit) {
            saveMeasurementToHistory(measurement);
        }

        if (measurementsNotYetSavedToGoogleFit.size() > 0) {
            Crashlytics.log("Done saving measurements to Google Fit");
        }
    }

    /**
     * Uploads one measurement as a single-point data set. It returns null without any network call
     * when the type has no Google Fit data type; otherwise it returns the insert status.
     */
    private Status saveMeasurementToHistory(@NonNull final Measurement measurement) {
        DataSource dataSource = createDataSource(context, measurement);

        if (dataSource == null) {
            Crashlytics.log("Did not save measurement to Google Fit as dataSource was null");
            return null;
        }

        DataSet dataSet = createDataSet(measurement, dataSource);

        Status status = Fitness.HistoryApi.insertData(googleApiClient, dataSet).await(1, TimeUnit.MINUTES);

        if (status.isSuccess()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // On success the measurement is flagged as saved and as having local changes,
                    // both in one transaction.
                    measurement.setSavedToGoogleFit(true);
                    measurement.setHasLocalChanges(true);
                }
            });
        } else {
            Crashlytics.log("Measurement failed being saved to Google Fit. Cause: " + status.getStatusMessage());
        }

        return status;
    }

    @Override
    public void updateData(Measurement measurement) {
        if (measurement == null) {
            Crashlytics.log("Measurement is null - cannot update it in Google Fit!");
            return;
        }

        DataSource dataSource = createDataSource(context, measurement);

        // Returns quietly for measurement types with no Google Fit mapping.
        if (dataSource == null) {
            return;
        }

        DataSet dataSet = createDataSet(measurement, dataSource);

        // The update interval starts and ends at the measurement's start date, the same instant
        // the single data point is stamped with, so it targets only that point's timestamp.
        DataUpdateRequest dataUpdateRequest = new DataUpdateRequest.Builder()
                .setDataSet(dataSet)
                .setTimeInterval(measurement.getStartDate().getTime(), measurement.getStartDate().getTime(), TimeUnit.MILLISECONDS)
                .build();

        Status status = Fitness.HistoryApi.updateData(googleApiClient, dataUpdateRequest).await(1, TimeUnit.MINUTES);

        if (status.isSuccess()) {
            Crashlytics.log("Updated Measurement in Google Fit.");
        } else {
            Crashlytics.log("Failed to update Measurement to Google Fit. Cause: " + status.getStatusMessage());
        }
    }

    @Override
    public void deleteData() {

        // Each listed measurement gets its own blocking delete request; a failure for one does not
        // stop the rest.
        RealmList<Measurement> markedAsDeletedMeasurements = realmDB.getDeletableGoogleFitMeasurements();

        for (final Measurement measurement : markedAsDeletedMeasurements) {
            deleteMeasurement(measurement);
        }
    }

    private void deleteMeasurement(final Measurement measurement) {
        // Deletes points of the measurement's mapped type from 100 ms before its start date up to
        // the start date itself; a start of 10000 ms gives the interval 9900 to 10000.
        DataDeleteRequest dataDeleteRequest = new DataDeleteRequest.Builder()
                .setTimeInterval(measurement.getStartDate().getTime() - 100, measurement.getStartDate().getTime(), TimeUnit.MILLISECONDS)
                .addDataType(mapMeasurementTypeToDataType(measurement))
                .build();

        Status status = Fitness.HistoryApi.deleteData(googleApiClient, dataDeleteRequest).await(1, TimeUnit.MINUTES);

        if (status.isSuccess()) {
            Crashlytics.log("Deleted Measurement from Google Fit");
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // On success the saved flag is cleared; on failure it stays set and only a log
                    // line is written.
                    measurement.setSavedToGoogleFit(false);
                }
            });

        } else {
            Crashlytics.log("Failed to delete Measurement from Google Fit. Cause: " + status.getStatusMessage());
        }
    }

    /**
     * Builds a raw data source owned by this app's package for the measurement's mapped type, or
     * returns null when the type has no mapping; both callers check for that null before building
     * a data set.
     */
    private DataSource createDataSource(Context context, Measurement measurement) {
        DataType dataType = mapMeasurementTypeToDataType(measurement);
        if (dataType == null) {
            return null;
        }

        return new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(dataType)
                .setType(DataSource.TYPE_RAW)
                .build();
    }

    private DataSet createDataSet(Measurement measurement, DataSource dataSource) {
        DataSet dataSet = DataSet.create(dataSource);

        // A single point stamped at the measurement's start date in milliseconds; the switch below
        // fills its value fields according to the measurement type.
        DataPoint dataPoint = dataSet.createDataPoint().setTimestamp(measurement.getStartDate().getTime(), TimeUnit.MILLISECONDS);

        MeasurementType measurementType = MeasurementType.ofValue(measurement.getMeasurementTypeValue());

        switch (measurementType) {
            case WEIGHT:
                dataPoint.getValue(Field.FIELD_WEIGHT).setFloat((float) measurement.getValue());
            case BODY_FAT_PERCENTAGE:
                dataPoint.setFloatValues((float) measurement.getValue());
                break;
            case CALORIC_INTAKE:
                // Caloric intake goes into the nutrition type with the meal type set to unknown
                // and the value stored under the calories nutrient, which is where
                // getValueFromDataPoint reads it back on download.
                dataPoint.getValue(Field.FIELD_MEAL_TYPE).setInt(Field.MEAL_TYPE_UNKNOWN);
                dataPoint.getValue(Field.FIELD_NUTRIENTS).setKeyValue(Field.NUTRIENT_CALORIES, (float) measurement.getValue());
                break;
        }
        dataSet.add(dataPoint);

        return dataSet;
    }

    /**
     * Inverse of mapDataTypeToMeasurementType for the three supported types; any other measurement
     * type yields null.
     */
    private DataType mapMeasurementTypeToDataType(Measurement measurement) {
        MeasurementType measurementType = MeasurementType.ofValue(measurement.getMeasurementTypeValue());

        switch (measurementType) {
            case WEIGHT:
                return DataType.TYPE_WEIGHT;
            case BODY_FAT_PERCENTAGE:
                return DataType.TYPE_BODY_FAT_PERCENTAGE;
            case CALORIC_INTAKE:
                return DataType.TYPE_NUTRITION;
            default:
                return null;
        }
    }

    /**
     * Returns null for any data type other than the three; downloadType uses that null to skip the
     * point.
     */
    private MeasurementType mapDataTypeToMeasurementType(DataType dataType) {
        if (dataType.equals(DataType.TYPE_WEIGHT)) {
            return MeasurementType.WEIGHT;
        } else if (dataType.equals(DataType.TYPE_BODY_FAT_PERCENTAGE)) {
            return MeasurementType.BODY_FAT_PERCENTAGE;
        } else if (dataType.equals(DataType.TYPE_NUTRITION)) {
            return MeasurementType.CALORIC_INTAKE;
        }
        return null;
    }
}
