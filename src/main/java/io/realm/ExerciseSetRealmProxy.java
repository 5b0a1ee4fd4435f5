/*
 * Binds the ExerciseSet model to a Realm table: the realmGet$ and realmSet$ accessors for the
 * fifteen model properties read and write the matching column of the row held in proxyState, using
 * column indexes resolved once in ExerciseSetColumnInfo. realm$injectObjectContext has to run
 * before any of those accessors, because it is what fills columnInfo and proxyState from the
 * context in BaseRealm.objectContext. The static methods describe the table's expected schema and
 * move whole objects in and out of the Realm: from a JSONObject or a JsonReader stream, by copying
 * a Java object (copyOrUpdate, copy), by writing rows through native table calls (insert,
 * insertOrUpdate), and back out as unmanaged copies (createDetachedCopy). The setGroup link is
 * followed into SetGroupRealmProxy on each of these paths. Identity maps passed in as cache tie a
 * source object to one result, even when links lead back to an object already being processed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of ExerciseSet. Its accessors read and write a Realm row through proxyState instead
 * of plain Java fields, so an instance only works while its Realm is open and usable. The static
 * members serve the Realm when it builds the schema, imports JSON, copies objects in, inserts rows
 * and makes detached copies.
 */
@SuppressWarnings("all")
public class ExerciseSetRealmProxy extends ExerciseSet
    implements RealmObjectProxy, ExerciseSetRealmProxyInterface {

    /**
     * Maps each ExerciseSet property to its column index in the table, so accessors can pass a
     * plain long to Row and Table instead of looking up a name on every call. The first
     * constructor resolves the indexes from a live schema. The second constructor, which
     * copy(boolean) uses, clones them from an existing instance.
     */
    static final class ExerciseSetColumnInfo extends ColumnInfo {
        /**
         * Each field is the column index of the property with the same name. It is set by
         * addColumnDetails in the schema constructor and carried over field by field in
         * copy(ColumnInfo, ColumnInfo). A new persisted property needs a field here, a line in
         * both places, and matching entries in FIELD_NAMES and createExpectedObjectSchemaInfo.
         */
        long idIndex;
        long setNumberIndex;
        long repsIndex;
        long expectedRepsIndex;
        long kilogramsIndex;
        long expectedKilogramsIndex;
        long metersIndex;
        long expectedMetersIndex;
        long secondsIndex;
        long expectedSecondsIndex;
        long setGroupIndex;
        long tagsValueIndex;
        long isCheckedIndex;
        long exerciseTypeValueIndex;
        long personalRecordsIndex;

        ExerciseSetColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 is the number of properties registered with addColumnDetails below.
            super(15);
            // Looks up the "ExerciseSet" object schema. The indexes that addColumnDetails returns
            // are positions in that schema's table, not in the order of the Java fields.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExerciseSet");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.setNumberIndex = addColumnDetails("setNumber", objectSchemaInfo);
            this.repsIndex = addColumnDetails("reps", objectSchemaInfo);
            this.expectedRepsIndex = addColumnDetails("expectedReps", objectSchemaInfo);
            this.kilogramsIndex = addColumnDetails("kilograms", objectSchemaInfo);
            this.expectedKilogramsIndex = addColumnDetails("expectedKilograms", objectSchemaInfo);
            this.metersIndex = addColumnDetails("meters", objectSchemaInfo);
            this.expectedMetersIndex = addColumnDetails("expectedMeters", objectSchemaInfo);
            this.secondsIndex = addColumnDetails("seconds", objectSchemaInfo);
            this.expectedSecondsIndex = addColumnDetails("expectedSeconds", objectSchemaInfo);
            this.setGroupIndex = addColumnDetails("setGroup", objectSchemaInfo);
            this.tagsValueIndex = addColumnDetails("tagsValue", objectSchemaInfo);
            this.isCheckedIndex = addColumnDetails("isChecked", objectSchemaInfo);
            this.exerciseTypeValueIndex = addColumnDetails("exerciseTypeValue", objectSchemaInfo);
            this.personalRecordsIndex = addColumnDetails("personalRecords", objectSchemaInfo);
        }

        /**
         * Builds a second ColumnInfo that resolves every property to the same column as src. The
         * mutable flag goes unchanged to the base class.
         */
        ExerciseSetColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Fills this instance's fifteen index fields from src. The base constructor receives
            // src only as a plain ColumnInfo.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Hands this instance to the copying constructor, which copies its indexes into the
            // new object.
            return new ExerciseSetColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be ExerciseSetColumnInfo instances. A ColumnInfo of another
            // model fails here with a ClassCastException.
            final ExerciseSetColumnInfo src = (ExerciseSetColumnInfo) rawSrc;
            final ExerciseSetColumnInfo dst = (ExerciseSetColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.setNumberIndex = src.setNumberIndex;
            dst.repsIndex = src.repsIndex;
            dst.expectedRepsIndex = src.expectedRepsIndex;
            dst.kilogramsIndex = src.kilogramsIndex;
            dst.expectedKilogramsIndex = src.expectedKilogramsIndex;
            dst.metersIndex = src.metersIndex;
            dst.expectedMetersIndex = src.expectedMetersIndex;
            dst.secondsIndex = src.secondsIndex;
            dst.expectedSecondsIndex = src.expectedSecondsIndex;
            dst.setGroupIndex = src.setGroupIndex;
            dst.tagsValueIndex = src.tagsValueIndex;
            dst.isCheckedIndex = src.isCheckedIndex;
            dst.exerciseTypeValueIndex = src.exerciseTypeValueIndex;
            dst.personalRecordsIndex = src.personalRecordsIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext. The accessors dereference it without a null check.
     */
    private ExerciseSetColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, the accept-default-value flag and the excluded
     * field names. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<ExerciseSet> proxyState;

    /**
     * No initializer gives proxyState a value, so it must already have been set through
     * realm$injectObjectContext when this body runs. Otherwise the call below throws a
     * NullPointerException. After this call, setters take their post-construction branch.
     */
    ExerciseSetRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so injecting the context more than once does not
        // replace the row or the Realm.
        if (this.proxyState != null) {
            return;
        }

        // Takes whatever context BaseRealm.objectContext holds at this moment. The Realm must have
        // prepared it for this object's row before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries the ExerciseSet column info. Column info for
        // another model would throw ClassCastException here.
        this.columnInfo = (ExerciseSetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExerciseSet>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called before construction finishes write to the row at all. For
        // example, copy passes false, so values assigned during construction are dropped and only
        // the copied values reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are checked only by realmSet$setGroup, and only while the object is
        // under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read so that a Realm that can no longer be used fails there,
     * not inside the row access. The id column is required in the schema, so this getter has no
     * null branch.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Setters have two branches. While the object is under construction, the write goes through
     * the Table with a trailing true flag, and it is skipped entirely if acceptDefaultValue is
     * false. After construction, the Realm is validated and the Row setter is used. Null is
     * rejected in both branches because id is required in the schema.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // Writes to the cell addressed by this row's index in its table. The trailing true
            // marks it as a construction-time write, unlike the plain Row setter in the other
            // branch.
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * The column holds a long. The narrowing cast keeps the low 32 bits, so a value written
     * through the int setter reads back unchanged. For example, 3 is written as 3L and read back
     * as 3.
     */
    @SuppressWarnings("cast")
    public int realmGet$setNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.setNumberIndex);
    }

    /**
     * A primitive int cannot be null, so this setter has no null check. It follows the same
     * construction and post-construction split as realmSet$id.
     */
    public void realmSet$setNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.setNumberIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.setNumberIndex, value);
        }
    }

    /**
     * The null test comes first so a null cell is returned as a Java null rather than as a number.
     * Values written through realmSet$reps fit in an int, so the cast does not change them.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$reps() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.repsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.repsIndex);
    }

    /**
     * A null Integer clears the cell with setNull. Otherwise the value is unboxed and widened to
     * long, so 12 is stored as 12L.
     */
    public void realmSet$reps(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.repsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.repsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.repsIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.repsIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGet$reps, on the expectedReps column. The reps and expectedReps cells
     * are independent, so either can be null while the other holds a value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$expectedReps() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expectedRepsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.expectedRepsIndex);
    }

    /**
     * Like realmSet$reps: null clears the cell, anything else is stored as a long. While the
     * object is under construction and acceptDefaultValue is false, the call returns without
     * touching the row.
     */
    public void realmSet$expectedReps(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expectedRepsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.expectedRepsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expectedRepsIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.expectedRepsIndex, value);
            }
        }
    }

    /**
     * Nullable double column. A stored 62.5 comes back boxed as Double 62.5, and an empty cell
     * comes back as null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$kilograms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.kilogramsIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.kilogramsIndex);
    }

    /**
     * A null clears the column. A non-null Double is unboxed for setDouble, so 62.5 is stored as
     * the primitive 62.5.
     */
    public void realmSet$kilograms(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kilogramsIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.kilogramsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.kilogramsIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.kilogramsIndex, value);
            }
        }
    }

    /**
     * Reads the expectedKilograms column with the same null test as realmGet$kilograms.
     */
    @SuppressWarnings("cast")
    public Double realmGet$expectedKilograms() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expectedKilogramsIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.expectedKilogramsIndex);
    }

    /**
     * Same rules as realmSet$kilograms, applied to the expectedKilograms column.
     */
    public void realmSet$expectedKilograms(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expectedKilogramsIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.expectedKilogramsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expectedKilogramsIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.expectedKilogramsIndex, value);
            }
        }
    }

    /**
     * Nullable double column for meters. An empty cell is reported as null, not as 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$meters() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.metersIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.metersIndex);
    }

    /**
     * Writes meters. Passing null is how a caller clears a previously stored distance, in both
     * branches.
     */
    public void realmSet$meters(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metersIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.metersIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.metersIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.metersIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmGet$meters, on its own column index.
     */
    @SuppressWarnings("cast")
    public Double realmGet$expectedMeters() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expectedMetersIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.expectedMetersIndex);
    }

    /**
     * Stores expectedMeters as a double, or clears it for null. The Realm is validated only in the
     * post-construction branch.
     */
    public void realmSet$expectedMeters(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expectedMetersIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.expectedMetersIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expectedMetersIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.expectedMetersIndex, value);
            }
        }
    }

    /**
     * Nullable integer column for seconds. For example, 90 stored as 90L is read back as Integer
     * 90.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$seconds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.secondsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.secondsIndex);
    }

    /**
     * Same null-or-long rule as the other nullable integer setters. 45 is stored as 45L.
     */
    public void realmSet$seconds(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.secondsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.secondsIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.secondsIndex, value);
            }
        }
    }

    /**
     * Reads expectedSeconds with the usual null test before narrowing the long to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$expectedSeconds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expectedSecondsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.expectedSecondsIndex);
    }

    /**
     * Stores expectedSeconds. Null becomes an empty cell rather than zero.
     */
    public void realmSet$expectedSeconds(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expectedSecondsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.expectedSecondsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expectedSecondsIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.expectedSecondsIndex, value);
            }
        }
    }

    /**
     * A null link is returned as null. Otherwise the linked row index is wrapped as a managed
     * SetGroup by the same Realm, with no excluded fields and the default-value flag false.
     */
    @SuppressWarnings("cast")
    public SetGroup realmGet$setGroup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.setGroupIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SetGroup.class, proxyState.getRow$realm().getLink(columnInfo.setGroupIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a SetGroup row. During construction, the write is skipped if defaults are
     * not accepted or if "setGroup" is in the excluded fields. An unmanaged SetGroup is first
     * copied into the Realm with copyToRealm, so the link can point at a real row. After
     * construction no such copy happens, so the value must already be a managed object that
     * checkValidObject accepts. Null removes the link in both branches.
     */
    public void realmSet$setGroup(SetGroup value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("setGroup")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // The cast assumes the owning Realm is a Realm. copyToRealm returns the managed
                // copy, and the link is made to that copy, not to the caller's object.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.setGroupIndex);
            } else {
                proxyState.checkValidObject(value);
                // A link stores the target's row index. It is read from the SetGroup's own
                // proxyState, which is why the value is cast to RealmObjectProxy.
                row.getTable().setLink(columnInfo.setGroupIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.setGroupIndex);
            } else {
                proxyState.checkValidObject(value);
                // Same link write as the construction branch, but through the Row, after this
                // proxy's Realm has been checked.
                proxyState.getRow$realm().setLink(columnInfo.setGroupIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required integer column with no null branch. The long is narrowed back to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$tagsValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tagsValueIndex);
    }

    /**
     * Stores tagsValue as a long. Because the parameter is a primitive, the column cannot be set
     * to null through this setter.
     */
    public void realmSet$tagsValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tagsValueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.tagsValueIndex, value);
        }
    }

    /**
     * Required boolean column, read directly with no null handling.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isChecked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCheckedIndex);
    }

    /**
     * Writes the boolean. The construction branch is skipped when acceptDefaultValue is false, as
     * in the other setters.
     */
    public void realmSet$isChecked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCheckedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCheckedIndex, value);
        }
    }

    /**
     * Required integer column. The cast returns exactly what the int setter wrote.
     */
    @SuppressWarnings("cast")
    public int realmGet$exerciseTypeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.exerciseTypeValueIndex);
    }

    /**
     * Stores exerciseTypeValue as a long. The same value range rules apply as for tagsValue.
     */
    public void realmSet$exerciseTypeValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.exerciseTypeValueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.exerciseTypeValueIndex, value);
        }
    }

    /**
     * Nullable string column. Unlike the numeric getters there is no isNull test here, so the
     * value comes straight from getString.
     */
    @SuppressWarnings("cast")
    public String realmGet$personalRecords() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personalRecordsIndex);
    }

    /**
     * Unlike realmSet$id, this setter accepts null and clears the cell. Any other string is
     * written as is.
     */
    public void realmSet$personalRecords(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personalRecordsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personalRecordsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.personalRecordsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.personalRecordsIndex, value);
            }
        }
    }

    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * The property names in the same order as the addColumnDetails calls, wrapped so that callers
     * cannot modify the list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Initial capacity 15 matches the 15 names added below.
        List<String> fieldNames = new ArrayList<String>(15);
        fieldNames.add("id");
        fieldNames.add("setNumber");
        fieldNames.add("reps");
        fieldNames.add("expectedReps");
        fieldNames.add("kilograms");
        fieldNames.add("expectedKilograms");
        fieldNames.add("meters");
        fieldNames.add("expectedMeters");
        fieldNames.add("seconds");
        fieldNames.add("expectedSeconds");
        fieldNames.add("setGroup");
        fieldNames.add("tagsValue");
        fieldNames.add("isChecked");
        fieldNames.add("exerciseTypeValue");
        fieldNames.add("personalRecords");
        // Wrapping with unmodifiableList makes add or remove on the returned list throw
        // UnsupportedOperationException. The Realm can share this one list with every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Describes the table the Realm expects for ExerciseSet. There is no primary key and no index.
     * id, setNumber, tagsValue, isChecked and exerciseTypeValue are required. The other scalars
     * are nullable, and setGroup is a link to the SetGroup table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExerciseSet", 15, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, true);
        // setNumber is required, matching the primitive int accessors that have no null branch.
        builder.addPersistedProperty("setNumber", RealmFieldType.INTEGER, false, false, true);
        // reps through expectedSeconds are nullable, which is why their accessors use Integer and
        // Double and check isNull.
        builder.addPersistedProperty("reps", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("expectedReps", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("kilograms", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("expectedKilograms", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("meters", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("expectedMeters", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("seconds", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("expectedSeconds", RealmFieldType.INTEGER, false, false, false);
        // A link column to the "SetGroup" table. It takes no required flag, so an empty link is
        // allowed.
        builder.addPersistedLinkProperty("setGroup", RealmFieldType.OBJECT, "SetGroup");
        // The last three scalars are required, matching their primitive int and boolean accessors.
        builder.addPersistedProperty("tagsValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isChecked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("exerciseTypeValue", RealmFieldType.INTEGER, false, false, true);
        // personalRecords is the second string column. Unlike id it is optional, so its setter
        // accepts null.
        builder.addPersistedProperty("personalRecords", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization. The Realm can compare it with what is
     * actually in the file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema. The schema must contain an
     * "ExerciseSet" object schema for the lookups to succeed.
     */
    public static ExerciseSetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExerciseSetColumnInfo(schemaInfo);
    }

    /**
     * The fixed table name, matching the name used by the column info and the schema builder.
     */
    public static String getSimpleClassName() {
        return "ExerciseSet";
    }

    /**
     * The list is unmodifiable, so callers can iterate it but not change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed ExerciseSet, then copies over only the keys that appear in json. Absent
     * keys keep whatever was written while the object was constructed, since it is created with
     * acceptDefaultValue true. An explicit null for a required property throws
     * IllegalArgumentException. For example, {"setNumber":3,"reps":null} sets setNumber to 3,
     * clears reps and leaves every other column as constructed. update is only passed on to the
     * nested SetGroup.
     */
    public static ExerciseSet createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // If json supplies setGroup, the setter ignores any setGroup assigned while the object is
        // being constructed. That value is not copied into the Realm, because the JSON value
        // replaces it below.
        if (json.has("setGroup")) {
            excludeFields.add("setGroup");
        }
        // The true flag makes construction-time assignments write through to the new row. The
        // setters called below run after construction, on the validated branch.
        ExerciseSet obj = realm.createObjectInternal(ExerciseSet.class, true, excludeFields);

        // Values are written through the proxy interface, so each call lands in the row's column.
        final ExerciseSetRealmProxyInterface objProxy = (ExerciseSetRealmProxyInterface) obj;
        if (json.has("id")) {
            // An explicit JSON null for id reaches realmSet$id, which rejects it with
            // IllegalArgumentException, since id is required.
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id(json.getString("id"));
            }
        }
        // Required primitive fields are checked for JSON null before reading. getInt on a null
        // would fail with a JSONException instead of this clearer message.
        if (json.has("setNumber")) {
            if (json.isNull("setNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'setNumber' to null.");
            } else {
                objProxy.realmSet$setNumber(json.getInt("setNumber"));
            }
        }
        // Nullable fields map a JSON null to a cleared cell. Numbers are read with getInt, which
        // throws JSONException if the value cannot be read as an int.
        if (json.has("reps")) {
            if (json.isNull("reps")) {
                objProxy.realmSet$reps(null);
            } else {
                objProxy.realmSet$reps(json.getInt("reps"));
            }
        }
        if (json.has("expectedReps")) {
            if (json.isNull("expectedReps")) {
                objProxy.realmSet$expectedReps(null);
            } else {
                objProxy.realmSet$expectedReps(json.getInt("expectedReps"));
            }
        }
        // Doubles are read with getDouble. A JSON integer such as 60 is accepted and stored as
        // 60.0.
        if (json.has("kilograms")) {
            if (json.isNull("kilograms")) {
                objProxy.realmSet$kilograms(null);
            } else {
                objProxy.realmSet$kilograms(json.getDouble("kilograms"));
            }
        }
        if (json.has("expectedKilograms")) {
            if (json.isNull("expectedKilograms")) {
                objProxy.realmSet$expectedKilograms(null);
            } else {
                objProxy.realmSet$expectedKilograms(json.getDouble("expectedKilograms"));
            }
        }
        if (json.has("meters")) {
            if (json.isNull("meters")) {
                objProxy.realmSet$meters(null);
            } else {
                objProxy.realmSet$meters(json.getDouble("meters"));
            }
        }
        if (json.has("expectedMeters")) {
            if (json.isNull("expectedMeters")) {
                objProxy.realmSet$expectedMeters(null);
            } else {
                objProxy.realmSet$expectedMeters(json.getDouble("expectedMeters"));
            }
        }
        if (json.has("seconds")) {
            if (json.isNull("seconds")) {
                objProxy.realmSet$seconds(null);
            } else {
                objProxy.realmSet$seconds(json.getInt("seconds"));
            }
        }
        if (json.has("expectedSeconds")) {
            if (json.isNull("expectedSeconds")) {
                objProxy.realmSet$expectedSeconds(null);
            } else {
                objProxy.realmSet$expectedSeconds(json.getInt("expectedSeconds"));
            }
        }
        // A nested JSON object is turned into a SetGroup by SetGroupRealmProxy and then linked.
        // getJSONObject throws JSONException if the value is not an object. A JSON null removes
        // the link.
        if (json.has("setGroup")) {
            if (json.isNull("setGroup")) {
                objProxy.realmSet$setGroup(null);
            } else {
                SetGroup setGroupObj = SetGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("setGroup"), update);
                objProxy.realmSet$setGroup(setGroupObj);
            }
        }
        // Same null guard as setNumber, for the required tagsValue column.
        if (json.has("tagsValue")) {
            if (json.isNull("tagsValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagsValue' to null.");
            } else {
                objProxy.realmSet$tagsValue(json.getInt("tagsValue"));
            }
        }
        // getBoolean also accepts the strings "true" and "false", as org.json does. A JSON null
        // throws before the getter runs.
        if (json.has("isChecked")) {
            if (json.isNull("isChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isChecked' to null.");
            } else {
                objProxy.realmSet$isChecked(json.getBoolean("isChecked"));
            }
        }
        if (json.has("exerciseTypeValue")) {
            if (json.isNull("exerciseTypeValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exerciseTypeValue' to null.");
            } else {
                objProxy.realmSet$exerciseTypeValue(json.getInt("exerciseTypeValue"));
            }
        }
        // personalRecords is optional, so a JSON null clears it instead of throwing.
        if (json.has("personalRecords")) {
            if (json.isNull("personalRecords")) {
                objProxy.realmSet$personalRecords(null);
            } else {
                objProxy.realmSet$personalRecords(json.getString("personalRecords"));
            }
        }
        // The object returned is the managed one created above, with every supplied key applied.
        return obj;
    }

    /**
     * Streams one JSON object into a plain ExerciseSet, then copies it into the Realm at the end.
     * Unknown names are skipped. Nulls for nullable fields clear them, and nulls for required
     * fields throw IllegalArgumentException after the null token has been consumed. On success,
     * the reader is left just past the object's closing brace.
     */
    @TargetApi(11)
    public static ExerciseSet createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged, so these setter calls do not touch the Realm until
        // copyToRealm runs at the end.
        final ExerciseSet obj = new ExerciseSet();
        final ExerciseSetRealmProxyInterface objProxy = (ExerciseSetRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a value and skipping the null token. The reader has
                // to move past the value in both branches, or the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("setNumber")) {
                // skipValue runs before the throw, so the reader has already moved past the null
                // when the exception escapes.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'setNumber' to null.");
                } else {
                    objProxy.realmSet$setNumber(reader.nextInt());
                }
            } else if (name.equals("reps")) {
                // nextInt throws if the token cannot be read as an int, for example a fractional
                // number.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reps(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reps(null);
                }
            } else if (name.equals("expectedReps")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expectedReps(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expectedReps(null);
                }
            } else if (name.equals("kilograms")) {
                // nextDouble accepts integer tokens too, so 100 is stored as 100.0.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kilograms(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kilograms(null);
                }
            } else if (name.equals("expectedKilograms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expectedKilograms(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expectedKilograms(null);
                }
            } else if (name.equals("meters")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$meters(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$meters(null);
                }
            } else if (name.equals("expectedMeters")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expectedMeters(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expectedMeters(null);
                }
            } else if (name.equals("seconds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seconds(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seconds(null);
                }
            } else if (name.equals("expectedSeconds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expectedSeconds(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expectedSeconds(null);
                }
            } else if (name.equals("setGroup")) {
                // The nested object is read from the same reader by SetGroupRealmProxy, which
                // consumes it fully before this loop reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$setGroup(null);
                } else {
                    SetGroup setGroupObj = SetGroupRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$setGroup(setGroupObj);
                }
            } else if (name.equals("tagsValue")) {
                // Required fields reject null the same way setNumber does, after consuming the
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagsValue' to null.");
                } else {
                    objProxy.realmSet$tagsValue(reader.nextInt());
                }
            } else if (name.equals("isChecked")) {
                // nextBoolean needs a literal true or false token at this position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isChecked' to null.");
                } else {
                    objProxy.realmSet$isChecked(reader.nextBoolean());
                }
            } else if (name.equals("exerciseTypeValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exerciseTypeValue' to null.");
                } else {
                    objProxy.realmSet$exerciseTypeValue(reader.nextInt());
                }
            } else if (name.equals("personalRecords")) {
                // personalRecords accepts a string or a null, which clears it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$personalRecords(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$personalRecords(null);
                }
            } else {
                // Values under unknown names are skipped whole, nested objects included, so extra
                // JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The loop exits only when hasNext reports no more names in
        // this object.
        reader.endObject();
        // Returns the managed copy. The unmanaged obj built above is not itself added to the
        // Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. One managed on
     * another thread is rejected with IllegalArgumentException. Anything else is copied, unless
     * cache already maps it to a copy. update is only passed on to copy.
     */
    public static ExerciseSet copyOrUpdate(Realm realm, ExerciseSet object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The check applies only to proxies already attached to a Realm. Plain ExerciseSet
            // instances and detached proxies go straight to the copy path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to the thread of their Realm instance, so an object from
                // another thread is refused before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object already lives there, so no new row is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same operation, so that copy
        // is reused instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExerciseSet) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every property across, linking setGroup through the
     * cache or through SetGroupRealmProxy.copyOrUpdate. The source is read through its accessors,
     * so it may be plain or managed.
     */
    public static ExerciseSet copy(Realm realm, ExerciseSet newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExerciseSet) cachedRealmObject;
        } else {
            // default values are not accepted for the new object
            ExerciseSet realmObject = realm.createObjectInternal(ExerciseSet.class, false, Collections.<String>emptyList());
            // The new object is registered before any field is copied. A link chain that leads
            // back to newObject through setGroup then resolves to this row instead of copying it
            // again.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ExerciseSetRealmProxyInterface realmObjectSource = (ExerciseSetRealmProxyInterface) newObject;
            ExerciseSetRealmProxyInterface realmObjectCopy = (ExerciseSetRealmProxyInterface) realmObject;

            // Each value is read from the source and written to the new row through the proxy
            // setters, which validate the Realm and reject a null id.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$setNumber(realmObjectSource.realmGet$setNumber());
            realmObjectCopy.realmSet$reps(realmObjectSource.realmGet$reps());
            realmObjectCopy.realmSet$expectedReps(realmObjectSource.realmGet$expectedReps());
            realmObjectCopy.realmSet$kilograms(realmObjectSource.realmGet$kilograms());
            realmObjectCopy.realmSet$expectedKilograms(realmObjectSource.realmGet$expectedKilograms());
            realmObjectCopy.realmSet$meters(realmObjectSource.realmGet$meters());
            realmObjectCopy.realmSet$expectedMeters(realmObjectSource.realmGet$expectedMeters());
            realmObjectCopy.realmSet$seconds(realmObjectSource.realmGet$seconds());
            realmObjectCopy.realmSet$expectedSeconds(realmObjectSource.realmGet$expectedSeconds());

            // A null link stays null on the copy.
            SetGroup setGroupObj = realmObjectSource.realmGet$setGroup();
            if (setGroupObj == null) {
                realmObjectCopy.realmSet$setGroup(null);
            } else {
                // A SetGroup already copied in this operation is reused. Otherwise copyOrUpdate
                // either copies it or returns it unchanged if it already belongs to this Realm.
                SetGroup cachesetGroup = (SetGroup) cache.get(setGroupObj);
                if (cachesetGroup != null) {
                    realmObjectCopy.realmSet$setGroup(cachesetGroup);
                } else {
                    realmObjectCopy.realmSet$setGroup(SetGroupRealmProxy.copyOrUpdate(realm, setGroupObj, update, cache));
                }
            }

            // The required primitives are copied last. Their order relative to the link makes no
            // difference to the result.
            realmObjectCopy.realmSet$tagsValue(realmObjectSource.realmGet$tagsValue());
            realmObjectCopy.realmSet$isChecked(realmObjectSource.realmGet$isChecked());
            realmObjectCopy.realmSet$exerciseTypeValue(realmObjectSource.realmGet$exerciseTypeValue());
            realmObjectCopy.realmSet$personalRecords(realmObjectSource.realmGet$personalRecords());
            // Returns the managed copy, which is also the value cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into a new table row and returns the row index. An object already
     * managed by a Realm at this path returns its own index instead. Null optional values are
     * skipped, so those cells keep the value the new row was created with. The trailing false flag
     * on the native writes is the same one the construction-time setters pass as true.
     */
    public static long insert(Realm realm, ExerciseSet object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are resolved once and reused for every
        // write below.
        Table table = realm.getTable(ExerciseSet.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseSetColumnInfo columnInfo = (ExerciseSetColumnInfo) realm.getSchema().getColumnInfo(ExerciseSet.class);
        long rowIndex = OsObject.createRow(table);
        // The new row is cached before the link is written, so a SetGroup whose insert leads back
        // to this object finds this row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$id = ((ExerciseSetRealmProxyInterface) object).realmGet$id();
        // A null id is skipped here, not rejected. The cell keeps whatever value createRow gave
        // it.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        // Primitive properties are written unconditionally. For example, setNumber 3 becomes 3L.
        Table.nativeSetLong(tableNativePtr, columnInfo.setNumberIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$setNumber(), false);

        // Read as Number so longValue can widen it. For example, reps 12 is written as 12L, and a
        // null reps skips the write.
        Number realmGet$reps = ((ExerciseSetRealmProxyInterface) object).realmGet$reps();
        if (realmGet$reps != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repsIndex, rowIndex, realmGet$reps.longValue(), false);
        }
        Number realmGet$expectedReps = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedReps();
        if (realmGet$expectedReps != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, realmGet$expectedReps.longValue(), false);
        }
        // Doubles are auto-unboxed for nativeSetDouble. A null kilograms value writes nothing.
        Double realmGet$kilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$kilograms();
        if (realmGet$kilograms != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, realmGet$kilograms, false);
        }
        Double realmGet$expectedKilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedKilograms();
        if (realmGet$expectedKilograms != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, realmGet$expectedKilograms, false);
        }
        Double realmGet$meters = ((ExerciseSetRealmProxyInterface) object).realmGet$meters();
        if (realmGet$meters != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, realmGet$meters, false);
        }
        Double realmGet$expectedMeters = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedMeters();
        if (realmGet$expectedMeters != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, realmGet$expectedMeters, false);
        }
        Number realmGet$seconds = ((ExerciseSetRealmProxyInterface) object).realmGet$seconds();
        if (realmGet$seconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.secondsIndex, rowIndex, realmGet$seconds.longValue(), false);
        }
        Number realmGet$expectedSeconds = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedSeconds();
        if (realmGet$expectedSeconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, realmGet$expectedSeconds.longValue(), false);
        }

        // A linked SetGroup is inserted first if not yet cached, so the link can store its row
        // index. A null link is left unwritten.
        SetGroup setGroupObj = ((ExerciseSetRealmProxyInterface) object).realmGet$setGroup();
        if (setGroupObj != null) {
            Long cachesetGroup = cache.get(setGroupObj);
            if (cachesetGroup == null) {
                cachesetGroup = SetGroupRealmProxy.insert(realm, setGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.setGroupIndex, rowIndex, cachesetGroup, false);
        }
        // Required primitives are written directly, with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.tagsValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$tagsValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$isChecked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.exerciseTypeValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$exerciseTypeValue(), false);
        // A null personalRecords skips the write, like the other optional fields in this method.
        String realmGet$personalRecords = ((ExerciseSetRealmProxyInterface) object).realmGet$personalRecords();
        if (realmGet$personalRecords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, realmGet$personalRecords, false);
        }
        // Returns the new row's index. The same number is now stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in cache are skipped, so duplicates in the iterator
     * produce one row. Objects already managed by a Realm at this path are recorded with their own
     * index and given no new row. The table pointer and column info are resolved once for the
     * whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExerciseSet.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseSetColumnInfo columnInfo = (ExerciseSetColumnInfo) realm.getSchema().getColumnInfo(ExerciseSet.class);
        ExerciseSet object = null;
        while (objects.hasNext()) {
            object = (ExerciseSet) objects.next();
            // containsKey, not get, decides whether to skip. A SetGroup insert from an earlier
            // element may already have placed this object in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing index lets later links to this object resolve to its
                    // current row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created and cached before its fields are written, for the same
                // cycle reason as in the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                // Field writes mirror the single-object insert: nulls are skipped and primitives
                // are always written.
                String realmGet$id = ((ExerciseSetRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.setNumberIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$setNumber(), false);

                Number realmGet$reps = ((ExerciseSetRealmProxyInterface) object).realmGet$reps();
                if (realmGet$reps != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repsIndex, rowIndex, realmGet$reps.longValue(), false);
                }
                Number realmGet$expectedReps = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedReps();
                if (realmGet$expectedReps != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, realmGet$expectedReps.longValue(), false);
                }
                Double realmGet$kilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$kilograms();
                if (realmGet$kilograms != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, realmGet$kilograms, false);
                }
                Double realmGet$expectedKilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedKilograms();
                if (realmGet$expectedKilograms != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, realmGet$expectedKilograms, false);
                }
                Double realmGet$meters = ((ExerciseSetRealmProxyInterface) object).realmGet$meters();
                if (realmGet$meters != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, realmGet$meters, false);
                }
                Double realmGet$expectedMeters = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedMeters();
                if (realmGet$expectedMeters != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, realmGet$expectedMeters, false);
                }
                Number realmGet$seconds = ((ExerciseSetRealmProxyInterface) object).realmGet$seconds();
                if (realmGet$seconds != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.secondsIndex, rowIndex, realmGet$seconds.longValue(), false);
                }
                Number realmGet$expectedSeconds = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedSeconds();
                if (realmGet$expectedSeconds != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, realmGet$expectedSeconds.longValue(), false);
                }

                // Links are resolved through the shared cache, so a SetGroup referenced by several
                // ExerciseSets in the batch is inserted once.
                SetGroup setGroupObj = ((ExerciseSetRealmProxyInterface) object).realmGet$setGroup();
                if (setGroupObj != null) {
                    Long cachesetGroup = cache.get(setGroupObj);
                    if (cachesetGroup == null) {
                        cachesetGroup = SetGroupRealmProxy.insert(realm, setGroupObj, cache);
                    }
                    // The link is written through the Table object rather than the native static
                    // call used in the single-object insert.
                    table.setLink(columnInfo.setGroupIndex, rowIndex, cachesetGroup, false);
                }
                // The required primitives end the row, after the link.
                Table.nativeSetLong(tableNativePtr, columnInfo.tagsValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$tagsValue(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$isChecked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.exerciseTypeValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$exerciseTypeValue(), false);
                String realmGet$personalRecords = ((ExerciseSetRealmProxyInterface) object).realmGet$personalRecords();
                if (realmGet$personalRecords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, realmGet$personalRecords, false);
                }
            }
        }
    }

    /**
     * Like insert, but null values are written as explicit nulls and a missing setGroup explicitly
     * clears the link. Unless the early return applies, a fresh row is created with
     * OsObject.createRow. The linked SetGroup goes through SetGroupRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ExerciseSet object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExerciseSet.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseSetColumnInfo columnInfo = (ExerciseSetColumnInfo) realm.getSchema().getColumnInfo(ExerciseSet.class);
        long rowIndex = OsObject.createRow(table);
        // The new row is cached before any field is written, so recursion through the link can
        // find it.
        cache.put(object, rowIndex);
        String realmGet$id = ((ExerciseSetRealmProxyInterface) object).realmGet$id();
        // From here on, each nullable value is written either as a value or as an explicit null,
        // so the cell never keeps what createRow left there.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.setNumberIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$setNumber(), false);

        // For example, reps 8 is written as 8L, and a null reps writes a null cell.
        Number realmGet$reps = ((ExerciseSetRealmProxyInterface) object).realmGet$reps();
        if (realmGet$reps != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repsIndex, rowIndex, realmGet$reps.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repsIndex, rowIndex, false);
        }
        Number realmGet$expectedReps = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedReps();
        if (realmGet$expectedReps != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, realmGet$expectedReps.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, false);
        }
        // The double columns follow the same value-or-null rule as the integer ones.
        Double realmGet$kilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$kilograms();
        if (realmGet$kilograms != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, realmGet$kilograms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, false);
        }
        Double realmGet$expectedKilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedKilograms();
        if (realmGet$expectedKilograms != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, realmGet$expectedKilograms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, false);
        }
        Double realmGet$meters = ((ExerciseSetRealmProxyInterface) object).realmGet$meters();
        if (realmGet$meters != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, realmGet$meters, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metersIndex, rowIndex, false);
        }
        Double realmGet$expectedMeters = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedMeters();
        if (realmGet$expectedMeters != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, realmGet$expectedMeters, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, false);
        }
        Number realmGet$seconds = ((ExerciseSetRealmProxyInterface) object).realmGet$seconds();
        if (realmGet$seconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.secondsIndex, rowIndex, realmGet$seconds.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondsIndex, rowIndex, false);
        }
        Number realmGet$expectedSeconds = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedSeconds();
        if (realmGet$expectedSeconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, realmGet$expectedSeconds.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, false);
        }

        // A cached SetGroup row index is reused. Otherwise the SetGroup goes through
        // insertOrUpdate before the link is set.
        SetGroup setGroupObj = ((ExerciseSetRealmProxyInterface) object).realmGet$setGroup();
        if (setGroupObj != null) {
            Long cachesetGroup = cache.get(setGroupObj);
            if (cachesetGroup == null) {
                cachesetGroup = SetGroupRealmProxy.insertOrUpdate(realm, setGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.setGroupIndex, rowIndex, cachesetGroup, false);
        } else {
            // Without a SetGroup, the link is cleared explicitly rather than left as created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.setGroupIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tagsValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$tagsValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$isChecked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.exerciseTypeValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$exerciseTypeValue(), false);
        // personalRecords is written, or nulled, last.
        String realmGet$personalRecords = ((ExerciseSetRealmProxyInterface) object).realmGet$personalRecords();
        if (realmGet$personalRecords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, realmGet$personalRecords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, false);
        }
        // Returns the row index that was also stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are skipped, and objects managed at this path are cached with their own index. Each new row
     * gets explicit nulls for missing values and a cleared link when setGroup is null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExerciseSet.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseSetColumnInfo columnInfo = (ExerciseSetColumnInfo) realm.getSchema().getColumnInfo(ExerciseSet.class);
        ExerciseSet object = null;
        while (objects.hasNext()) {
            object = (ExerciseSet) objects.next();
            // Skipping cached objects keeps a repeated element, or one already written through a
            // link, from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row first, cache entry second, fields third. The order lets a link back to
                // this object resolve during the SetGroup call.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((ExerciseSetRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.setNumberIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$setNumber(), false);

                Number realmGet$reps = ((ExerciseSetRealmProxyInterface) object).realmGet$reps();
                if (realmGet$reps != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repsIndex, rowIndex, realmGet$reps.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repsIndex, rowIndex, false);
                }
                Number realmGet$expectedReps = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedReps();
                if (realmGet$expectedReps != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, realmGet$expectedReps.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expectedRepsIndex, rowIndex, false);
                }
                Double realmGet$kilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$kilograms();
                if (realmGet$kilograms != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, realmGet$kilograms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kilogramsIndex, rowIndex, false);
                }
                Double realmGet$expectedKilograms = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedKilograms();
                if (realmGet$expectedKilograms != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, realmGet$expectedKilograms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expectedKilogramsIndex, rowIndex, false);
                }
                Double realmGet$meters = ((ExerciseSetRealmProxyInterface) object).realmGet$meters();
                if (realmGet$meters != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.metersIndex, rowIndex, realmGet$meters, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.metersIndex, rowIndex, false);
                }
                Double realmGet$expectedMeters = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedMeters();
                if (realmGet$expectedMeters != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, realmGet$expectedMeters, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expectedMetersIndex, rowIndex, false);
                }
                Number realmGet$seconds = ((ExerciseSetRealmProxyInterface) object).realmGet$seconds();
                if (realmGet$seconds != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.secondsIndex, rowIndex, realmGet$seconds.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondsIndex, rowIndex, false);
                }
                Number realmGet$expectedSeconds = ((ExerciseSetRealmProxyInterface) object).realmGet$expectedSeconds();
                if (realmGet$expectedSeconds != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, realmGet$expectedSeconds.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expectedSecondsIndex, rowIndex, false);
                }

                // Shared cache lookup, then recursive insertOrUpdate for an uncached SetGroup. A
                // null link is cleared.
                SetGroup setGroupObj = ((ExerciseSetRealmProxyInterface) object).realmGet$setGroup();
                if (setGroupObj != null) {
                    Long cachesetGroup = cache.get(setGroupObj);
                    if (cachesetGroup == null) {
                        cachesetGroup = SetGroupRealmProxy.insertOrUpdate(realm, setGroupObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.setGroupIndex, rowIndex, cachesetGroup, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.setGroupIndex, rowIndex);
                }
                // Required primitives are written as is.
                Table.nativeSetLong(tableNativePtr, columnInfo.tagsValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$tagsValue(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$isChecked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.exerciseTypeValueIndex, rowIndex, ((ExerciseSetRealmProxyInterface) object).realmGet$exerciseTypeValue(), false);
                String realmGet$personalRecords = ((ExerciseSetRealmProxyInterface) object).realmGet$personalRecords();
                if (realmGet$personalRecords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, realmGet$personalRecords, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personalRecordsIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed ExerciseSet into a new unmanaged one, following the setGroup link one level
     * deeper per step. Past maxDepth, or for a null input, the result is null. For example, with
     * maxDepth 1 the ExerciseSet is copied at depth 0, its SetGroup at depth 1, and anything the
     * SetGroup links to would be at depth 2 and comes back null. cache maps each source to its
     * copy, so shared or cyclic links reuse one copy.
     */
    public static ExerciseSet createDetachedCopy(ExerciseSet realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth ends the recursion here, so a link at that depth is set to null
        // on the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExerciseSet unmanagedObject;
        if (cachedObject == null) {
            // The new copy is registered before its fields are filled, so a cycle that reaches
            // this object again returns this same instance.
            unmanagedObject = new ExerciseSet();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 1 and met again at depth 2 or 1
                // returns the existing copy, since going deeper would not copy more of its links.
                return (ExerciseSet)cachedObject.object;
            }
            // Met at a shallower depth than before: the same instance is refilled below with the
            // smaller depth, so links that were cut off last time are copied further.
            unmanagedObject = (ExerciseSet)cachedObject.object;
            // Recording the new minimum stops later visits at this depth or deeper from repeating
            // the refill.
            cachedObject.minDepth = currentDepth;
        }
        ExerciseSetRealmProxyInterface unmanagedCopy = (ExerciseSetRealmProxyInterface) unmanagedObject;
        ExerciseSetRealmProxyInterface realmSource = (ExerciseSetRealmProxyInterface) realmObject;
        // The scalar properties are copied through the interface, from the managed row into the
        // unmanaged object's own fields.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$setNumber(realmSource.realmGet$setNumber());
        unmanagedCopy.realmSet$reps(realmSource.realmGet$reps());
        unmanagedCopy.realmSet$expectedReps(realmSource.realmGet$expectedReps());
        unmanagedCopy.realmSet$kilograms(realmSource.realmGet$kilograms());
        unmanagedCopy.realmSet$expectedKilograms(realmSource.realmGet$expectedKilograms());
        unmanagedCopy.realmSet$meters(realmSource.realmGet$meters());
        unmanagedCopy.realmSet$expectedMeters(realmSource.realmGet$expectedMeters());
        unmanagedCopy.realmSet$seconds(realmSource.realmGet$seconds());
        unmanagedCopy.realmSet$expectedSeconds(realmSource.realmGet$expectedSeconds());

        // Deep copy of setGroup
        unmanagedCopy.realmSet$setGroup(SetGroupRealmProxy.createDetachedCopy(realmSource.realmGet$setGroup(), currentDepth + 1, maxDepth, cache));

        // By this point the setGroup subtree has been copied, or cut off as null if currentDepth +
        // 1 exceeded maxDepth.
        unmanagedCopy.realmSet$tagsValue(realmSource.realmGet$tagsValue());
        unmanagedCopy.realmSet$isChecked(realmSource.realmGet$isChecked());
        unmanagedCopy.realmSet$exerciseTypeValue(realmSource.realmGet$exerciseTypeValue());
        unmanagedCopy.realmSet$personalRecords(realmSource.realmGet$personalRecords());

        // Returns the copy that cache holds for realmObject, whether new or refilled.
        return unmanagedObject;
    }

    /**
     * Reads every property through the accessors, so the Realm must be usable on this thread
     * unless the object is invalid. An invalid object prints a fixed string without touching the
     * row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form "ExerciseSet = proxy[{id:...},{setNumber:3},{reps:null},...]",
        // with one braced pair per property, in schema order.
        StringBuilder stringBuilder = new StringBuilder("ExerciseSet = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setNumber:");
        stringBuilder.append(realmGet$setNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reps:");
        // Nullable values print the text null. The getter is called twice when the value is
        // present.
        stringBuilder.append(realmGet$reps() != null ? realmGet$reps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectedReps:");
        stringBuilder.append(realmGet$expectedReps() != null ? realmGet$expectedReps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kilograms:");
        stringBuilder.append(realmGet$kilograms() != null ? realmGet$kilograms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectedKilograms:");
        stringBuilder.append(realmGet$expectedKilograms() != null ? realmGet$expectedKilograms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meters:");
        stringBuilder.append(realmGet$meters() != null ? realmGet$meters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectedMeters:");
        stringBuilder.append(realmGet$expectedMeters() != null ? realmGet$expectedMeters() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seconds:");
        stringBuilder.append(realmGet$seconds() != null ? realmGet$seconds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectedSeconds:");
        stringBuilder.append(realmGet$expectedSeconds() != null ? realmGet$expectedSeconds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setGroup:");
        // The linked SetGroup is printed as its type name, not its contents, so the output does
        // not walk into the linked object.
        stringBuilder.append(realmGet$setGroup() != null ? "SetGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsValue:");
        stringBuilder.append(realmGet$tagsValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChecked:");
        stringBuilder.append(realmGet$isChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseTypeValue:");
        stringBuilder.append(realmGet$exerciseTypeValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalRecords:");
        stringBuilder.append(realmGet$personalRecords() != null ? realmGet$personalRecords() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix. No trailing comma follows the last pair.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run. Other proxies read this to get the row
     * index when they link to this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
