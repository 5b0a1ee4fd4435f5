/*
 * Serves the measurements screen by passing reads and change subscriptions straight to RealmDB and
 * doing the writes itself. New measurements are created in a transaction on the injected Realm,
 * while edits and deletions are handed to RealmDB.postDBChangedEvent as blocks of setter calls.
 * Each write marks the record as having local changes and reports DBOperationType.UPDATE with the
 * measurement's unique id, so subscribers get the same kind of change event for create, edit and
 * delete.
 */
package io.sydarix.strong.main.measurements;

import io.realm.Realm;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MeasurementsRepository implements MeasurementsContract.Repository
{
    private Realm realm;
    private RealmDB realmDB;

    @Inject
    public MeasurementsRepository(Realm realm, RealmDB realmDB)
    {
        this.realm = realm;
        this.realmDB = realmDB;
    }

    public User getUser() {
        return realmDB.getUser();
    }

    public List<Measurement> getMeasurements(MeasurementType measurementType) {
        return realmDB.getMeasurementsResults(measurementType);
    }

    public Subscription subscribeForDBChanges(Class[] classes, Action1<DBNotification> action) {
        return realmDB.subscribeForDBChanges(classes, action);
    }

    /**
     * Stores the enum's ordinal rather than its name, so reordering the MeasurementType constants
     * would change what existing records mean. The event is posted from inside the transaction,
     * after the new object has its random UUID.
     */
    public void logMeasurement(User user, MeasurementType measurementType, Double value, Date date) {
        realm.executeTransaction(realm -> {
            Measurement measurement = realm.createObject(Measurement.class);
            measurement.setUniqueId(UUID.randomUUID().toString());
            measurement.setUser(user);
            measurement.setMeasurementTypeValue(measurementType.ordinal());
            measurement.setStartDate(date);
            measurement.setValue(value);
            measurement.setHasLocalChanges(true);
            realmDB.postDBEmptyEvent(Measurement.class, DBOperationType.UPDATE, measurement.getUniqueId());
        });
    }

    public void updateMeasurement(Measurement measurement, Double value, Date date) {
        realmDB.postDBChangedEvent(Measurement.class, () -> {
            measurement.setValue(value);
            measurement.setStartDate(date);
            measurement.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, measurement.getUniqueId());
    }

    /**
     * Deletion is soft: the record stays and is only flagged hidden, which is why it is reported
     * as an UPDATE.
     */
    public void deleteMeasurement(Measurement measurement) {
        realmDB.postDBChangedEvent(Measurement.class, () -> {
            measurement.setHidden(true);
            measurement.setHasLocalChanges(true);
        }, DBOperationType.UPDATE, measurement.getUniqueId());
    }

}
