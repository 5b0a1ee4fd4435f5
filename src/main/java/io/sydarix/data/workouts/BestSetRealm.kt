/*
 * Holds a record entry's exercise link, record type and set link as plain fields until
 * setObjectRef attaches an ObjectRef. After that, each accessor reads or writes the named column
 * instead. Reads of the two links pass the expected class to readLink and cast the result; writes
 * pass the object as BaseObject. The companion object marks the class EMBEDDED and returns no
 * primary key. The class has no id, and no equals or hashCode is defined here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.workouts

import io.sydarix.data.exercises.ExerciseRealm
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import unnamed.BaseObject
import unnamed.ClassInfo
import unnamed.ClassSchema
import unnamed.CollectionType
import unnamed.ManagedObjectWrapper
import unnamed.ObjectCompanion
import unnamed.ObjectKind
import unnamed.ObjectRef
import unnamed.PersistedObject
import unnamed.PropertyInfos
import unnamed.PropertyType
import unnamed.ManagedCollections as RealmUtil
import unnamed.RealmValues

/**
 * A personal record of a workout: the exercise, the record type (a SelectionContext name) and the set.
 * Embedded in WorkoutRealm's bestSets list, so it has no id of its own.
 */
class BestSetRealm : PersistedObject, ManagedObjectWrapper {
    @JvmField
    var exercise: ExerciseRealm? = null

    /**
     * Declared nullable yet starts non-null. A null given to setPrType is kept in the field or
     * written to the column.
     */
    @JvmField
    var prType: String? = ""

    @JvmField
    var set: CellSetRealm? = null

    /**
     * Null while unmanaged. Once set, the accessors bypass the three fields above.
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

    fun getExercise(): ExerciseRealm? {
        val handle = managedObject ?: return this.exercise
        // readLink gets ExerciseRealm::class so it knows what to return; an empty link comes back
        // as null through the nullable cast.
        return WorkoutRealmSetter.readLink(handle, "exercise", ExerciseRealm::class) as ExerciseRealm?
    }

    fun setExercise(value: ExerciseRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.exercise = value
            return
        }
        // The nullable cast lets null through, which writes an empty link.
        WorkoutRealmSetter.writeLink(handle, "exercise", value as BaseObject?)
    }

    fun getPrType(): String? {
        val handle = managedObject ?: return this.prType
        return WorkoutRealmSetter.readString(handle, "prType")
    }

    fun setPrType(value: String?) {
        val handle = managedObject
        if (handle == null) {
            this.prType = value
            return
        }
        WorkoutRealmSetter.writeString(handle, "prType", value)
    }

    fun getSet(): CellSetRealm? {
        val handle = managedObject ?: return this.set
        // Same as getExercise, with CellSetRealm as the expected class.
        return WorkoutRealmSetter.readLink(handle, "set", CellSetRealm::class) as CellSetRealm?
    }

    fun setSet(value: CellSetRealm?) {
        val handle = managedObject
        if (handle == null) {
            this.set = value
            return
        }
        WorkoutRealmSetter.writeLink(handle, "set", value as BaseObject?)
    }


    override fun toString(): String {
        return RealmUtil.describe(this)
    }

    companion object : ObjectCompanion {
        const val CLASS_NAME = "BestSet"

        @JvmField
        val KCLASS: KClass<BestSetRealm> = BestSetRealm::class

        /**
         * Types each link by its target class, while prType is a plain String.
         */
        @JvmField
        val FIELDS: Map<String, Pair<KClass<*>, KProperty1<BestSetRealm, *>>> = mapOf(
            "exercise" to (ExerciseRealm::class to BestSetRealm::exercise),
            "prType" to (String::class to BestSetRealm::prType),
            "set" to (CellSetRealm::class to BestSetRealm::set)
        )

        /**
         * EMBEDDED matches the null from getPrimaryKey and the blank key name in getSchema.
         */
        @JvmField
        val OBJECT_KIND: ObjectKind = ObjectKind.EMBEDDED

        override fun getClassName(): String {
            return CLASS_NAME
        }

        override fun getKClass(): KClass<*> {
            return KCLASS
        }

        override fun getFields(): Map<String, Pair<KClass<*>, KProperty1<BestSetRealm, *>>> {
            return FIELDS
        }

        override fun getClassKind(): ObjectKind {
            return OBJECT_KIND
        }

        override fun getSchema(): ClassSchema {
            val classKey = RealmValues.defaultClassKey()
            // The key-column argument is blank because this class has no primary key.
            val classInfo = ClassInfo("BestSet", "", 3L, 0L, classKey, 1)
            val single = CollectionType.RLM_COLLECTION_TYPE_NONE
            // exercise and set are RLM_PROPERTY_TYPE_OBJECT entries that also name their target
            // class; prType passes null there as a plain string column.
            val properties = listOf(
                PropertyInfos.create("exercise", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, single, ExerciseRealm::class, "",
                    true, false, false),
                PropertyInfos.create("prType", "", PropertyType.RLM_PROPERTY_TYPE_STRING, single, null, "",
                    false, false, false),
                PropertyInfos.create("set", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, single, CellSetRealm::class, "",
                    true, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun newInstance(): Any {
            // Returns an unmanaged instance with no links.
            return BestSetRealm()
        }


        override fun getPrimaryKey(): KMutableProperty1<BestSetRealm, String>? {
            // Embedded objects have no primary key.
            return null
        }
    }
}
