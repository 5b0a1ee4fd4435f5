/*
 * Defines the stored model of one workout set, plus a small native reader for its float columns.
 * Each getter and setter first checks managedObject. With no handle it reads or writes the plain
 * field. Once a handle is attached, every value goes to the stored column named in the schema,
 * through WorkoutRealmSetter or, for float reads, CellSetRealmSetter.readFloat. The owning group
 * is not stored here but found backwards through SetGroupRealm's cellSets list, and the helpers
 * for tag style, next set and removal all start from that lookup. The companion object gives the
 * storage layer the class name, field map and column schema.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.workouts

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmInstant
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.CellTypeEnum
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.LinkingObjectsDelegate
import unnamed.ManagedObjectWrapper
import unnamed.ObjectCompanion
import unnamed.ObjectKind
import unnamed.ObjectRef
import unnamed.ObjectState
import unnamed.PersistedList
import unnamed.PersistedObject
import unnamed.PropertyInfos
import unnamed.PropertyType
import unnamed.RealmCollections
import unnamed.ManagedCollections as RealmUtil
import unnamed.RealmValues
import unnamed.SetStatus

/**
 * One set of a set group: the values entered (weight, reps, RPE, distance, duration), the values
 * predicted from earlier workouts, its timer dates and rest timer. Like WorkoutRealm, every accessor
 * uses the plain field while managedObject is null and the realm once it is set.
 */
class CellSetRealm : PersistedObject, ManagedObjectWrapper {
    /**
     * Primary key (see PRIMARY_KEY); empty by default, and the one-argument constructor fills it.
     */
    @JvmField
    var id: String = ""

    @JvmField
    var completed: Boolean = false

    /**
     * There is no setter, so records are changed by mutating the list getPersonalRecords returns;
     * that list is this field only while the object is unmanaged.
     */
    @JvmField
    var personalRecords: PersistedList<String> = RealmCollections.listOf()

    /**
     * Holds the name of an unnamed.SetType constant, which getTagType turns back into the constant
     * with valueOf.
     */
    @JvmField
    var cellSetTag: String? = null

    @JvmField
    var startDate: RealmInstant? = null

    @JvmField
    var endDate: RealmInstant? = null

    @JvmField
    var pauseDate: RealmInstant? = null

    @JvmField
    var completedAt: RealmInstant? = null

    /**
     * Stored under the column name isHidden; removeFromSetGroup sets it to true.
     */
    @JvmField
    var hidden: Boolean = false

    /**
     * Each of weight, reps, RPE, distance and duration has a predicted twin, and null means no
     * value yet; fillCurrentFromPredicted and hasValueFor both depend on that null.
     */
    @JvmField
    var weight: Double? = null

    @JvmField
    var predictedWeight: Double? = null

    @JvmField
    var reps: Int? = null

    @JvmField
    var predictedReps: Int? = null

    @JvmField
    var rpe: Double? = null

    @JvmField
    var predictedRpe: Double? = null

    @JvmField
    var distance: Double? = null

    @JvmField
    var predictedDistance: Double? = null

    /**
     * Durations and both rest-timer values are Float and map to FLOAT columns, unlike the Double
     * measures above.
     */
    @JvmField
    var duration: Float? = null

    @JvmField
    var predictedDuration: Float? = null

    /**
     * Written by setCurrentValueOfType's rest-timer branch; it has no predicted twin, and
     * copyFields and fillCurrentFromPredicted leave it alone.
     */
    @JvmField
    var restTimer: Float? = null

    @JvmField
    var restTimerDuration: Float? = null

    @JvmField
    var lastChangedOnServer: RealmInstant? = null

    // A set belongs to the group whose "cellSets" list holds it.
    val setGroups: RealmResults<SetGroupRealm> by LinkingObjectsDelegate(SetGroupRealm::class)

    /**
     * Handle to the stored row, null while unmanaged. Once it is set, no accessor reads the plain
     * fields above, so they can differ from the stored values.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    constructor() {}

    /**
     * While the object is unmanaged, setId only assigns the field, so this is the same as setting
     * id directly.
     */
    constructor(id: String) {
        setId(id)
    }

