/*
 * Holds a warm-up step's id, percentage and reps in plain fields until setObjectRef attaches an
 * ObjectRef. From then on, each getter and setter reads or writes the named column through
 * WorkoutRealmSetter instead. The column strings in the accessors, the FIELDS keys and the names
 * in getSchema must agree. The companion object gives the store the class name, key property, kind
 * and schema, and makes empty instances. equals and hashCode compare by id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.warmupFormula

import unnamed.ColumnAccess as WorkoutRealmSetter
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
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
 * One step of the warm-up: reps at a percentage of the working weight.
 */
class WarmUpFormulaRealm : PersistedObject, ManagedObjectWrapper {
    /**
     * Primary key, per PRIMARY_KEY and getSchema. With no id constructor, callers must call setId
     * before equality or hashing mean anything.
     */
    @JvmField
    var id: String = ""

    @JvmField
    var percentage: Int = 0

    @JvmField
    var reps: Int = 0

    /**
     * Null while unmanaged. After setObjectRef, the plain fields above are no longer read or
     * written by the accessors.
     */
    @JvmField
    var managedObject: ObjectRef? = null

    constructor() {}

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

    fun getPercentage(): Int {
        val handle = managedObject ?: return this.percentage
        // The !! throws if the column reads null, and toInt keeps only the low 32 bits of the
        // stored long.
        return WorkoutRealmSetter.readLong(handle, "percentage")!!.toInt()
    }

    fun setPercentage(value: Int) {
        val handle = managedObject
        if (handle == null) {
            this.percentage = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "percentage", value.toLong())
    }

    fun getReps(): Int {
        val handle = managedObject ?: return this.reps
        // Reads like getPercentage, with the same null and narrowing behaviour.
        return WorkoutRealmSetter.readLong(handle, "reps")!!.toInt()
    }

    fun setReps(value: Int) {
        val handle = managedObject
        if (handle == null) {
            this.reps = value
            return
        }
        WorkoutRealmSetter.writeLong(handle, "reps", value.toLong())
    }


    override fun equals(other: Any?): Boolean {
        // Requires both objects to be valid and to have equal ids. An invalid object never equals
        // anything, itself included.
        return if (other is WarmUpFormulaRealm && ObjectState.isValid(this) && ObjectState.isValid(other))
            this.getId() == other.getId()
        else
            false
    }

    override fun hashCode(): Int {
        // Adds 527 (17 * 31) to the id's hash, so id "a" gives 624. The !! throws on a null
        // managed id.
        return this.getId()!!.hashCode() + 17 * 31
    }

    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    companion object : ObjectCompanion {
        /**
         * The stored name drops the Realm suffix. getSchema repeats it as a literal.
         */
        const val CLASS_NAME = "WarmUpFormula"

        @JvmField
        val KCLASS: KClass<WarmUpFormulaRealm> = WarmUpFormulaRealm::class

        /**
         * Refers to the backing properties rather than the accessors, so reading through these
         * skips the managedObject check.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<WarmUpFormulaRealm, *>>> = mapOf(
            "id" to (String::class to WarmUpFormulaRealm::id),
            "percentage" to (Int::class to WarmUpFormulaRealm::percentage),
            "reps" to (Int::class to WarmUpFormulaRealm::reps)
        )

        @JvmField
        val PRIMARY_KEY: KMutableProperty1<WarmUpFormulaRealm, String> = WarmUpFormulaRealm::id

        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.STANDARD

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<WarmUpFormulaRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            // Names id as the key column, matching PRIMARY_KEY.
            val classInfo = ClassInfo("WarmUpFormula", "id", 3L, 0L, classKey, 0)
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            val properties = listOf(
                PropertyInfos.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "",
                    false, true, false),
                PropertyInfos.create("percentage", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "",
                    false, false, false),
                PropertyInfos.create("reps", "", PropertyType.RLM_PROPERTY_TYPE_INT, single, null, "",
                    false, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun newInstance(): Any {
            // Returns an unmanaged instance with percentage and reps at 0.
            return WarmUpFormulaRealm()
        }


        override fun getPrimaryKey(): KMutableProperty1<WarmUpFormulaRealm, String> {
            return PRIMARY_KEY
        }
    }
}
