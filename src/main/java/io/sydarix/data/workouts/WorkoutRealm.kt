/*
 * Models a workout row that can live detached in memory or attached to a Realm database, with
 * every accessor choosing its path by whether `managedObject` is set. When it is null, reads and
 * writes touch the plain backing fields. Once an `ObjectRef` is attached, they go through
 * `WorkoutRealmSetter`, which finds the native column by its schema name and moves values in and
 * out as `realm_value_t` transports over JNI. The companion object gives the runtime the class
 * name, field map, primary key and schema it needs to build the table and create instances.
 * Higher-level operations such as starting, deleting, folder membership and super set cleanup are
 * built on these accessors and bump `lastChanged`. The file-level suppression lets the code reach
 * internal interop members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.workouts

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.query.RealmResults
import io.github.xilinjia.krdb.types.RealmInstant
import io.sydarix.data.folders.FolderRealm
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.AnyCollectionSetter
import unnamed.AnyObjectSetter
import unnamed.AnyPrimitiveSetter
import unnamed.AnyValue
import unnamed.AnyValueTransport
import unnamed.ArgsBuffer
import unnamed.Assertions
import unnamed.BaseObject
import unnamed.BufferFactory
import unnamed.ClassInfo
import unnamed.ClassMetadata
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.CompanionRegistry
import unnamed.Decimal128Value
import unnamed.DictionaryFactory
import unnamed.ElementKind
import unnamed.InstantDates
import unnamed.LinkingObjectsDelegate
import unnamed.ManagedObjectWrapper
import unnamed.ManagedPersistedList
import unnamed.MutableIntValue
import unnamed.ObjectCompanion
import unnamed.ObjectCopier
import unnamed.ObjectIdValue
import unnamed.ObjectKind
import unnamed.ObjectLinks
import unnamed.ObjectRef
import unnamed.ObjectState
import unnamed.PersistedDictionary
import unnamed.PersistedList
import unnamed.PersistedObject
import unnamed.PropertyInfos
import unnamed.PropertyKey
import unnamed.PropertyType
import unnamed.RealmCollections
import unnamed.ManagedCollections as RealmUtil
import unnamed.RealmValues
import unnamed.ManagedResults as ResultsList
import unnamed.SetGroupType
import unnamed.Timestamp
import unnamed.TimestampImpl
import unnamed.UpdatePolicy
import unnamed.UuidValue
import unnamed.UuidValueImpl
import unnamed.ValueConverters
import unnamed.WorkoutStatusEnum

/**
 * The backing fields below are read and written by the accessors only while `managedObject` is
 * null. After a reference is attached, every getter and setter goes to the native row, and the
 * fields are no longer consulted.
 */
class WorkoutRealm : PersistedObject, ManagedObjectWrapper {
    /**
     * Primary key. On a managed object `setId` reaches `isPrimaryKey`, which rejects the write, so
     * the id can only be chosen before the object is attached.
     */
    @JvmField
    var id: String = ""

    /**
     * The values are nullable. `getNonNullNameDictionary` turns nulls into empty strings for
     * callers that need plain strings.
     */
    @JvmField
    var nameDictionary: PersistedDictionary<String?> = DictionaryFactory.emptyDictionary()

    @JvmField
    var notes: PersistedList<String> = RealmCollections.listOf()

    /**
     * Detached copy of the ordered set groups. When managed, `setGroupsList` and `setSetGroups`
     * work on the live native list instead.
     */
    @JvmField
    var setGroups: PersistedList<SetGroupRealm> = RealmCollections.listOf()

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var lastCheckedSet: CellSetRealm? = null

    @JvmField
    var origin: WorkoutRealm? = null

    /**
     * Holds the name of a `SetGroupType`, written by `setLogType` and parsed back by
     * `getEnumLogType` through `valueOf`.
     */
    @JvmField
    var logType: String? = ""

    @JvmField
    var global: Boolean = false

    @JvmField
    var skeleton: Boolean = false

    /**
     * A null value reads as `PRIVATE` through `accessEnum`. Otherwise it must be the name of a
     * `WorkoutStatusEnum` constant.
     */
    @JvmField
    var access: String? = null

    // Templates link to their folder through the folder's "template" list.
    val folders: RealmResults<FolderRealm> by LinkingObjectsDelegate(FolderRealm::class)

    @JvmField
    var startDate: RealmInstant? = null

    @JvmField
    var endDate: RealmInstant? = null

    @JvmField
    var timezoneId: String? = null

    @JvmField
    var hidden: Boolean = false

    @JvmField
    var bodyWeight: Double? = null

    @JvmField
    var bestSets: PersistedList<BestSetRealm> = RealmCollections.listOf()

    @JvmField
    var inProgress: Boolean = false

    @JvmField
    var backup: String? = null

    @JvmField
    var completed: Boolean = false

    @JvmField
    var archived: Boolean = false

    @JvmField
    var reminderMinutesBefore: Int? = null

    /**
     * Defaults to the moment the instance is constructed, converted from `java.util.Date`.
     */
    @JvmField
    var created: RealmInstant? = InstantDates.toInstant(Date())

    /**
     * Starts at the epoch. On the first `updateLastChanged` call, 0 + 1 ms loses to the current
     * time, so the stamp becomes "now".
     */
    @JvmField
    var lastChanged: RealmInstant? = RealmInstant.from(0L, 0)

    @JvmField
    var importedAt: RealmInstant? = null

    @JvmField
    var lastChangedOnServer: RealmInstant? = null