    /**
     * Attaching a handle switches every accessor from the plain fields to the realm; passing null
     * switches them back.
     */
    override fun setObjectRef(ref: ObjectRef?) {
        managedObject = ref
    }

    override fun getObjectRef(): ObjectRef? {
        return managedObject
    }

    /**
     * Nullable because the realm reader is, although getSchema declares the id column
     * non-nullable.
     */
    fun getId(): String? {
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

    fun isCompleted(): Boolean {
        val handle = managedObject ?: return this.completed
        // The stored name is isCompleted, not completed. The column is declared non-nullable, so
        // the read is expected to give a value.
        return WorkoutRealmSetter.readBoolean(handle, "isCompleted")!!
    }

    fun setCompleted(value: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.completed = value
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isCompleted", value)
    }

    fun getPersonalRecords(): PersistedList<String> {
        val handle = managedObject ?: return this.personalRecords
        // While managed, this returns the stored list itself, so changes to it act on the realm's
        // list.
        return WorkoutRealmSetter.readList(handle, "personalRecords", String::class)
    }

    fun getCellSetTag(): String? {
        val handle = managedObject ?: return this.cellSetTag
        return WorkoutRealmSetter.readString(handle, "cellSetTag")
    }

    fun setCellSetTag(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.cellSetTag = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "cellSetTag", value)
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
        // Dates, like the float columns further down, are written through writeTransport with the
        // same trailing arguments, while each type has its own reader.
        WorkoutRealmSetter.writeTransport(handle, "startDate", value, 0, 0, 0, 0)
    }

    fun getEndDate(): RealmInstant? {
        val handle = managedObject ?: return this.endDate
        return WorkoutRealmSetter.readInstant(handle, "endDate")
    }

