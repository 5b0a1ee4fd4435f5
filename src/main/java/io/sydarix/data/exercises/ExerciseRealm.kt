/*
 * Keeps an exercise record either as a plain in-memory object or as a view onto a stored database
 * row, switching on whether managedObject is set. Each property's getter and setter checks that
 * reference. While it is set they go through WorkoutRealmSetter or managed collection wrappers,
 * keyed by the stored column name. The companion describes the class to the storage layer: FIELDS
 * pairs stored names with element types and properties, getSchema lists the columns with their
 * flags, and newInstance returns an empty detached object. Helper methods turn name and
 * instruction dictionaries, category text and cell type configs into app-level values.
 */
package io.sydarix.data.exercises

import io.github.xilinjia.krdb.ext.realmDictionaryOf
import io.github.xilinjia.krdb.ext.realmListOf
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmDictionary
import io.github.xilinjia.krdb.types.RealmInstant
import unnamed.RealmList
import io.github.xilinjia.krdb.types.RealmObject
import io.github.xilinjia.krdb.types.annotations.PersistedName
import io.github.xilinjia.krdb.types.annotations.PrimaryKey
import io.sydarix.data.workouts.SetGroupRealm
import io.sydarix.data.workouts.WorkoutRealmSetter
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.BaseObject
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.ElementKind
import unnamed.ExerciseCategory
import unnamed.LinkingObjectsDelegate
import unnamed.ManagedCollections
import unnamed.ManagedObjectWrapper
import unnamed.HasCellTypes
import unnamed.ObjectCompanion
import unnamed.ObjectKind
import unnamed.ObjectRef
import unnamed.ObjectState
import unnamed.PropertyInfos
import unnamed.PropertyType
import unnamed.RealmValues
import unnamed.pickLocalized
import unnamed.toRealmInstant
import java.util.Date

/**
 * An exercise. Like the workout models, every property uses its plain field while managedObject
 * is null and the stored column (named as in @PersistedName) once it is set.
 */
class ExerciseRealm : BaseObject, ManagedObjectWrapper, HasCellTypes {

