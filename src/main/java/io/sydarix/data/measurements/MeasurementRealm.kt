/*
 * Holds a measurement as plain fields until setObjectRef hands it an ObjectRef, after which each
 * accessor reads or writes a column through WorkoutRealmSetter. The string passed in each accessor
 * is the column name. It must match the FIELDS key and the getSchema entry, so renaming a property
 * means changing all three. The companion object describes the class to the store: its stored
 * name, field map, primary key, kind and schema. Its newInstance builds the empty object to fill.
 * The file-level Suppress lets this code reach members of the unnamed package that would otherwise
 * not be visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.measurements

import io.github.xilinjia.krdb.types.RealmInstant
import unnamed.ColumnAccess as WorkoutRealmSetter
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.InstantDates
import unnamed.ManagedObjectWrapper
import unnamed.ObjectCompanion
import unnamed.ObjectKind
import unnamed.ObjectRef
import unnamed.ObjectState
import unnamed.PersistedObject
import unnamed.PropertyInfos
import unnamed.PropertyType
import unnamed.ManagedCollections as RealmUtil
import unnamed.RealmValues

/**
 * One body measurement (weight, body fat, a circumference...), its type as an int, when it was taken
 * and, for values read from Health Connect, where it came from. Like WorkoutRealm, every accessor uses
 * the plain field while managedObject is null and the realm once it is set.
 */
class MeasurementRealm : PersistedObject, ManagedObjectWrapper {
    /**
     * Primary key, per PRIMARY_KEY and getSchema. equals and hashCode compare this value.
     */
    @JvmField
    var id: String = ""

    /**
     * Stored as a long column and narrowed back to Int on read.
     */
    @JvmField
    var measurementTypeValue: Int = 0

    @JvmField
    var value: Double = 0.0

    @JvmField
    var startDate: RealmInstant? = null

    @JvmField
    var dataOrigin: String? = null

    @JvmField
    var hidden: Boolean = false

    /**
     * Stamped from the clock when the instance is built, unless setCreated or copyFrom replaces
     * it.
     */
    @JvmField
    var created: RealmInstant? = InstantDates.toInstant(Date())

    /**
     * Starts at the epoch rather than null because updateLastChanged dereferences it with !!. From
     * the epoch, the first update yields the current time, since the clock is far above 0 + 1 ms.
     */
    @JvmField
    var lastChanged: RealmInstant? = RealmInstant.from(0L, 0)

    @JvmField
    var lastChangedOnServer: RealmInstant? = null

    @JvmField
    var lastChangedOnHealthConnect: RealmInstant? = null

    /**
     * Null means unmanaged. Once it is set, writes no longer reach the plain fields above, so
     * those fields go stale.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    constructor() {}

    /**
     * setId runs while managedObject is still null, so the id lands in the plain field.
     */
    constructor(id: String) {
        setId(id)
    }

    override fun setObjectRef(ref: ObjectRef?) {
        managedObject = ref
    }

    override fun getObjectRef(): ObjectRef? {
        return managedObject
    }

    fun getId(): String? {
        // Returns String? although the field is non-null, because a managed read may come back
        // null.
        val handle = managedObject ?: return this.id
        return WorkoutRealmSetter.readString(handle, "id")
    }

    fun setId(value: String) {
        val handle = managedObject
        if (handle == null) {
            this.id = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "id", value)
    }

    fun getMeasurementTypeValue(): Int {
        val handle = managedObject ?: return this.measurementTypeValue
        // The !! throws on a null column value. toInt keeps the low 32 bits, so a stored
        // 4294967301 (2^32 + 5) reads back as 5.
        return WorkoutRealmSetter.readLong(handle, "measurementTypeValue")!!.toInt()
    }

    fun setMeasurementTypeValue(value: Int) {
        val handle = managedObject
        if (handle == null) {
            this.measurementTypeValue = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "measurementTypeValue", value.toLong())
    }

    fun getValue(): Double {
        val handle = managedObject ?: return this.value
        return WorkoutRealmSetter.readDouble(handle, "value")!!
    }

    fun setValue(value: Double) {
        val handle = managedObject
        if (handle == null) {
            this.value = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "value", value)
    }

    fun getStartDate(): RealmInstant? {
        val handle = managedObject ?: return this.startDate
        return WorkoutRealmSetter.readInstant(handle, "startDate")
    }

