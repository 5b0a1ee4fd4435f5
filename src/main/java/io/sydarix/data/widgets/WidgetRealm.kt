/*
 * Defines a persisted Widget object whose eight properties live either in plain Kotlin backing
 * fields or, once a native object reference is attached, in the database through realmcJNI calls.
 * The companion exposes the class name, the property-to-accessor map, the schema and a factory as
 * RealmClassInfo. setRealmReference switches an instance between the two modes. With no reference,
 * every getter and setter touches only the backing field. With one, they read and write native
 * values, call prepareWrite first and refuse to change the primary key property. Parameters is a
 * separate value holder with aliased fields and value-based equality.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.widgets

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant
import unnamed.Alias
import unnamed.ObjectState as AppUtils3
import unnamed.ArgsBuffer
import unnamed.Assertions
import org.mongodb.kbson.BsonDecimal128
import unnamed.CollectionType
import unnamed.AnyCollectionSetter as CollectionVisitor
import unnamed.InstantDates as DateUtils2
import unnamed.RealmValues as InteropValues
import unnamed.ManagedCollections as LazyState
import unnamed.AnyPrimitiveSetter as ListVisitor
import unnamed.AnyValue as ManagedObject
import unnamed.ManagedObjectWrapper
import unnamed.AnyObjectSetter as MapVisitor
import unnamed.AnyObjectSetter as MapVisitorB
import unnamed.NullableDate
import unnamed.ObjectIdValue as ObjectIdWrapper
import unnamed.ObjectRef
import unnamed.ClassSpec as ObjectSchemaInfo
import unnamed.ObjectType
import unnamed.AnyValueTransport as ObjectWriter
import unnamed.PrimaryKey
import unnamed.PropertyFactory
import unnamed.PropertyType
import unnamed.RealmClassImpl
import unnamed.RealmClassInfo
import unnamed.Decimal128Value as RealmDecimal
import unnamed.TimestampImpl as RealmInstantImpl
import unnamed.MutableIntValue as RealmMutableInt
import unnamed.RealmObject
import unnamed.RealmQueryBuilder
import unnamed.ValueConverters as RealmValueConverter
import unnamed.UuidValueImpl as UuidImpl
import unnamed.UuidValue as UuidWrapper

import java.util.Date

class WidgetRealm() : RealmObject, ManagedObjectWrapper {

    /**
     * The companion implements RealmClassInfo so class-level metadata is reachable from
     * WidgetRealm itself without an instance. propertyMap pairs each persisted name with its
     * Kotlin type and property reference, and the three date entries are typed as NullableDate
     * rather than RealmInstant.
     */
    companion object : RealmClassInfo {
        override val realmClass = WidgetRealm::class
        override val className = "Widget"
        override val propertyMap = mapOf(
            "id" to (String::class to WidgetRealm::id),
            "type" to (String::class to WidgetRealm::type),
            "parameters" to (String::class to WidgetRealm::parameters),
            "index" to (Int::class to WidgetRealm::index),
            "isHidden" to (Boolean::class to WidgetRealm::isHidden),
            "lastChanged" to (NullableDate::class to WidgetRealm::lastChanged),
            "lastChangedOnServer" to (NullableDate::class to WidgetRealm::lastChangedOnServer),
            "created" to (NullableDate::class to WidgetRealm::created)
        )
        /**
         * mapper points at id, the same property whose setter checks the class's primary key
         * property before writing.
         */
        override val mapper = WidgetRealm::id
        override val cachePolicy = (ObjectType.STANDARD)

        override fun buildSchema(): RealmClassImpl {
            // The class name and the "id" argument here match className and the id property; the
            // numeric arguments are passed as they stand.
            val schema = ObjectSchemaInfo("Widget", "id", 8L, 0L, InteropValues.invalidClassKey(), 0)
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            // One entry per persisted property, all without a collection type. The second argument
            // is "typeRaw" for type, an underscore-prefixed name for the three dates and empty for
            // the rest. id is the only entry whose second boolean flag is true.
            val properties = listOf(
                PropertyFactory.create("id", "", PropertyType.RLM_PROPERTY_TYPE_STRING, collectionType, null, "", false, true, false),
                PropertyFactory.create("type", "typeRaw", PropertyType.RLM_PROPERTY_TYPE_STRING, collectionType, null, "", true, false, false),
                PropertyFactory.create("parameters", "", PropertyType.RLM_PROPERTY_TYPE_STRING, collectionType, null, "", true, false, false),
                PropertyFactory.create("index", "", PropertyType.RLM_PROPERTY_TYPE_INT, collectionType, null, "", false, false, false),
                PropertyFactory.create("isHidden", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, collectionType, null, "", false, false, false),
                PropertyFactory.create("lastChanged", "_lastChanged", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, collectionType, null, "", false, false, false),
                PropertyFactory.create("lastChangedOnServer", "_lastChangedOnServer", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, collectionType, null, "", true, false, false),
                PropertyFactory.create("created", "_created", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, collectionType, null, "", true, false, false)
            )
            return RealmClassImpl(schema, properties)
        }

        /**
         * Returns a fresh unmanaged instance with every field at its default and no object
         * reference attached.
         */
        override fun createObject(): Any = WidgetRealm()
    }


    /**
     * This runs before any reference can be attached, so the id setter takes the unmanaged branch
     * and only stores the backing field.
     */
    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Plain value holder for three optional settings, each field annotated with an Alias of its
     * own name. Nothing in WidgetRealm builds or reads it, since the parameters property is kept
     * as a String.
     */
    class Parameters(
        @field:Alias("exerciseId") private val exerciseId: String?,
        @field:Alias("chartType") private val chartType: String?,
        @field:Alias("showTrendLine") private val showTrendLine: Boolean?
    ) {

        /**
         * The no-argument form leaves all three fields null.
         */
        constructor() : this(null, null, null)

        fun getExerciseId(): String? {
            return exerciseId
        }

        fun getChartType(): String? {
            return chartType
        }

        fun getShowTrendLine(): Boolean? {
            return showTrendLine
        }

        /**
         * Compares all three fields with ==, so two instances made by the no-argument constructor
         * are equal to each other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameters) return false

            if (exerciseId != other.exerciseId) return false
            if (chartType != other.chartType) return false
            if (showTrendLine != other.showTrendLine) return false

            return true
        }

        /**
         * Kotlin's hashCode on a nullable receiver gives 0 for null, so the all-null instance
         * hashes to 0. With only chartType set to a string whose hash is h, result goes 0, then h,
         * then 31*h.
         */
        override fun hashCode(): Int {
            var result = exerciseId.hashCode()
            result = 31 * result + chartType.hashCode()
            result = 31 * result + showTrendLine.hashCode()
            return result
        }

        /**
         * Unset fields print as null, e.g. Parameters(exerciseId=null, chartType=null,
         * showTrendLine=null) for the no-argument form.
         */
        override fun toString(): String {
            return "Parameters(" +
                    "exerciseId=$exerciseId, " +
                    "chartType=$chartType, " +
                    "showTrendLine=$showTrendLine" +
                ")"
        }
    }

    /**
     * Null while the object is unmanaged. Every accessor checks it first and falls back to its
     * Kotlin backing field. Values stored before a reference is attached stay in those fields and
     * are not what the getters return afterwards.
     */
    private var realmObject: ObjectRef? = null

    override fun getRealmReference(): ObjectRef? = realmObject
    /**
     * Swapping the reference changes where all eight properties are read and written. Setting it
     * back to null makes the getters return the backing fields again, holding whatever was last
     * stored while unmanaged.
     */
    override fun setRealmReference(ref: ObjectRef?) {
        realmObject = ref
    }

    var id: String = ""
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            // Called before the property key lookup and before any native write, so every managed
            // setter goes through it even when the write is then refused.
            obj.prepareWrite()
            val addr = cls.propertyByName("id").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            // If the id key matches the class's primary key property, the write is refused with an
            // IllegalArgumentException naming the class and the property, and nothing reaches
            // realm_set_value.
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            // The buffer holds the native value only for the duration of realm_set_value and is
            // released right after; the trailing false is passed to the native call as is.
            val argsHolder = RealmQueryBuilder.argsBuffer()
            val argsArr = argsHolder.stringValue(value)
            realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            argsHolder.release()
        }
        get() {
            // Managed reads look up the property key by name on every call, then fill a fresh
            // realm_value_t from the native object.
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val cls = obj.classInfo
            val prop = cls.propertyByName("id")
            val addr = prop.key
            val pt = obj.pointer
            var res: String? = null
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt.ptr, addr, arrTmp.a, arrTmp)
            // Value type 0 marks a null value
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            res = when (argsArrRes) {
                null -> null
                else -> realmcJNI.realm_value_t_string_get(argsArrRes.a, argsArrRes)
            }
            // id is declared non-null, so a stored null makes the !! throw NullPointerException
            // instead of returning null.
            return res!!
        }

    /**
     * Follows the same managed flow as id, but null is legal here. The setter writes a native
     * null, and the getter returns null when the value type is 0.
     */
    var type: String? = null
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val pt = obj.pointer
            val cls = obj.classInfo
            obj.prepareWrite()
            val addr = cls.propertyByName("type").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argsHolder = RealmQueryBuilder.argsBuffer()
            // A null value maps to nullValue and any other value to stringValue, so clearing the
            // property is a real write, not a skipped one.
            val argsArr = when (value) {
                null -> argsHolder.nullValue()
                else -> argsHolder.stringValue(value)
            }
            realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            argsHolder.release()
        }
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val addr = obj.classInfo.propertyByName("type").key
            val pt = obj.pointer
            var res: String? = null
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt.ptr, addr, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            res = when (argsArrRes) {
                null -> null
                else -> realmcJNI.realm_value_t_string_get(argsArrRes.a, argsArrRes)
            }
            return res
        }

    /**
     * Stored and returned as a raw string through the same path as type; no parsing into
     * Parameters happens here.
     */
    var parameters: String? = null
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val pt = obj.pointer
            val cls = obj.classInfo
            obj.prepareWrite()
            val addr = cls.propertyByName("parameters").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argsHolder = RealmQueryBuilder.argsBuffer()
            val argsArr = when (value) {
                null -> argsHolder.nullValue()
                else -> argsHolder.stringValue(value)
            }
            realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            argsHolder.release()
        }
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val addr = obj.classInfo.propertyByName("parameters").key
            val pt = obj.pointer
            var res: String? = null
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt.ptr, addr, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            res = when (argsArrRes) {
                null -> null
                else -> realmcJNI.realm_value_t_string_get(argsArrRes.a, argsArrRes)
            }
            return res
        }

    var index: Int = 0
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            // The value is widened to Long because the native integer slot is 64-bit. boxed is
            // therefore always a Long, and the longValue branch is the one taken.
            val boxed: Any = value.toLong()
            obj.prepareWrite()
            val addr = cls.propertyByName("index").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argsHolder = RealmQueryBuilder.argsBuffer()
            val argsArr = when (boxed) {
                is ByteArray -> argsHolder.byteArrayValue(boxed)
                else -> argsHolder.longValue(boxed as Long)
            }
            realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            argsHolder.release()
        }
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val addr = obj.classInfo.propertyByName("index").key
            var res: Int? = null
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(obj.pointer.ptr, addr, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            val argsRes = when (argsArrRes) {
                null -> null
                else -> realmcJNI.realm_value_t_integer_get(argsArrRes.a, argsArrRes)
            }
            // Narrowed back with toInt(), which keeps the low 32 bits. A stored 4294967297 reads
            // as 1, while any value written through this setter round-trips unchanged.
            res = when (argsRes) {
                null -> null
                else -> argsRes.toInt()
            }
            // As with id, a stored null makes the !! throw, since index is non-null.
            return res!!
        }

    var isHidden: Boolean = false
        set(value) {
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            // boxed is always a Boolean here, so booleanValue is the branch taken.
            val boxed: Any = value
            obj.prepareWrite()
            val addr = cls.propertyByName("isHidden").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argsHolder = RealmQueryBuilder.argsBuffer()
            val argsArr = when (boxed) {
                is ByteArray->argsHolder.byteArrayValue(boxed)
                else->argsHolder.booleanValue(value)
            }
            realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            argsHolder.release()
        }
        get() {
            val obj = realmObject
            if (obj == null) {
                return field
            }
            val addr = obj.classInfo.propertyByName("isHidden").key
            val pt = obj.pointer
            var res: Boolean? = null
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt.ptr, addr, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            res = when (argsArrRes) {
                null -> null
                else -> realmcJNI.realm_value_t__boolean_get(argsArrRes.a, argsArrRes)
            }
            // A stored null makes the !! throw NullPointerException, because isHidden is non-null.
            return res!!
        }

    var lastChanged: NullableDate? = RealmInstant.a(0L, 0)
        set(value) {
            // The converter is used only by the ObjectId and UUID branches; the other branches
            // write through argsHolder.
            val vc = RealmValueConverter.DEFAULT
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            obj.prepareWrite()
            val addr = cls.propertyByName("lastChanged").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            // This map is shared by the map and collection visitors for this one write and is
            // discarded when the setter returns.
            val argMap = mutableMapOf<Any?, Any?>()
            val argsHolder = ArgsBuffer(28.toByte())
            val boxed: Any? = value
            // Dispatches on the runtime type of value; a RealmInstant goes through timestampValue.
            // Any type not listed throws IllegalArgumentException with the value in the message,
            // and nothing is written.
            val argsArr = when (boxed) {
                null -> argsHolder.nullValue()
                is String -> argsHolder.stringValue(boxed)
                is ByteArray -> argsHolder.byteArrayValue(boxed)
                is Long -> argsHolder.longValue(boxed)
                is Boolean -> argsHolder.booleanValue(boxed)
                is RealmDecimal -> argsHolder.realmDecimalValue(boxed)
                is Float -> argsHolder.floatValue(boxed)
                is Double -> argsHolder.doubleValue(boxed)
                is RealmInstant -> argsHolder.timestampValue(boxed)
                is BsonDecimal128 -> argsHolder.decimal128Value(boxed)
                is ObjectIdWrapper -> vc.toObjectIdValue(boxed.bytes())
                is UuidWrapper -> vc.toUuidValue((boxed as UuidImpl).bytes)
                is ObjectRef -> argsHolder.objectValue(boxed)
                is RealmMutableInt -> argsHolder.longValue(boxed.get())
                is ManagedObject -> {
                    // Written through the visitors, no single value to set
                    ObjectWriter.write(argsHolder, boxed, ListVisitor(obj, addr, 0.toByte()), MapVisitorB(obj, addr, argMap, 28.toByte()),
                        CollectionVisitor(obj, addr, value, argMap, 24.toByte()), CollectionVisitor(obj, addr, value, argMap, 25.toByte()))
                    null
                }
                else -> {
                    Assertions.throwIllegalArgument("Unsupported value for transport: $value")
                    return
                }
            }
            // argsArr is null only after the ManagedObject branch, where the visitors have already
            // written the value, so realm_set_value is skipped. The buffer is released in every
            // path that reaches here.
            if (argsArr != null) {
                realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            }
            argsHolder.release()
        }
        get() {
            // The elvis operator returns the backing field when unmanaged. When managed, any
            // non-null native timestamp comes back as a new RealmInstantImpl, so the object read
            // is never the instance that was set.
            val cls = realmObject ?: return field
            val pt = cls.pointer.ptr
            val ref = cls.classInfo
            val k = ref.propertyByName("lastChanged").key
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt, k, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            val res = when (argsArrRes) {
                null -> null
                else -> RealmInstantImpl(InteropValues.timestampOf(argsArrRes))
            }
            return res
        }

    /**
     * Defaults to null and follows the same conversion rules as lastChanged, differing only in the
     * property name and in the byte arguments handed to the visitors.
     */
    var lastChangedOnServer: NullableDate? = null
        set(value) {
            val vc = RealmValueConverter.DEFAULT
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            obj.prepareWrite()
            val addr = cls.propertyByName("lastChangedOnServer").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argMap = mutableMapOf<Any?, Any?>()
            val argsHolder = ArgsBuffer(28.toByte())
            val boxed: Any? = value
            val argsArr = when (boxed) {
                null -> argsHolder.nullValue()
                is String -> argsHolder.stringValue(boxed)
                is ByteArray -> argsHolder.byteArrayValue(boxed)
                is Long -> argsHolder.longValue(boxed)
                is Boolean -> argsHolder.booleanValue(boxed)
                is RealmDecimal -> argsHolder.realmDecimalValue(boxed)
                is Float -> argsHolder.floatValue(boxed)
                is Double -> argsHolder.doubleValue(boxed)
                is RealmInstant -> argsHolder.timestampValue(boxed)
                is BsonDecimal128 -> argsHolder.decimal128Value(boxed)
                is ObjectIdWrapper -> vc.toObjectIdValue(boxed.bytes())
                is UuidWrapper -> vc.toUuidValue((boxed as UuidImpl).bytes)
                is ObjectRef -> argsHolder.objectValue(boxed)
                is RealmMutableInt -> argsHolder.longValue(boxed.get())
                is ManagedObject -> {
                    // Same visitor set as in lastChanged, with different byte arguments; these
                    // pass through unchanged to the visitor constructors.
                    ObjectWriter.write(argsHolder, boxed, ListVisitor(obj, addr, 1.toByte()),
                        MapVisitorB(obj, addr, argMap, 29.toByte()), CollectionVisitor(obj, addr, value, argMap, 26.toByte()),
                        CollectionVisitor(obj, addr, value, argMap, 27.toByte()))
                    null
                }
                else -> {
                    Assertions.throwIllegalArgument("Unsupported value for transport: $value")
                    return
                }
            }
            if (argsArr != null) {
                realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            }
            argsHolder.release()
        }
        get() {
            val cls = realmObject ?: return field
            val pt = cls.pointer.ptr
            val ref = cls.classInfo
            val k = ref.propertyByName("lastChangedOnServer").key
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt, k, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            val res = when (argsArrRes) {
                null -> null
                else -> RealmInstantImpl(InteropValues.timestampOf(argsArrRes))
            }
            return res
        }

    /**
     * The default is built from a java.util.Date taken when the instance is constructed, so each
     * unmanaged Widget carries its own value until it is overwritten. Once managed, the stored
     * timestamp is read instead.
     */
    var created: NullableDate? = DateUtils2.wrap(Date())
        set(value) {
            val vc = RealmValueConverter.DEFAULT
            val obj = realmObject
            if (obj == null) {
                field = value
                return
            }
            val cls = obj.classInfo
            val pt = obj.pointer
            obj.prepareWrite()
            val addr = cls.propertyByName("created").key
            val pk = cls.primaryKeyProperty?.let { PrimaryKey(it.key) }
            if (pk != null && PrimaryKey.matches(addr, pk)) {
                val getterName = cls.propertyByKey(pk.key)!!.name
                Assertions.throwIllegalArgument("Cannot update primary key property '${obj.className}.$getterName'")
                return
            }
            val argMap = mutableMapOf<Any?, Any?>()
            val argsHolder = ArgsBuffer(28.toByte())
            val boxed: Any? = value
            val argsArr = when (boxed) {
                null -> argsHolder.nullValue()
                is String -> argsHolder.stringValue(boxed)
                is ByteArray -> argsHolder.byteArrayValue(boxed)
                is Long -> argsHolder.longValue(boxed)
                is Boolean -> argsHolder.booleanValue(boxed)
                is RealmDecimal -> argsHolder.realmDecimalValue(boxed)
                is Float -> argsHolder.floatValue(boxed)
                is Double -> argsHolder.doubleValue(boxed)
                is RealmInstant -> argsHolder.timestampValue(boxed)
                is BsonDecimal128 -> argsHolder.decimal128Value(boxed)
                is ObjectIdWrapper -> vc.toObjectIdValue(boxed.bytes())
                is UuidWrapper -> vc.toUuidValue((boxed as UuidImpl).bytes)
                is ObjectRef -> argsHolder.objectValue(boxed)
                is RealmMutableInt -> argsHolder.longValue(boxed.get())
                is ManagedObject -> {
                    // This uses MapVisitor where the other date setters use MapVisitorB. Both
                    // names are imports of the same AnyObjectSetter type, so only the byte
                    // argument differs.
                    ObjectWriter.write(argsHolder, boxed, ListVisitor(obj, addr, 2.toByte()), MapVisitor(obj, addr, argMap, 0.toByte()),
                        CollectionVisitor(obj, addr, value, argMap, 28.toByte()), CollectionVisitor(obj, addr, value, argMap, 29.toByte()))
                    null
                }
                else -> {
                    Assertions.throwIllegalArgument("Unsupported value for transport: $value")
                    return
                }
            }
            if (argsArr != null) {
                realmcJNI.realm_set_value(pt.ptr, addr, argsArr.a, argsArr, false)
            }
            argsHolder.release()
        }
        get() {
            // A null native value gives null; otherwise the timestamp is read through
            // InteropValues.timestampOf and wrapped, exactly as for the other two dates.
            val cls = realmObject ?: return field
            val pt = cls.pointer.ptr
            val ref = cls.classInfo
            val k = ref.propertyByName("created").key
            val arrTmp = realm_value_t()
            realmcJNI.realm_get_value(pt, k, arrTmp.a, arrTmp)
            val argsArrRes = if (realmcJNI.realm_value_t_type_get(arrTmp.a, arrTmp) == 0) null else arrTmp
            val res = when (argsArrRes) {
                null -> null
                else -> RealmInstantImpl(InteropValues.timestampOf(argsArrRes))
            }
            return res
        }

    /**
     * Requires both sides to be WidgetRealm and to pass AppUtils3.isValidObject, then compares id.
     * An object that fails isValidObject is therefore not equal even to itself.
     */
    override fun equals(other: Any?): Boolean =
        other is WidgetRealm && AppUtils3.isValidObject(this) && AppUtils3.isValidObject(other) && this.id == other.id

    /**
     * Uses id alone, which keeps it consistent with equals, since objects equal there share an id.
     * For a managed object, each call reads id from native storage.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()

    }

    /**
     * The description is delegated entirely to LazyState.describe.
     */
    override fun toString(): String = LazyState.describe(this)

}
