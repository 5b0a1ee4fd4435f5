/*
 * Defines the stored model of one exercise entry in a workout: a link to an exercise, the ordered
 * sets, notes, linked ids, highlighted sets, a superset index, a hidden flag and a link to an
 * origin group. Accessors use the same split as CellSetRealm: plain fields until managedObject is
 * attached, WorkoutRealmSetter after that. The owning workout is found backwards through
 * WorkoutRealm's setGroups list, and removeFromWorkout and addCellSet build on that lookup and on
 * the stored cellSets list. The companion object gives the storage layer the class name, field map
 * and column schema.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.workouts

import io.github.xilinjia.krdb.query.RealmResults
import io.sydarix.data.exercises.ExerciseRealm
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import java.util.UUID
import unnamed.BaseObject
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.LinkingObjectsDelegate
import unnamed.LocalStore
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

/**
 * One exercise of a workout and its sets. Like WorkoutRealm, every accessor uses the plain field
 * while managedObject is null and the realm once it is set.
 */
class SetGroupRealm : PersistedObject, ManagedObjectWrapper {
    @JvmField
    var id: String = ""

    /**
     * A nullable link, which getSchema declares as a nullable object column pointing at
     * ExerciseRealm.
     */
    @JvmField
    var exercise: ExerciseRealm? = null

    /**
     * Order matters here: CellSetRealm.getNext reads neighbours from this list and getTagStyle
     * finds the first work set in it.
     */
    @JvmField
    var cellSets: PersistedList<CellSetRealm> = RealmCollections.listOf()

    @JvmField
    var notes: PersistedList<String> = RealmCollections.listOf()

    /**
     * There is no setter; the list is changed by mutating what getLinkedIds returns.
     */
    @JvmField
    var linkedIds: PersistedList<String> = RealmCollections.listOf()

    /**
     * A second list of CellSetRealm links, separate from cellSets, with no setter.
     */
    @JvmField
    var highlightSets: PersistedList<CellSetRealm> = RealmCollections.listOf()

    @JvmField
    var superSetIndex: Int? = null

    @JvmField
    var hidden: Boolean = false

    /**
     * A link to another SetGroupRealm, declared nullable in the schema.
     */
    @JvmField
    var origin: SetGroupRealm? = null

    // A group belongs to the workout whose "setGroups" list holds it.
    val workouts: RealmResults<WorkoutRealm> by LinkingObjectsDelegate(WorkoutRealm::class)

    /**
     * Null while unmanaged; once it is set, every accessor reads and writes the realm instead of
     * the fields.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    constructor() {}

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

    fun getExercise(): ExerciseRealm? {
        val handle = managedObject ?: return this.exercise
        // readLink returns an untyped object, which is cast back to the link type.
        return WorkoutRealmSetter.readLink(handle, "exercise", ExerciseRealm::class) as ExerciseRealm?
    }

    fun setExercise(value: ExerciseRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.exercise = value
            return
        }
        // The exercise is linked like any other model object of the realm.
        WorkoutRealmSetter.writeLink(handle, "exercise", value as BaseObject?)
    }

    fun getCellSets(): PersistedList<CellSetRealm> {
        val handle = managedObject ?: return this.cellSets
        return WorkoutRealmSetter.readList(handle, "cellSets", CellSetRealm::class)
    }

    fun setCellSets(value: List<CellSetRealm>) {
        // Replaces the content in the given order; a managed list copies unmanaged sets in.
        val list = getCellSets()
        // Passing the list itself returns at once; otherwise the clear below would empty the
        // source before it is copied.
        if (list === value) return
        // Takes a copy of the input before the clear, so a value that is a view over this same
        // list still keeps its items.
        val items = value.toList()
        list.clear()
        list.addAll(items)
    }

    fun getNotes(): PersistedList<String> {
        val handle = managedObject ?: return this.notes
        return WorkoutRealmSetter.readList(handle, "notes", String::class)
    }

    fun setNotes(value: List<String>) {
        val list = getNotes()
        // Same identity check and copy-before-clear as setCellSets.
        if (list === value) return
        val items = value.toList()
        list.clear()
        list.addAll(items)
    }

    fun getLinkedIds(): PersistedList<String> {
        val handle = managedObject ?: return this.linkedIds
        return WorkoutRealmSetter.readList(handle, "linkedIds", String::class)
    }

    fun getHighlightSets(): PersistedList<CellSetRealm> {
        val handle = managedObject ?: return this.highlightSets
        return WorkoutRealmSetter.readList(handle, "highlightSets", CellSetRealm::class)
    }

    fun getSuperSetIndex(): Int? {
        val handle = managedObject ?: return this.superSetIndex
        // Stored as a long and narrowed with toInt, which keeps only the low 32 bits.
        return WorkoutRealmSetter.readLong(handle, "superSetIndex")?.toInt()
    }

    fun setSuperSetIndex(value: Int?) {
        val handle = managedObject
        if (handle == null) {
            this.superSetIndex = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "superSetIndex", value?.toLong())
    }

    fun isHidden(): Boolean {
        val handle = managedObject ?: return this.hidden
        // isHidden is declared non-nullable in the schema, so the read is expected to return a
        // value.
        return WorkoutRealmSetter.readBoolean(handle, "isHidden")!!
    }

    fun setHidden(hidden: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.hidden = hidden
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isHidden", hidden)
    }

    fun getOrigin(): SetGroupRealm? {
        val handle = managedObject ?: return this.origin
        return WorkoutRealmSetter.readLink(handle, "origin", SetGroupRealm::class) as SetGroupRealm?
    }

    fun setOrigin(value: SetGroupRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.origin = value
            return
        }
        WorkoutRealmSetter.writeLink(handle, "origin", value)
    }

    /**
     * The workout holding this group; null while unmanaged or not in a workout.
     */
    fun getWorkout(): WorkoutRealm? {
        // The backlink resolves only for a managed object; if several workouts hold the group, the
        // first is taken.
        return if (ObjectState.isManaged(this)) this.workouts.firstOrNull() else null
    }