    fun setEndDate(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.endDate = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "endDate", value, 0, 0, 0, 0)
    }

    fun getPauseDate(): RealmInstant? {
        val handle = managedObject ?: return this.pauseDate
        return WorkoutRealmSetter.readInstant(handle, "pauseDate")
    }

    fun setPauseDate(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.pauseDate = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "pauseDate", value, 0, 0, 0, 0)
    }

    fun getCompletedAt(): RealmInstant? {
        val handle = managedObject ?: return this.completedAt
        return WorkoutRealmSetter.readInstant(handle, "completedAt")
    }

    fun setCompletedAt(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.completedAt = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "completedAt", value, 0, 0, 0, 0)
    }

    fun isHidden(): Boolean {
        val handle = managedObject ?: return this.hidden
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

    fun getWeight(): Double? {
        val handle = managedObject ?: return this.weight
        return WorkoutRealmSetter.readDouble(handle, "weight")
    }

    fun setWeight(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.weight = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "weight", value)
    }

    fun getPredictedWeight(): Double? {
        val handle = managedObject ?: return this.predictedWeight
        return WorkoutRealmSetter.readDouble(handle, "predictedWeight")
    }

    fun setPredictedWeight(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.predictedWeight = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "predictedWeight", value)
    }

    fun getReps(): Int? {
        val handle = managedObject ?: return this.reps
        // Stored as a long; toInt keeps only the low 32 bits, so a stored 4294967301 reads as 5.
        return WorkoutRealmSetter.readLong(handle, "reps")?.toInt()
    }

    fun setReps(value: Int?) {
        val handle = managedObject
        if (handle == null) {
            this.reps = value
            return
        }
        // Widened to long for the INT column; a null clears it.
        WorkoutRealmSetter.writeLong(handle, "reps", value?.toLong())
    }

    fun getPredictedReps(): Int? {
        val handle = managedObject ?: return this.predictedReps
        return WorkoutRealmSetter.readLong(handle, "predictedReps")?.toInt()
    }

    fun setPredictedReps(value: Int?) {
        val handle = managedObject
        if (handle == null) {
            this.predictedReps = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "predictedReps", value?.toLong())
    }

    fun getRpe(): Double? {
        val handle = managedObject ?: return this.rpe
        return WorkoutRealmSetter.readDouble(handle, "rpe")
    }

    fun setRpe(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.rpe = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "rpe", value)
    }

    fun getPredictedRpe(): Double? {
        val handle = managedObject ?: return this.predictedRpe
        return WorkoutRealmSetter.readDouble(handle, "predictedRpe")
    }

    fun setPredictedRpe(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.predictedRpe = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "predictedRpe", value)
    }

    fun getDistance(): Double? {
        val handle = managedObject ?: return this.distance
        return WorkoutRealmSetter.readDouble(handle, "distance")
    }

    fun setDistance(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.distance = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "distance", value)
    }

    fun getPredictedDistance(): Double? {
        val handle = managedObject ?: return this.predictedDistance
        return WorkoutRealmSetter.readDouble(handle, "predictedDistance")
    }

    fun setPredictedDistance(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.predictedDistance = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "predictedDistance", value)
    }

    fun getDuration(): Float? {
        val handle = managedObject ?: return this.duration
        return CellSetRealmSetter.readFloat(handle, "duration")
    }

    fun setDuration(value: Float?) {
        val handle = managedObject
        if (handle == null) {
            this.duration = value
            return
        }
        // Written through writeTransport, but read back through CellSetRealmSetter.readFloat; both
        // sides use the column name duration.
        WorkoutRealmSetter.writeTransport(handle, "duration", value, 0, 0, 0, 0)
    }

    fun getPredictedDuration(): Float? {
        val handle = managedObject ?: return this.predictedDuration
        return CellSetRealmSetter.readFloat(handle, "predictedDuration")
    }

    fun setPredictedDuration(value: Float?) {
        val handle = managedObject
        if (handle == null) {
            this.predictedDuration = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "predictedDuration", value, 0, 0, 0, 0)
    }

    fun getRestTimer(): Float? {
        val handle = managedObject ?: return this.restTimer
        return CellSetRealmSetter.readFloat(handle, "restTimer")
    }

    fun setRestTimer(value: Float?) {
        val handle = managedObject
        if (handle == null) {
            this.restTimer = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "restTimer", value, 0, 0, 0, 0)
    }

    fun getRestTimerDuration(): Float? {
        val handle = managedObject ?: return this.restTimerDuration
        return CellSetRealmSetter.readFloat(handle, "restTimerDuration")
    }

    fun setRestTimerDuration(value: Float?) {
        val handle = managedObject
        if (handle == null) {
            this.restTimerDuration = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "restTimerDuration", value, 0, 0, 0, 0)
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

    /**
     * The group holding this set; null while unmanaged or not in a group.
     */
    fun getSetGroup(): SetGroupRealm? {
        // The backlink resolves only for a managed object. If several groups list this set, the
        // first result is returned.
        return if (ObjectState.isManaged(this)) this.setGroups.firstOrNull() else null
    }

    /** The set's tag, stored by name in cellSetTag; null for an untagged set. */
    fun getTagType(): unnamed.SetType? = getCellSetTag()?.let { unnamed.SetType.valueOf(it) }

    /**
     * Stores the constant's name, or null for no tag. If a stored name matches no constant,
     * getTagType throws from valueOf.
     */
    fun setTagType(value: unnamed.SetType?) = setCellSetTag(value?.name)

    /**
     * Which rest timer follows this set: warm-up sets their own, the group's first other set the
     * first-set timer, every later set the work-set timer.
     */
    fun getTagStyle(): unnamed.RestTimerSetKind {
        // The set's own tag is checked before any group lookup, so an unmanaged warm-up set still
        // gets WARM_UP_SETS.
        if (getTagType() == unnamed.SetType.WARM_UP) return unnamed.RestTimerSetKind.WARM_UP_SETS
        // Example: in a group [warm-up W, A, B], first is A, so A gets FIRST_SET and B gets
        // WORK_SETS. The comparison first == this uses equals, so it matches by id.
        val first = getSetGroup()?.getCellSets()?.firstOrNull { it.getTagType() != unnamed.SetType.WARM_UP }
        // With no group, or a group that holds only warm-ups, first is null and the answer is
        // FIRST_SET.
        return if (first == null || first == this) unnamed.RestTimerSetKind.FIRST_SET else unnamed.RestTimerSetKind.WORK_SETS
    }

    /**
     * The set after this one in its group, or null for the last one.
     */
    fun getNext(): CellSetRealm? {
        val sets = getSetGroup()?.getCellSets() ?: return null
        // indexOf compares with equals, that is by id among valid objects; a set missing from the
        // list gives -1 and so null.
        val index = sets.indexOf(this)
        // Example: with three sets, a set at index 1 gets the set at index 2. At index 2 the test
        // 3 < 3 fails, so null is returned.
        return if (index >= 0 && index + 1 < sets.size) sets[index + 1] else null
    }

    /**
     * Takes the set out of its group's list and hides it. Returns the group it was in.
     */
    fun removeFromSetGroup(): SetGroupRealm? {
        // The group is read before the removal, because it is found through the backlink that the
        // removal takes away.
        val setGroup = getSetGroup()
        setGroup?.getCellSets()?.remove(this)
        // The set is hidden even when it had no group; the remove call above finds the set by id
        // through equals.
        setHidden(true)
        return setGroup
    }

    /**
     * Every value not entered takes its predicted value.
     */
    fun fillCurrentFromPredicted() {
        // Only null values are filled, so entered values are kept; if the prediction is also null,
        // null is written back. Example: weight null and predictedWeight 60.0 give weight 60.0,
        // while reps 8 stays 8 despite predictedReps 10. The rest timer is not touched.
        if (getWeight() == null) setWeight(getPredictedWeight())
        if (getReps() == null) setReps(getPredictedReps())
        if (getRpe() == null) setRpe(getPredictedRpe())
        if (getDistance() == null) setDistance(getPredictedDistance())
        if (getDuration() == null) setDuration(getPredictedDuration())
    }

    /**
     * Copies source's weight, reps, RPE, distance and duration: its entered values (from COMPLETED)
     * or predicted ones (from PREDICTED) into this set's entered (to COMPLETED) or predicted values.
     */
    fun copyFields(source: CellSetRealm, from: SetStatus, to: SetStatus) {
        // Any from other than PREDICTED reads entered values, and any to other than PREDICTED
        // writes entered values.
        val predicted = from == SetStatus.PREDICTED
        // All five values are read before any write, so this also works with source == this, for
        // example to copy this set's predicted values into its entered ones. Nulls are copied too,
        // and they clear the target.
        val weight = if (predicted) source.getPredictedWeight() else source.getWeight()
        val reps = if (predicted) source.getPredictedReps() else source.getReps()
        val rpe = if (predicted) source.getPredictedRpe() else source.getRpe()
        val distance = if (predicted) source.getPredictedDistance() else source.getDistance()
        val duration = if (predicted) source.getPredictedDuration() else source.getDuration()
        if (to == SetStatus.PREDICTED) {
            setPredictedWeight(weight); setPredictedReps(reps); setPredictedRpe(rpe)
            setPredictedDistance(distance); setPredictedDuration(duration)
        } else {
            setWeight(weight); setReps(reps); setRpe(rpe); setDistance(distance); setDuration(duration)
        }
    }

    /**
     * Writes an entered value by cell type, the fields CellSet.getActual reads: weights, reps, RPE,
     * distance, and durations (the rest timer its own field); other types hold no value here.
     */
    fun setCurrentValueOfType(cellType: unnamed.ValueFormatter2, value: Any?) {
        // A non-null value that is not a Number throws ClassCastException here.
        val number = value as Number?
        when {
            // The first matching branch wins, and a type that matches none is ignored. Reps are
            // truncated by toInt, so 8.7 becomes 8.
            cellType is unnamed.BoundedSumFormula -> setWeight(number?.toDouble())
            cellType == unnamed.RepsUnit.REPS -> setReps(number?.toInt())
            cellType == unnamed.RpeDefinition.RPE -> setRpe(number?.toDouble())
            cellType == unnamed.DistanceDefinition.DISTANCE_TYPE -> setDistance(number?.toDouble())
            // This test comes before the DurationDefinition test, so REST_TIMER goes to restTimer
            // even if it is also a DurationDefinition.
            cellType == unnamed.RestTimerMode.REST_TIMER -> setRestTimer(number?.toFloat())
            cellType is unnamed.DurationDefinition -> setDuration(number?.toFloat())
        }
    }

    /**
     * Writes a predicted value by cell type, as setCurrentValueOfType writes entered ones; the rest
     * timer has no predicted field.
     */
    fun setPredictedValueOfType(cellType: unnamed.ValueFormatter2, value: Any?) {
        val number = value as Number?
        when {
            cellType is unnamed.BoundedSumFormula -> setPredictedWeight(number?.toDouble())
            cellType == unnamed.RepsUnit.REPS -> setPredictedReps(number?.toInt())
            cellType == unnamed.RpeDefinition.RPE -> setPredictedRpe(number?.toDouble())
            cellType == unnamed.DistanceDefinition.DISTANCE_TYPE -> setPredictedDistance(number?.toDouble())
            // An explicit no-op that ends the when before the DurationDefinition test, so a
            // rest-timer value never reaches predictedDuration.
            cellType == unnamed.RestTimerMode.REST_TIMER -> Unit
            cellType is unnamed.DurationDefinition -> setPredictedDuration(number?.toFloat())
        }
    }

    /** Whether this set holds an entered value of the cell type. */
    fun hasValueFor(type: CellTypeEnum): Boolean = when (type) {
        // LENGTH shares the distance column. NOTE, CALORIES and PERCENTAGE have no column here.
        // Every other type, the weight kinds included, falls to else and checks weight.
        CellTypeEnum.REPS -> getReps() != null
        CellTypeEnum.RPE -> getRpe() != null
        CellTypeEnum.DISTANCE, CellTypeEnum.LENGTH -> getDistance() != null
        CellTypeEnum.DURATION -> getDuration() != null
        CellTypeEnum.REST_TIMER -> getRestTimer() != null
        CellTypeEnum.NOTE, CellTypeEnum.CALORIES, CellTypeEnum.PERCENTAGE -> false
        else -> getWeight() != null
    }

    /**
     * Names of the cell types of this set's exercise that hold an entered value in this set.
     */
    fun getCellTypes(): List<String> {
        // Empty when the set has no group or the group has no exercise. Otherwise the exercise's
        // order is kept and types with no entered value are dropped.
        val types = getSetGroup()?.getExercise()?.cellTypes() ?: return emptyList()
        return types.filter { hasValueFor(it) }.map { it.name }
    }

    override fun equals(other: Any?): Boolean {
        // Equal only when both objects are valid and their ids match; if either is not valid, the
        // result is false, even for the same instance.
        return if (other is CellSetRealm && ObjectState.isValid(this) && ObjectState.isValid(other))
            this.getId() == other.getId()
        else
            false
    }

    override fun hashCode(): Int {
        // Adds the constant 527 to the id's hash, so sets that are equal by id hash alike. getId
        // must return a non-null value here.
        return this.getId()!!.hashCode() + 17 * 31
    }

    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    companion object : ObjectCompanion {
        /**
         * Matches the class name given to ClassInfo in getSchema.
         */
        const val CLASS_NAME = "CellSet"

        @JvmField
        val KCLASS: KClass<CellSetRealm> = CellSetRealm::class

        /**
         * Maps each stored property name to its type and backing field. The stored names
         * isCompleted and isHidden map to the fields completed and hidden, personalRecords gives
         * String as its element type, and setGroups is listed although it has no column.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<CellSetRealm, *>>> = mapOf(
            "id" to (String::class to CellSetRealm::id),
            "isCompleted" to (Boolean::class to CellSetRealm::completed),
            "personalRecords" to (String::class to CellSetRealm::personalRecords),
            "cellSetTag" to (String::class to CellSetRealm::cellSetTag),
            "startDate" to (RealmInstant::class to CellSetRealm::startDate),
            "endDate" to (RealmInstant::class to CellSetRealm::endDate),
            "pauseDate" to (RealmInstant::class to CellSetRealm::pauseDate),
            "completedAt" to (RealmInstant::class to CellSetRealm::completedAt),
            "isHidden" to (Boolean::class to CellSetRealm::hidden),
            "weight" to (Double::class to CellSetRealm::weight),
            "predictedWeight" to (Double::class to CellSetRealm::predictedWeight),
            "reps" to (Int::class to CellSetRealm::reps),
            "predictedReps" to (Int::class to CellSetRealm::predictedReps),
            "rpe" to (Double::class to CellSetRealm::rpe),
            "predictedRpe" to (Double::class to CellSetRealm::predictedRpe),
            "distance" to (Double::class to CellSetRealm::distance),
            "predictedDistance" to (Double::class to CellSetRealm::predictedDistance),
            "duration" to (Float::class to CellSetRealm::duration),
            "predictedDuration" to (Float::class to CellSetRealm::predictedDuration),
            "restTimer" to (Float::class to CellSetRealm::restTimer),
            "restTimerDuration" to (Float::class to CellSetRealm::restTimerDuration),
            "lastChangedOnServer" to (RealmInstant::class to CellSetRealm::lastChangedOnServer),
            "setGroups" to (SetGroupRealm::class to CellSetRealm::setGroups)
        )

        /**
         * The same property that getSchema names in ClassInfo and flags as primary on the id
         * property.
         */
        @JvmField
        val PRIMARY_KEY: KMutableProperty1<CellSetRealm, String> = CellSetRealm::id

        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.STANDARD

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<CellSetRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        /**
         * Of the three trailing flags on each property, the first is true for exactly the nullable
         * fields and the second is true only for id.
         */
        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            val classInfo = ClassInfo("CellSet", "id", 22L, 1L, classKey, 0)
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            val list = CollectionType.RLM_COLLECTION_TYPE_LIST
            // "setGroups" is computed from SetGroupRealm's "cellSets" list and has no stored column.
            val properties = listOf(
                PropertyInfos.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "", false,
                    true, false),
                PropertyInfos.create("isCompleted", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, single, null, "", false,
                    false, false),
                PropertyInfos.create("personalRecords", "", PropertyType.RLM_PROPERTY_TYPE_STRING, list, null, "", false,
                    false, false),
                PropertyInfos.create("cellSetTag", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "", true,
                    false, false),
                PropertyInfos.create("startDate", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "", true,
                    false, false),
                PropertyInfos.create("endDate", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "", true,
                    false, false),
                PropertyInfos.create("pauseDate", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "", true,
                    false, false),
                PropertyInfos.create("completedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "", true,
                    false, false),
                PropertyInfos.create("isHidden", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, single, null, "", false,
                    false, false),
                PropertyInfos.create("weight", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("predictedWeight", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("reps", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "", true,
                    false, false),
                PropertyInfos.create("predictedReps", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "", true,
                    false, false),
                PropertyInfos.create("rpe", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("predictedRpe", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("distance", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("predictedDistance", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("duration", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, single, null, "", true,
                    false, false),
                PropertyInfos.create("predictedDuration", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, single, null, "", true,
                    false, false),
                PropertyInfos.create("restTimer", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, single, null, "", true,
                    false, false),
                PropertyInfos.create("restTimerDuration", "", PropertyType.RLM_PROPERTY_TYPE_FLOAT, single, null, "", true,
                    false, false),
                PropertyInfos.create("lastChangedOnServer", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, single, null, "", true,
                    false, false),
                PropertyInfos.create("setGroups", "", PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS, list,
                    SetGroupRealm::class, "cellSets", false, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        /**
         * Returns an unmanaged instance with default field values.
         */
        override fun newInstance(): Any {
            return CellSetRealm()
        }

        override fun getPrimaryKey(): KMutableProperty1<CellSetRealm, String> {
            return PRIMARY_KEY
        }
    }
}

/**
 * Reads the float columns, which WorkoutRealmSetter has no reader for.
 */
internal object CellSetRealmSetter {
    fun readFloat(ref: ObjectRef, name: String): Float? {
        // Looks up the column key by name in the object's class metadata.
        val key = ref.metadata.getProperty(name).key
        // A native value buffer; the finally block deletes it whether the read returns or throws.
        val v = realm_value_t()
        try {
            realmcJNI.realm_get_value(ref.pointer.ptr, key, v.a, v)
            // A type tag of 0 means the column holds null.
            if (realmcJNI.realm_value_t_type_get(v.a, v) == 0) {
                return null
            }
            // Returns the float member of the value read from the column.
            return realmcJNI.realm_value_t_fnum_get(v.a, v)
        } finally {
            v.delete()
        }
    }
}