    fun setStartDate(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.startDate = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "startDate", value, 0, 0, 0, 0)
    }

    fun getDataOrigin(): String? {
        val handle = managedObject ?: return this.dataOrigin
        return WorkoutRealmSetter.readString(handle, "dataOrigin")
    }

    fun setDataOrigin(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.dataOrigin = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "dataOrigin", value)
    }

    fun isHidden(): Boolean {
        val handle = managedObject ?: return this.hidden
        // The column is named isHidden while the Kotlin field is hidden. FIELDS and getSchema use
        // the column name, so all of them must stay aligned.
        return WorkoutRealmSetter.readBoolean(handle, "isHidden")!!
    }

    fun setHidden(value: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.hidden = value
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isHidden", value)
    }

    fun getCreated(): RealmInstant? {
        val handle = managedObject ?: return this.created
        return WorkoutRealmSetter.readInstant(handle, "created")
    }

    fun setCreated(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.created = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "created", value, 0, 0, 0, 0)
    }

    fun getLastChanged(): RealmInstant? {
        val handle = managedObject ?: return this.lastChanged
        return WorkoutRealmSetter.readInstant(handle, "lastChanged")
    }

    fun setLastChanged(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChanged = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastChanged", value, 0, 0, 0, 0)
    }

    /** Takes the sample's fields (not its id, nor the change dates). */
    fun copyFrom(sample: unnamed.MetricSample) {
        setMeasurementTypeValue(sample.type.code)
        setValue(sample.value)
        setStartDate(InstantDates.toInstant(sample.date))
        setDataOrigin(sample.dataOrigin)
        setHidden(sample.hidden)
        // let turns a null sample.created into null instead of calling toInstant with it, so
        // copying such a sample clears this object's created date.
        setCreated(sample.created?.let { InstantDates.toInstant(it) })
    }

    fun getLastChangedOnServer(): RealmInstant? {
        val handle = managedObject ?: return this.lastChangedOnServer
        return WorkoutRealmSetter.readInstant(handle, "lastChangedOnServer")
    }

    fun setLastChangedOnServer(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChangedOnServer = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastChangedOnServer", value, 0, 0, 0, 0)
    }

    fun getLastChangedOnHealthConnect(): RealmInstant? {
        val handle = managedObject ?: return this.lastChangedOnHealthConnect
        return WorkoutRealmSetter.readInstant(handle, "lastChangedOnHealthConnect")
    }

    fun setLastChangedOnHealthConnect(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChangedOnHealthConnect = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastChangedOnHealthConnect", value, 0, 0, 0, 0)
    }

    /**
     * Keeps lastChanged strictly increasing, as WorkoutRealm.updateLastChanged does.
     */
    fun updateLastChanged() {
        // Throws if lastChanged is null. With a last value of 1000 ms and a clock of 900 ms, the
        // result is 1001; with a clock of 5000 ms, it is 5000. So calls in the same millisecond,
        // or after the clock steps back, still move forward.
        val last = InstantDates.toDate(this.getLastChanged()!!).time
        this.setLastChanged(InstantDates.toInstant(Date(maxOf(System.currentTimeMillis(), last + 1))))
    }

    override fun equals(other: Any?): Boolean {
        // Both objects must be valid per ObjectState and have equal ids. An invalid object is
        // unequal to everything, itself included.
        return if (other is MeasurementRealm && ObjectState.isValid(this) && ObjectState.isValid(other))
            this.getId() == other.getId()
        else
            false
    }

    override fun hashCode(): Int {
        // Adds the constant 527 (17 * 31) to the id's hash, so id "a" gives 97 + 527 = 624. Equal
        // ids give equal hashes, as equals needs. The !! throws when a managed id reads as null.
        return this.getId()!!.hashCode() + 17 * 31
    }

    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    companion object : ObjectCompanion {
        /**
         * The stored class name differs from the Kotlin class name. getSchema repeats this
         * literal, so the two must change together.
         */
        const val CLASS_NAME = "Measurement"

        @JvmField
        val KCLASS: KClass<MeasurementRealm> = MeasurementRealm::class

        /**
         * Maps each column name to its Kotlin type and property. These are references to the
         * properties themselves, not to getId and the other accessors, so reading through them
         * skips the managedObject check.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<MeasurementRealm, *>>> = mapOf(
            "id" to (String::class to MeasurementRealm::id),
            "measurementTypeValue" to (Int::class to MeasurementRealm::measurementTypeValue),
            "value" to (Double::class to MeasurementRealm::value),
            "startDate" to (RealmInstant::class to MeasurementRealm::startDate),
            "dataOrigin" to (String::class to MeasurementRealm::dataOrigin),
            "isHidden" to (Boolean::class to MeasurementRealm::hidden),
            "created" to (RealmInstant::class to MeasurementRealm::created),
            "lastChanged" to (RealmInstant::class to MeasurementRealm::lastChanged),
            "lastChangedOnServer" to (RealmInstant::class to MeasurementRealm::lastChangedOnServer),
            "lastChangedOnHealthConnect" to (RealmInstant::class to MeasurementRealm::lastChangedOnHealthConnect)
        )

        /**
         * The same id property that getSchema's ClassInfo names as the key column.
         */
        @JvmField
        val PRIMARY_KEY: KMutableProperty1<MeasurementRealm, String> = MeasurementRealm::id

        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.STANDARD

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<MeasurementRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            // The second argument names id as the key column, matching PRIMARY_KEY.
            val classInfo = ClassInfo("Measurement", "id", 10L, 0L, classKey, 0)
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Holds one entry per FIELDS key, in the same order, each giving the column name and
            // its stored type. For example, Int maps to RLM_PROPERTY_TYPE_INT and RealmInstant
            // maps to RLM_PROPERTY_TYPE_TIMESTAMP.
            val properties = listOf(
                PropertyInfos.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "",
                    false, true, false),
                PropertyInfos.create("measurementTypeValue", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "",
                    false, false, false),
                PropertyInfos.create("value", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "",
                    false, false, false),
                PropertyInfos.create("startDate", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "",
                    true, false, false),
                PropertyInfos.create("dataOrigin", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "",
                    true, false, false),
                PropertyInfos.create("isHidden", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, single, null, "",
                    false, false, false),
                PropertyInfos.create("created", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "",
                    true, false, false),
                PropertyInfos.create("lastChanged", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "",
                    false, false, false),
                PropertyInfos.create("lastChangedOnServer", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "",
                    true, false, false),
                PropertyInfos.create("lastChangedOnHealthConnect", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "",
                    true, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun newInstance(): Any {
            // Goes through the no-arg constructor, so the result is unmanaged, with created set to
            // now and lastChanged at the epoch.
            return MeasurementRealm()
        }


        override fun getPrimaryKey(): KMutableProperty1<MeasurementRealm, String> {
            return PRIMARY_KEY
        }
    }
}