    /**
     * Sole switch between detached and stored mode. Setting it does not copy backing-field values
     * into the row. Values assigned before attaching stay in the fields and are not read while a
     * reference is held.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    /**
     * Reading the stored value asserts non-null with !!, so a null "id" column throws instead of
     * returning "". Detached objects start with "".
     */
    @PrimaryKey
    override var id: String = ""
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "id")!! }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "id", value) }
    /**
     * setNames rewrites this whenever names change through it. Direct writes to _nameDictionary
     * leave it stale.
     */
    var cachedName: String? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "cachedName") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "cachedName", value) }
    /**
     * In stored mode every read builds a fresh managed wrapper through dictionary(). Assigning a
     * map copies its entries into the stored dictionary rather than swapping the reference.
     */
    @PersistedName("nameDictionary")
    var _nameDictionary: RealmDictionary<String?> = realmDictionaryOf()
        get() { val ref = managedObject ?: return field; return dictionary(ref, "nameDictionary") }
        set(value) { val ref = managedObject; if (ref == null) field = value else replace(dictionary(ref, "nameDictionary"), value) }
    /**
     * Like the other stored Boolean and Int reads, a null column fails the !! assertion rather
     * than falling back to false.
     */
    var isGlobal: Boolean = false
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readBoolean(ref, "isGlobal")!! }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeBoolean(ref, "isGlobal", value) }
    var isHidden: Boolean = false
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readBoolean(ref, "isHidden")!! }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeBoolean(ref, "isHidden", value) }
    var isSkeleton: Boolean = false
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readBoolean(ref, "isSkeleton")!! }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeBoolean(ref, "isSkeleton", value) }
    /**
     * Assigning in stored mode copies the given elements into the stored list through replace.
     * Afterwards the property returns the stored list, not the list that was passed in.
     */
    var cellTypeConfigs: RealmList<CellTypeConfig> = realmListOf()
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readList(ref, "cellTypeConfigs", CellTypeConfig::class) }
        set(value) { val ref = managedObject; if (ref == null) field = value else replace(WorkoutRealmSetter.readList(ref, "cellTypeConfigs", CellTypeConfig::class), value) }
    var tags: RealmList<TagRealm> = realmListOf()
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readList(ref, "tags", TagRealm::class) }
        set(value) { val ref = managedObject; if (ref == null) field = value else replace(WorkoutRealmSetter.readList(ref, "tags", TagRealm::class), value) }
    /**
     * Holds an ExerciseCategory constant name as text. getCategory parses it and setCategory
     * writes it.
     */
    @PersistedName("category")
    var categoryName: String? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "category") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "category", value) }
    // The set groups whose "exercise" link points here.
    val setGroups: RealmResults<SetGroupRealm> by LinkingObjectsDelegate(SetGroupRealm::class)
    /**
     * Same storage pattern as _nameDictionary. Nothing caches a derived value from it.
     */
    @PersistedName("instructionsDictionary")
    var _instructionsDictionary: RealmDictionary<String?> = realmDictionaryOf()
        get() { val ref = managedObject ?: return field; return dictionary(ref, "instructionsDictionary") }
        set(value) { val ref = managedObject; if (ref == null) field = value else replace(dictionary(ref, "instructionsDictionary"), value) }
    var prompts: String? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "prompts") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "prompts", value) }
    var media: RealmList<Media> = realmListOf()
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readList(ref, "media", Media::class) }
        set(value) { val ref = managedObject; if (ref == null) field = value else replace(WorkoutRealmSetter.readList(ref, "media", Media::class), value) }
    var originLink: String? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "originLink") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "originLink", value) }
    /**
     * Private, yet still reachable by the storage layer through the FIELDS entry "lastAddedDate".
     * Instant columns are written through writeTransport rather than a dedicated instant writer.
     */
    @PersistedName("lastAddedDate")
    private var _lastAddedDate: RealmInstant? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readInstant(ref, "lastAddedDate") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeTransport(ref, "lastAddedDate", value, 0, 0, 0, 0) }
    @PersistedName("lastPerformed")
    var _lastPerformed: RealmInstant? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readInstant(ref, "lastPerformed") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeTransport(ref, "lastPerformed", value, 0, 0, 0, 0) }
    /**
     * Stored as a long and narrowed with toInt(), which keeps only the low 32 bits. For example, a
     * stored 2147483648 reads back as -2147483648.
     */
    var performedCount: Int = 0
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readLong(ref, "performedCount")!!.toInt() }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeLong(ref, "performedCount", value.toLong()) }
    @PersistedName("setGroupMetric")
    var setGroupMetricName: String? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readString(ref, "setGroupMetric") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeString(ref, "setGroupMetric", value) }
    /**
     * The only non-null instant. It defaults to RealmInstant.from(0L, 0), zero seconds and zero
     * nanoseconds. The stored read asserts non-null with !!.
     */
    @PersistedName("lastChanged")
    var _lastChanged: RealmInstant = RealmInstant.from(0L, 0)
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readInstant(ref, "lastChanged")!! }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeTransport(ref, "lastChanged", value, 0, 0, 0, 0) }
    @PersistedName("lastChangedOnServer")
    var _lastChangedOnServer: RealmInstant? = null
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readInstant(ref, "lastChangedOnServer") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeTransport(ref, "lastChangedOnServer", value, 0, 0, 0, 0) }
    /**
     * Each new instance captures the current time when it is constructed, including ones made by
     * newInstance. In stored mode the column value is returned instead.
     */
    @PersistedName("created")
    var _created: RealmInstant? = Date().toRealmInstant()
        get() { val ref = managedObject ?: return field; return WorkoutRealmSetter.readInstant(ref, "created") }
        set(value) { val ref = managedObject; if (ref == null) field = value else WorkoutRealmSetter.writeTransport(ref, "created", value, 0, 0, 0, 0) }

    /**
     * managedObject is still null here, so the id lands in the backing field, not in any row.
     */
    constructor(id: String) {
        this.id = id
    }

    constructor() {
    }

    /**
     * Swapping the reference changes every property's source at once. Passing null returns the
     * object to whatever its backing fields held.
     */
    override fun setObjectRef(ref: ObjectRef?) {
        managedObject = ref
    }

    override fun getObjectRef(): ObjectRef? {
        return managedObject
    }

    /**
     * Looks up the property metadata by stored column name on each call. Values are treated as
     * primitive String entries.
     */
    private fun dictionary(ref: ObjectRef, name: String): RealmDictionary<String?> =
        ManagedCollections.managedDictionary(ref, ref.metadata.getProperty(name), String::class, ElementKind.PRIMITIVE, false)

    // Replaces the content of a stored collection; unmanaged model objects are copied in.
    private fun <T> replace(target: MutableList<T>, items: List<T>) {
        // If target and items are the same list, clearing first would empty the source and lose
        // every element, so the method returns early.
        if (target === items) return
        // The snapshot is taken before clearing, so the added elements cannot change if items
        // reads through to target.
        val copy = items.toList()
        target.clear()
        target.addAll(copy)
    }

    private fun <V> replace(target: MutableMap<String, V>, items: Map<String, V>) {
        // Same identity guard and snapshot order as the list version, applied to map entries.
        if (target === items) return
        val copy = items.toMap()
        target.clear()
        target.putAll(copy)
    }

    /**
     * Returns a new map with null values replaced by "". For example, {"en" to null} becomes {"en"
     * to ""}.
     */
    fun getNonNullNameDictionary() = _nameDictionary.mapValues { it.value ?: "" }

    /**
     * Clears and refills the dictionary, then derives cachedName from the null-free view. Entries
     * stored as null are seen by pickLocalized as "". If pickLocalized returns null, cachedName
     * becomes "Unknown".
     */
    fun setNames(names: Map<String, String?>) {
        _nameDictionary.clear()
        _nameDictionary.putAll(names)
        cachedName = pickLocalized(getNonNullNameDictionary()) ?: "Unknown"
    }

    /**
     * Same clear-then-fill order as setNames, but no cached field is updated.
     */
    fun setInstructions(instructions: Map<String, String?>) {
        _instructionsDictionary.clear()
        _instructionsDictionary.putAll(instructions)
    }

    // Unknown or missing category names yield null.
    fun getCategory(): ExerciseCategory? =
        runCatching { ExerciseCategory.valueOf(categoryName ?: "") }.getOrNull()

    /**
     * A null category is stored as "", not null. getCategory then returns null because valueOf("")
     * throws inside runCatching, so the round trip still yields null.
     */
    fun setCategory(category: ExerciseCategory?) {
        categoryName = category?.name ?: ""
    }

    /**
     * One entry per config, in the list's order, duplicates kept.
     */
    override fun cellTypes() = cellTypeConfigs.map { it.cellTypeEnum }

    // Only valid objects are compared, so reading the id cannot fail.
    override fun equals(other: Any?): Boolean {
        // If either side is not valid, the result is false, even for an object compared with
        // itself. Two valid objects with the same id are equal regardless of their other fields.
        if (other is ExerciseRealm && ObjectState.isValid(this) && ObjectState.isValid(other)) {
            return id == other.id
        }
        return false
    }

    /**
     * Derived only from id, so objects that equals accepts always hash alike. Unlike equals, it
     * reads id without checking validity.
     */
    override fun hashCode(): Int = id.hashCode() + 527

    companion object : ObjectCompanion {
        /**
         * Stored class name. It is used both by getClassName and in the ClassInfo built by
         * getSchema.
         */
        const val CLASS_NAME = "Exercise"

        /**
         * Keys are stored column names, so renamed properties appear under their column names,
         * e.g. "category" for categoryName. For collections the class is the element type, e.g.
         * String for both dictionaries. The computed setGroups has no entry.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<ExerciseRealm, *>>> = mapOf(
            "id" to (String::class to ExerciseRealm::id),
            "cachedName" to (String::class to ExerciseRealm::cachedName),
            "nameDictionary" to (String::class to ExerciseRealm::_nameDictionary),
            "isGlobal" to (Boolean::class to ExerciseRealm::isGlobal),
            "isHidden" to (Boolean::class to ExerciseRealm::isHidden),
            "isSkeleton" to (Boolean::class to ExerciseRealm::isSkeleton),
            "cellTypeConfigs" to (CellTypeConfig::class to ExerciseRealm::cellTypeConfigs),
            "tags" to (TagRealm::class to ExerciseRealm::tags),
            "category" to (String::class to ExerciseRealm::categoryName),
            "instructionsDictionary" to (String::class to ExerciseRealm::_instructionsDictionary),
            "prompts" to (String::class to ExerciseRealm::prompts),
            "media" to (Media::class to ExerciseRealm::media),
            "originLink" to (String::class to ExerciseRealm::originLink),
            "lastAddedDate" to (RealmInstant::class to ExerciseRealm::_lastAddedDate),
            "lastPerformed" to (RealmInstant::class to ExerciseRealm::_lastPerformed),
            "performedCount" to (Int::class to ExerciseRealm::performedCount),
            "setGroupMetric" to (String::class to ExerciseRealm::setGroupMetricName),
            "lastChanged" to (RealmInstant::class to ExerciseRealm::_lastChanged),
            "lastChangedOnServer" to (RealmInstant::class to ExerciseRealm::_lastChangedOnServer),
            "created" to (RealmInstant::class to ExerciseRealm::_created)
        )

        override fun getClassName(): String = CLASS_NAME

        override fun getKClass(): KClass<*> = ExerciseRealm::class

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<ExerciseRealm, *>>> = FIELDS

        override fun getClassKind(): ObjectKind = ObjectKind.STANDARD

        /**
         * Must stay in step with the "id" primary key named in ClassInfo and the id flags in
         * getSchema.
         */
        override fun getPrimaryKey(): KMutableProperty1<ExerciseRealm, String> = ExerciseRealm::id

        /**
         * Uses the no-argument constructor, so the object starts detached with default field
         * values.
         */
        override fun newInstance(): Any = ExerciseRealm()

        /**
         * Builds a new schema on every call from shared type shorthands.
         */
        override fun getSchema(): ClassSchema {
            val string = PropertyType.RLM_PROPERTY_TYPE_STRING
            val bool = PropertyType.RLM_PROPERTY_TYPE_BOOL
            val timestamp = PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            val list = CollectionType.RLM_COLLECTION_TYPE_LIST
            val dictionary = CollectionType.RLM_COLLECTION_TYPE_DICTIONARY
            // A stored name that differs from the property's carries the property name as its
            // public name. "setGroups" is computed from SetGroupRealm's "exercise" link.
            val properties = listOf(
                PropertyInfos.create("id", "", string, single, null, "", false, true, false),
                PropertyInfos.create("cachedName", "", string, single, null, "", true, false, false),
                PropertyInfos.create("nameDictionary", "_nameDictionary", string, dictionary, null, "", true, false, false),
                PropertyInfos.create("isGlobal", "", bool, single, null, "", false, false, false),
                PropertyInfos.create("isHidden", "", bool, single, null, "", false, false, false),
                PropertyInfos.create("isSkeleton", "", bool, single, null, "", false, false, false),
                PropertyInfos.create("cellTypeConfigs", "", objectType, list, CellTypeConfig::class, "", false, false, false),
                PropertyInfos.create("tags", "", objectType, list, TagRealm::class, "", false, false, false),
                PropertyInfos.create("category", "categoryName", string, single, null, "", true, false, false),
                PropertyInfos.create("instructionsDictionary", "_instructionsDictionary", string, dictionary, null, "", true,
                    false, false),
                PropertyInfos.create("prompts", "", string, single, null, "", true, false, false),
                PropertyInfos.create("media", "", objectType, list, Media::class, "", false, false, false),
                PropertyInfos.create("originLink", "", string, single, null, "", true, false, false),
                PropertyInfos.create("lastAddedDate", "_lastAddedDate", timestamp, single, null, "", true, false, false),
                PropertyInfos.create("lastPerformed", "_lastPerformed", timestamp, single, null, "", true, false, false),
                PropertyInfos.create("performedCount", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "", false, false,
                    false),
                PropertyInfos.create("setGroupMetric", "setGroupMetricName", string, single, null, "", true, false, false),
                PropertyInfos.create("lastChanged", "_lastChanged", timestamp, single, null, "", false, false, false),
                PropertyInfos.create("lastChangedOnServer", "_lastChangedOnServer", timestamp, single, null, "", true, false,
                    false),
                PropertyInfos.create("created", "_created", timestamp, single, null, "", true, false, false),
                PropertyInfos.create("setGroups", "", PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS, list,
                    SetGroupRealm::class, "exercise", false, false, false)
            )
            // The primary key column named here must be the one getPrimaryKey returns.
            return ClassSchema(ClassInfo(CLASS_NAME, "id", 20L, 1L, RealmValues.defaultClassKey(), 0), properties)
        }

        /**
         * Derives a category from the cell type configs, not from the stored category column. It
         * returns the first entry in declaration order whose matches accepts the set, or null if
         * none does. Converting to a set drops duplicates and order before matching.
         */
        fun categoryOf(realm: ExerciseRealm): ExerciseCategory? =
            ExerciseCategory.entries.firstOrNull { it.matches(realm.cellTypeConfigs.toSet()) }
    }

}
