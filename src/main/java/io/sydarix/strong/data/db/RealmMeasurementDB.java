/*
 * Reads the current user's body measurements from Realm. It covers visible logs of one type, those
 * waiting to be written to or removed from Google Fit, lookup by uniqueId or exact date, entries
 * with local changes, log counts and the last body weight before a date. Every query filters on
 * the objectId of the user returned by RealmUserDB. Each method opens the default Realm in
 * try-with-resources. getLastBodyWeightBeforeDate builds on getMeasurementsResults and narrows its
 * results further.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.models.realm.Measurement;

import java.util.Date;
import java.util.List;

public class RealmMeasurementDB {

    private RealmUserDB realmUserDB;

    public RealmMeasurementDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    public RealmResults<Measurement> getMeasurementsResults(MeasurementType measurementType) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Hidden entries are excluded, and the newest startDate comes first.
            return settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isHidden", false)
                    .equalTo("measurementTypeValue", measurementType.getValue())
                    .sort("startDate", Sort.DESCENDING)
                    .findAll();
        }
    }

    public RealmList<Measurement> getNotSavedToGoogleFitMeasurements() {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Only weight, body fat percentage and caloric intake are considered, and only visible
            // entries not yet saved to Google Fit.
            RealmResults<Measurement> measurements = settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .in("measurementTypeValue", new Integer[]{MeasurementType.WEIGHT.getValue(), MeasurementType.BODY_FAT_PERCENTAGE.getValue(), MeasurementType.CALORIC_INTAKE.getValue()})
                    .equalTo("isHidden", false)
                    .equalTo("isSavedToGoogleFit", false)
                    .findAll();

            // The results are copied into a new RealmList made with the no-argument constructor,
            // not returned as query results.
            RealmList<Measurement> realmMeasurements = new RealmList<>();
            realmMeasurements.addAll(measurements);

            return realmMeasurements;
        }
    }

    public RealmList<Measurement> getDeletableGoogleFitMeasurements() {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Hidden entries already saved to Google Fit, of any measurement type.
            RealmResults<Measurement> measurements = settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isHidden", true)
                    .equalTo("isSavedToGoogleFit", true)
                    .findAll();

            RealmList<Measurement> realmMeasurements = new RealmList<>();
            realmMeasurements.addAll(measurements);

            return realmMeasurements;
        }
    }

    public Measurement getMeasurement(String uniqueId) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // findFirst gives null when this user has no measurement with that uniqueId.
            return settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("uniqueId", uniqueId)
                    .findFirst();
        }
    }

    public Measurement getMeasurementWithExactDate(Date date, MeasurementType measurementType) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // The match needs an identical startDate and type, and hidden entries are not
            // excluded.
            return settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("startDate", date)
                    .equalTo("measurementTypeValue", measurementType.getValue())
                    .findFirst();
        }
    }

    // region Sync

    public List<Measurement> getSyncableMeasurements() {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Entries with local changes that were not logged outside Strong. Hidden ones are not
            // filtered out.
            return settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("hasLocalChanges", true)
                    .equalTo("loggedOutsideStrong", false)
                    .findAll();
        }
    }

    // endregion

    // region Statistics

    public int getNumberOfLogs(MeasurementType measurementType) {
        try (Realm settingsRealm = Realm.getDefaultInstance()) {
            // Realm's count returns a long, which is narrowed to int here.
            return (int) settingsRealm
                    .where(Measurement.class)
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .equalTo("isHidden", false)
                    .equalTo("measurementTypeValue", measurementType.getValue())
                    .count();
        }
    }

    public double getLastBodyWeightBeforeDate(Date date) {
        RealmResults<Measurement> measurements = getMeasurementsResults(MeasurementType.WEIGHT);
        // A result of 0 stands for no usable weight, both here and below.
        if (measurements.size() == 0) {
            return 0;
        }

        // Only weights logged in Strong with startDate strictly before date are kept, newest
        // first. Example: logs at day 1 and day 10, with date set to day 10's exact timestamp,
        // return the day 1 value.
        RealmResults<Measurement> lastMeasurements = measurements.where()
                .lessThan("startDate", date)
                .equalTo("loggedOutsideStrong", false)
                .sort("startDate", Sort.DESCENDING)
                .findAll();

        if (lastMeasurements.size() == 0) {
            return 0;
        } else {
            Measurement lastMeasurement = lastMeasurements.first();
            return lastMeasurement.getValue();
        }
    }

    // endregion
}