    /**
     * Hides the group. It stays in its workout's list (hidden groups are skipped there), and the
     * workout's lastChanged is bumped. Returns that workout.
     */
    fun removeFromWorkout(): WorkoutRealm? {
        val workout = getWorkout()
        setHidden(true)
        // When there is no workout, only the hidden flag changes.
        workout?.updateLastChanged()
        return workout
    }

    /**
     * Stores a new empty set with a random id and puts it at index in this group's sets, or last
     * for -1. Returns the stored set.
     */
    fun addCellSet(realm: LocalStore, index: Int): CellSetRealm {
        val cellSet = CellSetRealm()
        // A fresh random UUID becomes the primary key, so each call creates a distinct set.
        cellSet.setId(UUID.randomUUID().toString())
        // The copy returned by copyToRealm is the one inserted and returned; the local cellSet
        // stays unmanaged.
        val stored = realm.copyToRealm(cellSet) as CellSetRealm
        val sets = getCellSets()
        // Out-of-range indexes append. With three sets, index 3, 7 or -1 adds at the end, while
        // index 0 adds at the front.
        if (index < 0 || index > sets.size) sets.add(stored) else sets.add(index, stored)
        return stored
    }

    override fun equals(other: Any?): Boolean {
        // Equal only when both objects are valid and their ids match; if either is not valid, the
        // result is false, even for the same instance.
        return if (other is SetGroupRealm && ObjectState.isValid(this) && ObjectState.isValid(other))
            this.getId() == other.getId()
        else
            false
    }

    override fun hashCode(): Int {
        // Adds the constant 527 to the id's hash, so groups that are equal by id hash alike; getId
        // must not return null here.
        return this.getId()!!.hashCode() + 17 * 31
    }

    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    companion object : ObjectCompanion {
        const val CLASS_NAME = "SetGroup"

        @JvmField
        val KCLASS: KClass<SetGroupRealm> = SetGroupRealm::class

        /**
         * The stored name isHidden maps to the field hidden, and workouts is listed although it
         * has no column.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<SetGroupRealm, *>>> = mapOf(
            "id" to (String::class to SetGroupRealm::id),
            "exercise" to (ExerciseRealm::class to SetGroupRealm::exercise),
            "cellSets" to (CellSetRealm::class to SetGroupRealm::cellSets),
            "notes" to (String::class to SetGroupRealm::notes),
            "linkedIds" to (String::class to SetGroupRealm::linkedIds),
            "highlightSets" to (CellSetRealm::class to SetGroupRealm::highlightSets),
            "superSetIndex" to (Int::class to SetGroupRealm::superSetIndex),
            "isHidden" to (Boolean::class to SetGroupRealm::hidden),
            "origin" to (SetGroupRealm::class to SetGroupRealm::origin),
            "workouts" to (WorkoutRealm::class to SetGroupRealm::workouts)
        )

        @JvmField
        val PRIMARY_KEY: KMutableProperty1<SetGroupRealm, String> = SetGroupRealm::id

        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.STANDARD

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<SetGroupRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        /**
         * Of the trailing flags, the first is true only for the nullable exercise, superSetIndex
         * and origin, and the second only for id; the lists and the backlink have all flags false.
         */
        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            val classInfo = ClassInfo("SetGroup", "id", 9L, 1L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            val list = CollectionType.RLM_COLLECTION_TYPE_LIST
            // "workouts" is computed from WorkoutRealm's "setGroups" list and has no stored column.
            val properties = listOf(
                PropertyInfos.create("id", "", stringType, single, null, "", false, true, false),
                PropertyInfos.create("exercise", "", objectType, single, ExerciseRealm::class, "", true, false, false),
                PropertyInfos.create("cellSets", "", objectType, list, CellSetRealm::class, "", false, false, false),
                PropertyInfos.create("notes", "", stringType, list, null, "", false, false, false),
                PropertyInfos.create("linkedIds", "", stringType, list, null, "", false, false, false),
                PropertyInfos.create("highlightSets", "", objectType, list, CellSetRealm::class, "", false, false, false),
                PropertyInfos.create("superSetIndex", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "", true,
                    false, false),
                PropertyInfos.create("isHidden", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, single, null, "", false,
                    false, false),
                PropertyInfos.create("origin", "", objectType, single, SetGroupRealm::class, "", true, false, false),
                PropertyInfos.create("workouts", "", PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS, list,
                    WorkoutRealm::class, "setGroups", false, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        /**
         * Returns an unmanaged instance with default field values.
         */
        override fun newInstance(): Any {
            return SetGroupRealm()
        }

        override fun getPrimaryKey(): KMutableProperty1<SetGroupRealm, String> {
            return PRIMARY_KEY
        }
    }
}