    @JvmField
    var lastChangedOnHealthConnect: RealmInstant? = null

    @JvmField
    var lastCacheChanged: RealmInstant? = null

    /**
     * Native handle of the managed row. Null means the object is detached, and it is the switch
     * every accessor tests first.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    /**
     * No-argument constructor used by the companion's `newInstance`.
     */
    constructor() {}

    /**
     * Goes through `setId`, but on a fresh instance `managedObject` is still null, so this only
     * assigns the backing field.
     */
    constructor(id: String){
        setId(id)
    }

    /**
     * Managed objects return a live list bound to the native "setGroups" column, so edits to it
     * are written to the database. Detached objects return the in-memory field.
     */
    val setGroupsList: PersistedList<SetGroupRealm> get() {
        val handle = managedObject ?: return this.setGroups
        return WorkoutRealmSetter.readList(handle, "setGroups", SetGroupRealm::class)
    }

    fun setCreated(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.created = value
            return
        }
        // `writeTransport` dispatches on the runtime type of the value. The four numeric ids only
        // matter on its `AnyValue` branch. A null value is stored as a native null.
        WorkoutRealmSetter.writeTransport(handle, "created", value, 5, 3, 4, 5)
    }

    fun setStartDate(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.startDate = value
            return
        }
        // Same detached-or-managed pattern as `setCreated`, targeting the "startDate" column.
        WorkoutRealmSetter.writeTransport(handle, "startDate", value, 3, 1, 0, 1)
    }

    fun setEndDate(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.endDate = value
            return
        }
        // Writes "endDate". `startWorkout` passes null here to clear a previous end time.
        WorkoutRealmSetter.writeTransport(handle, "endDate", value, 4, 2, 2, 3)
    }

    fun setImportedAt(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.importedAt = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "importedAt", value, 7, 5, 8, 9)
    }

    fun setLastChanged(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChanged = value
            return
        }
        // Called by `updateLastChanged`, which keeps this value strictly increasing.
        WorkoutRealmSetter.writeTransport(handle, "lastChanged", value, 6, 4, 6, 7)
    }

    fun setLastChangedOnServer(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChangedOnServer = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastChangedOnServer", value, 8, 6, 10, 11)
    }

    fun setLastChangedOnHealthConnect(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastChangedOnHealthConnect = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastChangedOnHealthConnect", value, 9, 7, 12, 13)
    }

    fun setLastCacheChanged(value: RealmInstant?) {
        val handle = managedObject
        if (handle == null) {
            this.lastCacheChanged = value
            return
        }
        WorkoutRealmSetter.writeTransport(handle, "lastCacheChanged", value, 10, 8, 14, 15)
    }

    /**
     * `readInstant` returns null when the native value has the null type. Otherwise it wraps the
     * stored timestamp in `TimestampImpl`.
     */
    fun getCreated(): RealmInstant? {
        val handle = managedObject ?: return this.created
        return WorkoutRealmSetter.readInstant(handle, "created")
    }

    fun getStartDate(): RealmInstant? {
        val handle = managedObject ?: return this.startDate
        return WorkoutRealmSetter.readInstant(handle, "startDate")
    }

    fun getEndDate(): RealmInstant? {
        val handle = managedObject ?: return this.endDate
        return WorkoutRealmSetter.readInstant(handle, "endDate")
    }

    fun getImportedAt(): RealmInstant? {
        val handle = managedObject ?: return this.importedAt
        return WorkoutRealmSetter.readInstant(handle, "importedAt")
    }

    fun getLastChanged(): RealmInstant? {
        val handle = managedObject ?: return this.lastChanged
        return WorkoutRealmSetter.readInstant(handle, "lastChanged")
    }

    fun getLastChangedOnServer(): RealmInstant? {
        val handle = managedObject ?: return this.lastChangedOnServer
        return WorkoutRealmSetter.readInstant(handle, "lastChangedOnServer")
    }

    /**
     * Runtime hook that attaches or detaches the native handle. After this call, every accessor in
     * the class changes which storage it uses.
     */
    override fun setObjectRef(ref: ObjectRef?) {
        managedObject = ref
    }

    override fun getObjectRef(): ObjectRef? {
        return managedObject
    }

    /**
     * Returns a nullable `String` because the managed path through `readString` yields null when
     * the stored value is null, even though the backing field is non-null.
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

    /**
     * Managed objects get a live string list, so additions and removals are persisted directly.
     */
    fun getNotes(): PersistedList<String> {
        val handle = managedObject ?: return this.notes
        return WorkoutRealmSetter.readList(handle, "notes", String::class)
    }

    /**
     * The Kotlin name `imageUrl` maps to the schema column "imageURL". `FIELDS` and `getSchema`
     * use the same column name, so a rename has to change all three places.
     */
    fun getImageUrl(): String? {
        val handle = managedObject ?: return this.imageUrl
        return WorkoutRealmSetter.readString(handle, "imageURL")
    }

    fun setImageUrl(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.imageUrl = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "imageURL", value)
    }

    fun getLogType(): String? {
        val handle = managedObject ?: return this.logType
        return WorkoutRealmSetter.readString(handle, "logType")
    }

    /**
     * Stores the enum's `name` so that `getEnumLogType` can round-trip it with `valueOf`.
     */
    fun setLogType(value: SetGroupType) {
        setLogTypeString(value.name)
    }


    /**
     * Raw string setter. Unlike `setLogType`, it accepts any text or null, and `getEnumLogType`
     * will throw later if the text is not a valid name.
     */
    fun setLogTypeString(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.logType = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "logType", value)
    }

    /**
     * Null maps to `PRIVATE`. Any other string goes to `valueOf`, which throws
     * `IllegalArgumentException` for a name with no matching constant. On managed objects
     * `accessString` is read twice, so two native reads happen.
     */
    val accessEnum: WorkoutStatusEnum get() {
        return if (this.accessString == null) WorkoutStatusEnum.PRIVATE
                else WorkoutStatusEnum.valueOf(this.accessString!!)
    }



    /**
     * Reads the "access" column directly. No enum conversion is done here.
     */
    val accessString: String? get() {
        val handle = managedObject ?: return this.access
        return WorkoutRealmSetter.readString(handle, "access")
    }

    /**
     * The enum overload stores the constant's name through the `String` overload below.
     */
    fun setAccess(value: WorkoutStatusEnum) {
        setAccess(value.name)
    }

    fun setAccess(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.access = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "access", value)
    }

    fun getBackup(): String? {
        val handle = managedObject ?: return this.backup
        return WorkoutRealmSetter.readString(handle, "backup")
    }

    fun setBackup(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.backup = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "backup", value)
    }

    /**
     * The managed path reads the "bodyWeight" column as a double, and a stored null comes back as
     * null.
     */
    fun getBodyWeight(): Double? {
        val handle = managedObject ?: return this.bodyWeight
        return WorkoutRealmSetter.readDouble(handle, "bodyWeight")
    }

    fun setBodyWeight(value: Double?) {
        val handle = managedObject
        if (handle == null) {
            this.bodyWeight = value
            return
        }
        WorkoutRealmSetter.writeDouble(handle, "bodyWeight", value)
    }

    fun getTimezoneId(): String? {
        val handle = managedObject ?: return this.timezoneId
        return WorkoutRealmSetter.readString(handle, "timezoneId")
    }

    fun setTimezoneId(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.timezoneId = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "timezoneId", value)
    }

    /**
     * The column is a 64-bit integer, narrowed here with `toInt`. A value outside the `Int` range
     * wraps instead of failing; for example, 3_000_000_000 reads back as -1_294_967_296.
     */
    fun getReminderMinutesBefore(): Int? {
        val handle = managedObject ?: return this.reminderMinutesBefore
        return WorkoutRealmSetter.readLong(handle, "reminderMinutesBefore")?.toInt()
    }

    /**
     * Widens to `Long` for the native write. Null clears the column.
     */
    fun setReminderMinutesBefore(value: Int?) {
        val handle = managedObject
        if (handle == null) {
            this.reminderMinutesBefore = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "reminderMinutesBefore", value?.toLong())
    }

    /**
     * `readLink` resolves the stored link into a managed `CellSetRealm`. It returns null when the
     * link column is empty.
     */
    fun getLastCheckedSet(): CellSetRealm? {
        val handle = managedObject ?: return this.lastCheckedSet
        return WorkoutRealmSetter.readLink(handle, "lastCheckedSet", CellSetRealm::class) as CellSetRealm?
    }

    /**
     * `writeLink` copies a detached set into the realm before linking it. It rejects a managed set
     * that belongs to a different owner.
     */
    fun setLastCheckedSet(value: CellSetRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.lastCheckedSet = value
            return
        }
        WorkoutRealmSetter.writeLink(handle, "lastCheckedSet", value)
    }

    /**
     * Same link resolution as `getLastCheckedSet`, pointing at another workout row.
     */
    fun getOriginWorkout(): WorkoutRealm? {
        val handle = managedObject ?: return this.origin
        return WorkoutRealmSetter.readLink(handle, "origin", WorkoutRealm::class) as WorkoutRealm?
    }

    fun setOrigin(value: WorkoutRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.origin = value
            return
        }
        WorkoutRealmSetter.writeLink(handle, "origin", value)
    }

    /**
     * Builds the managed dictionary by hand. Like `elementKind`, it treats types without a
     * companion as `REALM_ANY` or `PRIMITIVE`. For object types, however, it decides between
     * embedded and regular objects from the schema metadata of the property's link target, not
     * from the companion's class kind.
     */
    fun getNameDictionary(): PersistedDictionary<String?> {
        val handle = managedObject ?: return this.nameDictionary
        val type = String::class
        val companion = CompanionRegistry.companionOf(type)
        val property = handle.metadata.getProperty("nameDictionary")
        val kind = if (companion == null) {
            if (type == AnyValue::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
        } else {
            val target = handle.owner.schemaMetadata().getClass(property.linkTarget)!!
            if (!target.isEmbedded) ElementKind.REALM_OBJECT else ElementKind.EMBEDDED_OBJECT
        }
        return RealmUtil.managedDictionary(handle, property, type, kind, false)
    }

    /**
     * Clears first and then copies in the entries. The argument must therefore not be a view of
     * this same dictionary; `setCustomName` avoids that by passing a newly built map. Each
     * `getNameDictionary` call fetches the dictionary again when the object is managed.
     */
    fun setNameDictionary(map: Map<String, String>) {
        this.getNameDictionary().clear()
        this.getNameDictionary().putAll(map)
    }

    /**
     * `mapValues` produces a new map, so the result is a detached snapshot in which null names
     * become empty strings.
     */
    fun getNonNullNameDictionary(): Map<String, String> {
        return this.getNameDictionary().mapValues { it.value ?: "" }
    }

    /**
     * Detached objects just swap the field. Managed objects replace the contents of the existing
     * native list in place, leaving the column's list identity unchanged.
     */
    fun setSetGroups(value: PersistedList<SetGroupRealm>) {
        val handle = managedObject
        if (handle == null) {
            this.setGroups = value
            return
        }
        val cache = LinkedHashMap<Any?, Any?>()
        val list = WorkoutRealmSetter.readList(handle, "setGroups", SetGroupRealm::class)
        // If the argument is the same native list, the method returns early. Otherwise `clear`
        // would empty the source before `insertAll` reads it, and the column would end up empty.
        if (value is ManagedPersistedList<*>) {
            if (realmcJNI.realm_equals(list.nativePointer.ptr, value.nativePointer.ptr)) return
        }
        // After `clear`, `count()` is 0, so the new items are inserted from the start in the
        // argument's order. `UpdatePolicy.ALL` is passed for any objects that need copying.
        list.clear()
        list.listOperator.insertAll(list.count(), value, UpdatePolicy.ALL, cache)
    }

    fun getBestSets(): PersistedList<BestSetRealm> {
        val handle = managedObject ?: return this.bestSets
        return WorkoutRealmSetter.readList(handle, "bestSets", BestSetRealm::class)
    }

    /**
     * The managed path reads the "isArchived" column. The `!!` throws if the native value comes
     * back null.
     */
    fun isArchived(): Boolean {
        val handle = managedObject ?: return this.archived
        return WorkoutRealmSetter.readBoolean(handle, "isArchived")!!
    }

    fun isCompleted(): Boolean {
        val handle = managedObject ?: return this.completed
        return WorkoutRealmSetter.readBoolean(handle, "isCompleted")!!
    }

    fun isGlobal(): Boolean {
        val handle = managedObject ?: return this.global
        return WorkoutRealmSetter.readBoolean(handle, "isGlobal")!!
    }

    fun isHidden(): Boolean {
        val handle = managedObject ?: return this.hidden
        return WorkoutRealmSetter.readBoolean(handle, "isHidden")!!
    }

    fun isInProgress(): Boolean {
        val handle = managedObject ?: return this.inProgress
        return WorkoutRealmSetter.readBoolean(handle, "inProgress")!!
    }

    fun isSkeleton(): Boolean {
        val handle = managedObject ?: return this.skeleton
        return WorkoutRealmSetter.readBoolean(handle, "isSkeleton")!!
    }

    /**
     * Writes the "isArchived" column. The Kotlin field name `archived` differs from the schema
     * name.
     */
    fun setArchived(archived: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.archived = archived
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isArchived", archived)
    }

    fun setCompleted(completed: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.completed = completed
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isCompleted", completed)
    }

    fun setGlobal(global: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.global = global
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isGlobal", global)
    }

    fun setHidden(hidden: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.hidden = hidden
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isHidden", hidden)
    }

    fun setInProgress(inProgress: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.inProgress = inProgress
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "inProgress", inProgress)
    }

    fun setSkeleton(skeleton: Boolean) {
        val handle = managedObject
        if (handle == null) {
            this.skeleton = skeleton
            return
        }
        WorkoutRealmSetter.writeBoolean(handle, "isSkeleton", skeleton)
    }

    /**
     * Considers only visible groups and counts a missing super set index as -1; with no visible
     * groups the result is also -1. Example: visible indexes [0, null, 2] give max(0, -1, 2) = 2.
     */
    val maxSuperSetIndex: Int get() {
        return this.setGroupsList.asSequence().filter { !it.isHidden() }
            .maxOfOrNull { it.getSuperSetIndex() ?: -1 } ?: -1
    }

    /**
     * Both branches return the groups that have an exercise. Managed objects push the filter into
     * a Realm query on the live list, while detached ones filter in memory.
     */
    val namedSetGroups: List<SetGroupRealm> get() {
        return if (ObjectState.isManaged(this))
            RealmCollections.query(this.setGroupsList, "exercise != nil").find()
        else
            this.setGroupsList.filter { it.getExercise() != null }
    }

    /**
     * Templates always give false. Otherwise the method returns false as soon as any set in a
     * named group is not completed, and true if every set is completed or there are no sets.
     * Example: groups [done, done] and [] give true; [done, not done] gives false.
     */
    fun hasNoCompletedSets(): Boolean {
        if (this.getEnumLogType() == SetGroupType.TEMPLATE) {
            return false
        }
        for (setGroup in this.namedSetGroups) {
            val sets = setGroup.getCellSets().toList()
            if (sets.isEmpty()) {
                continue
            }
            for (set in sets) {
                if (!set.isCompleted()) {
                    return false
                }
            }
        }
        return true
    }

    // Drops the super set of the given index when only one visible set group is left in it.
    fun clearSuperSetIfSingle(superSetIndex: Int?) {
        // A null index means the group was not in a super set, so there is nothing to check.
        if (superSetIndex != null) {
            // Selects the visible groups still sharing this index. Example: if groups A and B
            // shared index 3 and B is now hidden, only A matches, and its index is set to null.
            val results = RealmCollections.query(
                this.setGroupsList,
                "isHidden == \$0 AND superSetIndex == \$1",
                false,
                superSetIndex
            ).find()
            // The results are cast to the managed results type so the matched item count can be
            // read.
            if ((results as ResultsList<*>).items.size == 1) {
                results.first().setSuperSetIndex(null)
            }
        }
    }

    /**
     * Only the first linking folder is considered. Global templates and global folders are refused
     * through `Assertions.fail`. The folder's `_lastChanged` is touched only when the removal
     * actually took an entry out of its "template" list.
     */
    fun removeFromFolder() {
        if (ObjectState.isManaged(this)) {
            val folder = this.folders.firstOrNull()
            if (folder != null) {
                if (this.isGlobal()) {
                    Assertions.fail("Cannot edit global template")
                } else if (folder.isGlobal) {
                    Assertions.fail("Cannot remove template from global folder")
                } else {
                    if (folder.template.remove(this)) {
                        folder._lastChanged = InstantDates.toInstant(Date())
                    }
                }
            }
        } else {
            Assertions.fail("Must be managed by realm")
        }
    }

    /**
     * A template may belong to at most one folder. It is inserted at position 0, so it appears
     * first in that folder's "template" list, and the folder's change stamp is updated.
     */
    fun addToFolder(folder: FolderRealm) {
        if (ObjectState.isManaged(this)) {
            if (this.folders.firstOrNull() == null) {
                if (folder.isGlobal) {
                    Assertions.fail("Cannot add template to global folder")
                } else if (this.isGlobal()) {
                    Assertions.fail("Cannot edit global template")
                } else {
                    folder.template.add(0, this)
                    folder._lastChanged = InstantDates.toInstant(Date())
                }
            }
            else{
                Assertions.fail("Cannot add template to multiple folders")
            }
        } else {
            Assertions.fail("Must be managed by realm")
        }
    }

    /**
     * A soft delete: set groups are detached, the folder link is removed, and the row is hidden
     * rather than deleted. It must run on a managed object, because `removeFromFolder` fails
     * otherwise.
     */
    fun deleteWorkout() {
        // The loop runs over a copied set rather than the live list, so changes that
        // `removeFromWorkout` makes to the list do not affect the iteration.
        this.setGroupsList.toSet().forEach {
            it.removeFromWorkout()
        }
        this.removeFromFolder()
        this.setHidden(true)
        this.setInProgress(false)
        this.updateLastChanged()
    }

    /**
     * Marks a new run: the start time becomes now, any previous end time is cleared, and the
     * workout is flagged as in progress before the change stamp is bumped.
     */
    fun startWorkout() {
        this.setStartDateTime(Date())
        this.setEndDate(null)
        this.setInProgress(true)
        this.updateLastChanged()
    }

    /**
     * Keeps `lastChanged` strictly increasing even if the clock is behind the stored value.
     * Example: stored 1000 ms with the clock at 990 ms gives max(990, 1001) = 1001. It requires
     * `lastChanged` to be non-null, because `getLastChangedDate` uses `!!`.
     */
    fun updateLastChanged() {
        this.setLastChanged(InstantDates.toInstant(Date(maxOf(System.currentTimeMillis(), this.getLastChangedDate().time + 1))))
    }

    /**
     * Throws if `lastChanged` is null, for example after `setLastChanged(null)`.
     */
    fun getLastChangedDate(): Date {
        return InstantDates.toDate(this.getLastChanged()!!)
    }

    /**
     * `java.util.Date` view over `endDate`. A null on either side maps to null on the other.
     */
    var endDateTime: Date?
        get() {
            val endDate = this.getEndDate()
            if (endDate != null) {
                return InstantDates.toDate(endDate)
            }
            return null
        }
        set(value) {
            this.setEndDate(if (value != null) InstantDates.toInstant(value) else null)
        }

    /**
     * `Date` counterpart of `setStartDate`. A null clears the stored start time.
     */
    fun setStartDateTime(value: Date?) {
        this.setStartDate(if (value != null) InstantDates.toInstant(value) else null)
    }

    /**
     * Adds or overwrites the "custom" key while keeping the other entries. The map is built before
     * `setNameDictionary` clears the stored one.
     */
    fun setCustomName(value: String) {
        this.setNameDictionary(this.getNonNullNameDictionary() + ("custom" to value))
    }

    /**
     * Throws if the stored log type is null, or if it is not the name of a `SetGroupType`
     * constant.
     */
    fun getEnumLogType(): SetGroupType {
        return SetGroupType.valueOf(this.getLogType()!!)
    }

    /**
     * Compares by id, but only when `ObjectState.isValid` holds for both objects. Otherwise the
     * result is false, even when an object is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WorkoutRealm && ObjectState.isValid(this) && ObjectState.isValid(other))
            this.getId() == other.getId()
        else
            false
    }

    /**
     * Derived from the id, so objects that `equals` treats as equal share a hash. The constant
     * adds 527. The `!!` throws if the id reads back as null.
     */
    override fun hashCode(): Int {
        return this.getId()!!.hashCode() + 17 * 31
    }

    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    /**
     * Metadata that the runtime queries to map this class to its "Workout" table and to create
     * detached instances.
     */
    companion object : ObjectCompanion {
        const val CLASS_NAME = "Workout"

        @JvmField
        val KCLASS: KClass<WorkoutRealm> = WorkoutRealm::class

        /**
         * Keys are schema column names, which differ from the Kotlin property names for "imageURL"
         * and the "is…" booleans. The `KClass` is the element or value type, not the collection
         * type. The entries are the same 29 names, in the same order, as the list in `getSchema`,
         * so the two must be kept in sync.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<WorkoutRealm, *>>> = mapOf(
            "id" to (String::class to WorkoutRealm::id),
            "nameDictionary" to (String::class to WorkoutRealm::nameDictionary),
            "notes" to (String::class to WorkoutRealm::notes),
            "setGroups" to (SetGroupRealm::class to WorkoutRealm::setGroups),
            "imageURL" to (String::class to WorkoutRealm::imageUrl),
            "lastCheckedSet" to (CellSetRealm::class to WorkoutRealm::lastCheckedSet),
            "origin" to (WorkoutRealm::class to WorkoutRealm::origin),
            "logType" to (String::class to WorkoutRealm::logType),
            "isGlobal" to (Boolean::class to WorkoutRealm::global),
            "isSkeleton" to (Boolean::class to WorkoutRealm::skeleton),
            "access" to (String::class to WorkoutRealm::access),
            "folders" to (FolderRealm::class to WorkoutRealm::folders),
            "startDate" to (RealmInstant::class to WorkoutRealm::startDate),
            "endDate" to (RealmInstant::class to WorkoutRealm::endDate),
            "timezoneId" to (String::class to WorkoutRealm::timezoneId),
            "isHidden" to (Boolean::class to WorkoutRealm::hidden),
            "bodyWeight" to (Double::class to WorkoutRealm::bodyWeight),
            "bestSets" to (BestSetRealm::class to WorkoutRealm::bestSets),
            "inProgress" to (Boolean::class to WorkoutRealm::inProgress),
            "backup" to (String::class to WorkoutRealm::backup),
            "isCompleted" to (Boolean::class to WorkoutRealm::completed),
            "isArchived" to (Boolean::class to WorkoutRealm::archived),
            "reminderMinutesBefore" to (Int::class to WorkoutRealm::reminderMinutesBefore),
            "created" to (RealmInstant::class to WorkoutRealm::created),
            "lastChanged" to (RealmInstant::class to WorkoutRealm::lastChanged),
            "importedAt" to (RealmInstant::class to WorkoutRealm::importedAt),
            "lastChangedOnServer" to (RealmInstant::class to WorkoutRealm::lastChangedOnServer),
            "lastChangedOnHealthConnect" to (RealmInstant::class to WorkoutRealm::lastChangedOnHealthConnect),
            "lastCacheChanged" to (RealmInstant::class to WorkoutRealm::lastCacheChanged)
        )

        /**
         * The `id` property doubles as primary key. `isPrimaryKey` blocks managed writes to this
         * column.
         */
        @JvmField
        val PRIMARY_KEY: KMutableProperty1<WorkoutRealm, String> = WorkoutRealm::id

        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.STANDARD

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<WorkoutRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        /**
         * Builds the table definition property by property. The schema names here must match the
         * strings the accessors pass to `WorkoutRealmSetter`, or `metadata.getProperty` will not
         * find them at runtime.
         */
        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            val classInfo = ClassInfo("Workout", "id", 29L, 0L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            val list = CollectionType.RLM_COLLECTION_TYPE_LIST
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val boolType = PropertyType.RLM_PROPERTY_TYPE_BOOL
            val timestampType = PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
            // The "folders" entry is a linking-objects property computed from `FolderRealm`'s
            // "template" list, which is exactly the list that `addToFolder` and `removeFromFolder`
            // edit.
            val properties = listOf(
                PropertyInfos.create("id", "", stringType, single, null, "", false, true, false),
                PropertyInfos.create("nameDictionary", "_nameDictionary", stringType,
                    CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false),
                PropertyInfos.create("notes", "", stringType, list, null, "", false, false, false),
                PropertyInfos.create("setGroups", "", objectType, list, SetGroupRealm::class, "", false, false, false),
                PropertyInfos.create("imageURL", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("lastCheckedSet", "", objectType, single, CellSetRealm::class, "", true, false, false),
                PropertyInfos.create("origin", "", objectType, single, WorkoutRealm::class, "", true, false, false),
                PropertyInfos.create("logType", "logTypeString", stringType, single, null, "", false, false, false),
                PropertyInfos.create("isGlobal", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("isSkeleton", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("access", "accessString", stringType, single, null, "", true, false, false),
                PropertyInfos.create("folders", "", PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS, list,
                    FolderRealm::class, "template", false, false, false),
                PropertyInfos.create("startDate", "_startDate", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("endDate", "_endDate", timestampType, single, null, "", true, false, true),
                PropertyInfos.create("timezoneId", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("isHidden", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("bodyWeight", "", PropertyType.RLM_PROPERTY_TYPE_DOUBLE, single, null, "", true,
                    false, false),
                PropertyInfos.create("bestSets", "", objectType, list, BestSetRealm::class, "", false, false, false),
                PropertyInfos.create("inProgress", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("backup", "", stringType, single, null, "", true, false, false),
                PropertyInfos.create("isCompleted", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("isArchived", "", boolType, single, null, "", false, false, false),
                PropertyInfos.create("reminderMinutesBefore", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "",
                    true, false, false),
                PropertyInfos.create("created", "_created", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("lastChanged", "_lastChanged", timestampType, single, null, "", false, false,
                    false),
                PropertyInfos.create("importedAt", "_importedAt", timestampType, single, null, "", true, false, false),
                PropertyInfos.create("lastChangedOnServer", "_lastChangedOnServer", timestampType, single, null, "",
                    true, false, false),
                PropertyInfos.create("lastChangedOnHealthConnect", "_lastChangedOnHealthConnect", timestampType,
                    single, null, "", true, false, false),
                PropertyInfos.create("lastCacheChanged", "_lastCacheChanged", timestampType, single, null, "", true,
                    false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        /**
         * Returns a detached instance with default field values. The runtime attaches the native
         * handle afterwards through `setObjectRef`.
         */
        override fun newInstance(): Any {
            return WorkoutRealm()
        }

        override fun getPrimaryKey(): KMutableProperty1<WorkoutRealm, String> {
            return PRIMARY_KEY
        }
    }
}

/**
 * Stateless bridge between the Kotlin accessors and the native object. Each write validates the
 * handle, resolves the column key by schema name, refuses the primary key, builds a transport and
 * stores it. Each read fetches the raw value and maps the native null type to Kotlin null.
 */
internal object WorkoutRealmSetter {

    /**
     * Every write path in this object ends here, passing the column key and the prepared transport
     * to the native setter.
     */
    private fun setValue(pointer: LongPointerWrapper<*>, key: Long, transport: realm_value_t) {
        realmcJNI.realm_set_value(pointer.ptr, key, transport.a, transport, false)
    }

    // Reports a write to the primary key column; true means the write must not happen.
    private fun isPrimaryKey(ref: ObjectRef, metadata: ClassMetadata, key: Long): Boolean {
        // The column key is compared with the class's primary key property, if the class has one.
        // A match raises `illegalArgument` naming the class and property.
        val primaryKeyProperty = metadata.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.key) else null
        if (primaryKey != null && PropertyKey.matches(key, primaryKey)) {
            val property = metadata.getPropertyByKey(primaryKey.key)!!
            Assertions.illegalArgument("Cannot update primary key property '${ref.className}.${property.name}'")
            return true
        }
        return false
    }

    // Writes a value of any transport type; the ids pick the setters used for mixed values.
    fun writeTransport(
        ref: ObjectRef,
        name: String,
        value: Any?,
        primitiveSetterId: Byte,
        objectSetterId: Byte,
        listSetterId: Byte,
        dictionarySetterId: Byte
    ) {
        // The handle is validated before the column key is looked up, so a stale object fails
        // before any native write is attempted.
        val converters = ValueConverters.DEFAULT
        val metadata = ref.metadata
        val pointer = ref.pointer
        ref.checkValid()
        val key = metadata.getProperty(name).key
        if (isPrimaryKey(ref, metadata, key)) return
        val cache = LinkedHashMap<Any?, Any?>()
        // `er` allocates the transport values for this write and is closed after the dispatch
        // below.
        val er = ArgsBuffer(28.toByte())
        // Dispatches on the runtime type. `MutableIntValue` is stored as a long, while object ids
        // and UUIDs are converted from their raw bytes. An `AnyValue` is handed to
        // `AnyValueTransport` together with setters built from the four ids, and it picks the
        // matching one.
        when (value) {
            null -> setValue(pointer, key, er.nullValue())
            is String -> setValue(pointer, key, er.stringValue(value))
            is ByteArray -> setValue(pointer, key, er.bytesValue(value))
            is Long -> setValue(pointer, key, er.longValue(value))
            is Boolean -> setValue(pointer, key, er.booleanValue(value))
            is Timestamp -> setValue(pointer, key, er.timestampValue(value))
            is Float -> setValue(pointer, key, er.floatValue(value))
            is Double -> setValue(pointer, key, er.doubleValue(value))
            is Decimal128Value -> setValue(pointer, key, er.decimalValue(value))
            is ObjectIdValue -> setValue(pointer, key, converters.objectIdValue(value.toBytes()))
            is UuidValue -> setValue(pointer, key, converters.uuidValue((value as UuidValueImpl).bytes))
            is ObjectRef -> setValue(pointer, key, er.objectValue(value))
            is MutableIntValue -> setValue(pointer, key, er.longValue(value.get()))
            is AnyValue -> AnyValueTransport.write(
                er,
                value,
                AnyPrimitiveSetter(ref, key, primitiveSetterId),
                AnyObjectSetter(ref, key, cache, objectSetterId),
                AnyCollectionSetter(ref, key, value, cache, listSetterId),
                AnyCollectionSetter(ref, key, value, cache, dictionarySetterId)
            )
            else -> {
                // Any other type is rejected and nothing is written.
                Assertions.illegalArgument("Unsupported value for transport: $value")
                return
            }
        }
        er.close()
    }

    /**
     * A null argument clears the column through a null transport. Any other value is stored as a
     * string.
     */
    fun writeString(ref: ObjectRef, name: String, value: String?) {
        val pointer = ref.pointer
        val metadata = ref.metadata
        ref.checkValid()
        val key = metadata.getProperty(name).key
        if (isPrimaryKey(ref, metadata, key)) return
        val er = BufferFactory.create()
        val v = if (value == null) er.nullValue() else er.stringValue(value)
        setValue(pointer, key, v)
        er.close()
    }

    /**
     * Booleans are not nullable here, so a value is always written.
     */
    fun writeBoolean(ref: ObjectRef, name: String, value: Boolean) {
        val metadata = ref.metadata
        val pointer = ref.pointer
        ref.checkValid()
        val key = metadata.getProperty(name).key
        if (isPrimaryKey(ref, metadata, key)) return
        val er = BufferFactory.create()
        setValue(pointer, key, er.booleanValue(value))
        er.close()
    }

    fun writeDouble(ref: ObjectRef, name: String, value: Double?) {
        val metadata = ref.metadata
        val pointer = ref.pointer
        ref.checkValid()
        val key = metadata.getProperty(name).key
        if (isPrimaryKey(ref, metadata, key)) return
        val er = BufferFactory.create()
        val v = if (value == null) er.nullValue() else er.doubleValue(value)
        setValue(pointer, key, v)
        er.close()
    }

    /**
     * Used for `Int` columns too: `setReminderMinutesBefore` widens its value to `Long` before
     * calling this.
     */
    fun writeLong(ref: ObjectRef, name: String, value: Long?) {
        val metadata = ref.metadata
        val pointer = ref.pointer
        ref.checkValid()
        val key = metadata.getProperty(name).key
        if (isPrimaryKey(ref, metadata, key)) return
        val er = BufferFactory.create()
        val v = if (value == null) er.nullValue() else er.longValue(value)
        setValue(pointer, key, v)
        er.close()
    }

    // Unmanaged targets are copied into the realm before they are linked.
    fun writeLink(ref: ObjectRef, name: String, value: BaseObject?) {
        var target: BaseObject? = value
        val cache = LinkedHashMap<Any?, Any?>()
        ref.checkValid()
        val key = ref.metadata.getProperty(name).key
        ref.checkValid()
        val mediator = ref.mediator
        val owner = ref.owner
        if (value != null) {
            // Every link target is cast to `ManagedObjectWrapper` to read its handle. A null
            // handle means the target is detached.
            val valueRef = (value as ManagedObjectWrapper).getObjectRef()
            if (valueRef != null) {
                // A managed target must come from the same owner as this row. Otherwise the link
                // is refused and the column is left unchanged.
                if (valueRef.owner != owner) {
                    Assertions.illegalArgument("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    return
                }
            } else {
                // Detached targets are inserted first with `UpdatePolicy.ALL`, and the managed
                // copy is what gets linked.
                target = ObjectCopier.copyToRealm(mediator, owner.realmPointer(), value, UpdatePolicy.ALL, cache)
            }
        }
        // A null value reaches this point with a null target, so the column is set to an empty
        // link.
        val targetRef = if (target != null) (target as ManagedObjectWrapper).getObjectRef() else null
        val er = ArgsBuffer(28.toByte())
        setValue(ref.pointer, key, er.objectValue(targetRef))
        er.close()
    }

    /**
     * Returns null when the column holds a native null. Otherwise it extracts the string payload
     * from the transport.
     */
    fun readString(ref: ObjectRef, name: String): String? {
        val v = readRaw(ref, name) ?: return null
        return realmcJNI.realm_value_t_string_get(v.a, v)
    }

    fun readBoolean(ref: ObjectRef, name: String): Boolean? {
        val v = readRaw(ref, name) ?: return null
        return realmcJNI.realm_value_t__boolean_get(v.a, v)
    }

    fun readDouble(ref: ObjectRef, name: String): Double? {
        val v = readRaw(ref, name) ?: return null
        return realmcJNI.realm_value_t_dnum_get(v.a, v)
    }

    fun readLong(ref: ObjectRef, name: String): Long? {
        val v = readRaw(ref, name) ?: return null
        return realmcJNI.realm_value_t_integer_get(v.a, v)
    }

    fun readInstant(ref: ObjectRef, name: String): RealmInstant? {
        val v = readRaw(ref, name) ?: return null
        return TimestampImpl(RealmValues.timestampOf(v))
    }

    /**
     * Reads the column once to test for the null type, which is the same check `readRaw` uses, and
     * then reads it again to resolve the link into a managed object of the requested type.
     */
    fun readLink(ref: ObjectRef, name: String, type: KClass<*>): ManagedObjectWrapper? {
        val pointer = ref.pointer
        ref.checkValid()
        val key = ref.metadata.getProperty(name).key
        val v = realm_value_t()
        realmcJNI.realm_get_value(pointer.ptr, key, v.a, v)
        if (realmcJNI.realm_value_t_type_get(v.a, v) == 0) {
            return null
        }
        val link = realm_value_t()
        realmcJNI.realm_get_value(pointer.ptr, key, link.a, link)
        return ObjectLinks.resolve(RealmValues.linkOf(link), type, ref.mediator, ref.owner)
    }

    /**
     * Types without a registered companion are primitives, except `AnyValue`. Types with one are
     * objects, embedded or regular according to the companion's class kind.
     */
    fun elementKind(type: KClass<*>): ElementKind {
        val companion = CompanionRegistry.companionOf(type)
        return if (companion == null) {
            if (type == AnyValue::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
        } else {
            if (companion.getClassKind() == ObjectKind.EMBEDDED) ElementKind.EMBEDDED_OBJECT else ElementKind.REALM_OBJECT
        }
    }

    /**
     * Returns a live list bound to the column, so callers such as `setSetGroups` and `getNotes`
     * read and write the database directly.
     */
    fun <T : Any> readList(ref: ObjectRef, name: String, type: KClass<T>): ManagedPersistedList<T> {
        val kind = elementKind(type)
        return RealmUtil.managedList(ref, ref.metadata.getProperty(name), type, kind, false, false)
    }

    /**
     * Shared by the scalar readers. A transport whose type is 0 is treated as a stored null and
     * reported as null.
     */
    private fun readRaw(ref: ObjectRef, name: String): realm_value_t? {
        val d = ref.metadata.getProperty(name).key
        val v = realm_value_t()
        realmcJNI.realm_get_value(ref.pointer.ptr, d, v.a, v)
        val isNull = realmcJNI.realm_value_t_type_get(v.a, v) == 0
        return if (isNull) null else v
    }
}
