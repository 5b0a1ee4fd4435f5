/*
 * Maps one user purchase onto an embedded Realm table of seven columns, so that the same object
 * can be either a plain in-memory value holder or a view over a stored row. The companion
 * describes the table: a map from property name to Kotlin class and property accessor, a schema
 * built from seven property descriptions, and a factory for empty instances. Every property
 * accessor branches on realmObject. While it is null, values live in the Kotlin backing fields;
 * once setRealmObject attaches a row, reads go through realm_get_value and writes go through
 * realm_set_value on that row's column. Each write first passes checkWritable and refuses to
 * modify a primary-key column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sydarix.data.user

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import unnamed.Allocators
import unnamed.AutoRenewingProperty
import org.mongodb.kbson.BsonDecimal128
import unnamed.CollectionType
import io.github.xilinjia.krdb.types.RealmInstant as DateHolder
import unnamed.EndTimeProperty
import kotlin.reflect.KClass
import unnamed.AnyValueTransport as ManagedDispatch
import unnamed.AnyValue as ManagedObject
import unnamed.ManagedObjectWrapper
import unnamed.MapCopyUtils as MapBuilders
import unnamed.AnyObjectSetter as MapSetter
import unnamed.Marker
import unnamed.ArgsBuffer as MemTrackingAllocator
import unnamed.Assertions as MultiTypeDispatcher
import unnamed.MutableSource
import unnamed.ObjectIdValue
import unnamed.ObjectPair
import unnamed.ObjectRef
import unnamed.AnyPrimitiveSetter as ObjectSetter
import unnamed.ObjectType
import unnamed.PaymentStateProperty
import unnamed.PrimaryKeyRef
import unnamed.PropertyFactory
import unnamed.PropertyType
import unnamed.PurchaseIdProperty
import unnamed.RealmClassImpl
import unnamed.RealmClassInfo
import unnamed.Decimal128Value as RealmDecimal
import unnamed.TimestampImpl as RealmInstantImpl
import unnamed.RealmValues as RealmInstantUtils
import unnamed.MutableIntValue as RealmMutableInt
import unnamed.RealmObjectFactory
import unnamed.ObjectState as RealmObjectState
import unnamed.ManagedCollections as RealmUtil
import unnamed.SkuProperty
import unnamed.SourceProperty
import unnamed.StartTimeProperty
import unnamed.ClassSpec as TableInfo
import unnamed.ValueConverters as TransportHelper
import unnamed.Unreachable
import unnamed.UuidValueImpl as UuidBase
import unnamed.UuidValue
import unnamed.AnyCollectionSetter as ValueSetter
import unnamed.WorkTask

/**
 * Before a row is attached, the getters return the backing-field defaults: null for the strings
 * and times, and false for autoRenewing. After attachment they ignore those fields and read the
 * row instead.
 */
class UserPurchaseRealm : Marker, ManagedObjectWrapper {

    /**
     * Static description of the table, read without an instance; buildSchema and createInstance
     * are the two factories it offers.
     */
    companion object: RealmClassInfo {
        override val kClass: KClass<UserPurchaseRealm>
        /**
         * Must stay equal to the class name given to TableInfo in buildSchema, which also uses
         * "UserPurchase".
         */
        override val tableName: String = "UserPurchase"
        override val propertyTypes: Map<*, *>
        /**
         * Embedded, which agrees with buildSchema, where none of the seven properties is marked as
         * a primary key.
         */
        override val objectType: ObjectType = ObjectType.EMBEDDED

        init {
            kClass = UserPurchaseRealm::class
            // Keys appear in the same order as the property list that buildSchema returns, and the
            // trailing numbers count that order from 0 to 6. Each value pairs the Kotlin type a
            // caller sees with the property object for that field. For example, the two time
            // fields use DateHolder, not the timestamp column type.
            propertyTypes = MapBuilders.toMap(
                arrayOf(
                    ObjectPair("purchaseId", ObjectPair(String::class, PurchaseIdProperty.purchaseIdProperty)), // 0
                    ObjectPair("sku", ObjectPair(String::class, SkuProperty.skuProperty)), // 1
                    ObjectPair("startTime", ObjectPair(DateHolder::class, StartTimeProperty.startTimeProperty)), // 2
                    ObjectPair("endTime", ObjectPair(DateHolder::class, EndTimeProperty.endTimeProperty)), // 3
                    ObjectPair("autoRenewing", ObjectPair(Boolean::class, AutoRenewingProperty.INSTANCE)), // 4
                    ObjectPair("source", ObjectPair(String::class, SourceProperty.sourceProperty)), // 5
                    ObjectPair("paymentState", ObjectPair(String::class, PaymentStateProperty.paymentStateProperty)) // 6
                )
            )
        }

        /**
         * No mutable source is offered for this class, so callers get null.
         */
        override fun getMutableSource(): MutableSource? {
            return null
        }

        /**
         * Builds a fresh schema description on every call, with a new version value from
         * nextVersion each time.
         */
        override fun buildSchema(): RealmClassImpl {
            val timestamp = RealmInstantUtils.nextVersion()
            // The 7L equals the number of properties in the list returned below, so the two must
            // change together.
            val tableInfo = TableInfo("UserPurchase", "", 7L, 0L, timestamp, 1)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Arguments: name, public name, type, collection type, link target, link origin, nullable, primary key, indexed
            val purchaseId = PropertyFactory.create("purchaseId", "", stringType, noCollection, null, "", true, false, false)
            // Like purchaseId, sku is a nullable string column with no index and no primary key.
            val skuType = PropertyFactory.create("sku", "", stringType, noCollection, null, "", true, false, false)
            val timestampType = PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP
            // startTime and endTime are the only properties here that pass a second name:
            // "_startTime" and "_endTime" in the public-name slot.
            val startTimeType = PropertyFactory.create("startTime", "_startTime", timestampType, noCollection, null, "", true, false, false)
            val endTimeType = PropertyFactory.create("endTime", "_endTime", timestampType, noCollection, null, "", true, false, false)
            // autoRenewing is the only non-nullable column. This matches its non-null Kotlin
            // Boolean and is why its getter can force-unwrap the value it reads.
            val autoRenewingType = PropertyFactory.create("autoRenewing", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, "", false, false, false)
            val sourceType = PropertyFactory.create("source", "", stringType, noCollection, null, "", true, false, false)
            val paymentStateType = PropertyFactory.create("paymentState", "", stringType, noCollection, null, "", true, false, false)

            // The list order must match the property map in init so that the indexes 0 to 6 refer
            // to the same fields in both.
            return RealmClassImpl(
                tableInfo,
                listOf(purchaseId, skuType, startTimeType, endTimeType, autoRenewingType, sourceType, paymentStateType))
        }

        /**
         * Returns an unattached instance. Its accessors use the backing fields until
         * setRealmObject is called on it.
         */
        override fun createInstance(): Any {
            return UserPurchaseRealm()
        }
    }

    /**
     * Null means the object is not attached to a row. Every accessor tests this first to choose
     * between the backing field and the stored column.
     */
    private var realmObject: ObjectRef? = null
    /**
     * Passing null here detaches the object again. The getters then return whatever the backing
     * fields last held, not the row's values.
     */
    override fun setRealmObject(id: ObjectRef?) {
        this.realmObject = id
    }
    override fun getRealmObject(): ObjectRef? {
        return realmObject
    }

    /**
     * The getter and setter below show the pattern that sku, source and paymentState repeat with
     * only the column name changed.
     */
    var purchaseId: String? = null
        get() {
            // When detached, the getter returns the backing field and touches no native code.
            val mutable = realmObject ?: return field

            // The column key is looked up by name on every read rather than being stored in the
            // object.
            val index = mutable.schema.getProperty("purchaseId").columnKey

            val ptr = mutable.pointer

            // An empty transport struct that realm_get_value fills in place with the column's type
            // and value.
            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            // nullState can only be 0 or 1, so the else branch is never reached. The when only
            // turns a type code of 0 into a Kotlin null.
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            // The string is read from the same struct that realm_get_value filled. A null column
            // gives a null result instead of an empty string.
            return if (realmValue != null) {
                realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
            } else {
                null
            }
        }
        set(value) {
            // When detached, the setter only stores the value in the backing field and returns. No
            // checks run in that case.
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val ptr = mutable.pointer
            val table = mutable.schema

            // The writability check must pass before the column key is looked up or anything is
            // written.
            mutable.checkWritable()

            val index = table.getProperty("purchaseId").columnKey

            // pkRef is null when the table has no primary-key property, and the guard below is
            // then skipped.
            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            // If this column is the primary key, the setter throws an error that names the class
            // and the property, and it writes nothing.
            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // A new allocator is made for each write. It builds either a null value or a
                // string value, and it is freed only after realm_set_value has consumed that
                // value.
                val builder = Allocators.create()
                val realmValue = if (value == null) {
                    builder.nullValue()
                } else {
                    builder.stringValue(value)
                }
                realmcJNI.realm_set_value(
                    ptr.ptr,
                    index,
                    realmValue.a,
                    realmValue,
                    false)
                // Freed after the native call because the transport value it built is still in use
                // until realm_set_value returns.
                builder.free()
            }
        }

    /**
     * Same read and write path as purchaseId, applied to the sku column.
     */
    var sku: String? = null
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("sku").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            return if (realmValue != null) {
                realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
            } else {
                null
            }
        }
        set(value) {
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val ptr = mutable.pointer
            val table = mutable.schema

            mutable.checkWritable()

            val index = table.getProperty("sku").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                val builder = Allocators.create()
                val realmValue = if (value == null) {
                    builder.nullValue()
                } else {
                    builder.stringValue(value)
                }
                realmcJNI.realm_set_value(
                    ptr.ptr,
                    index,
                    realmValue.a,
                    realmValue,
                    false)
                builder.free()
            }
        }

    /**
     * A nullable timestamp column. Reads wrap the stored value in RealmInstantImpl, while writes
     * go through a general value dispatcher rather than a string builder.
     */
    var startTime: DateHolder? = null
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("startTime").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            return if (realmValue != null) {
                // The timestamp is decoded from the filled struct by fromRealmValue and then
                // wrapped in RealmInstantImpl. A null column returns null.
                RealmInstantImpl(RealmInstantUtils.fromRealmValue(realmValue))
            } else {
                null
            }
        }
        set(value) {
            // The shared converter is used only by the ObjectIdValue and UuidBase branches below.
            val expanded = TransportHelper.shared
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val table = mutable.schema
            val ptr = mutable.pointer

            mutable.checkWritable()

            val index = table.getProperty("startTime").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // The cache is shared by the map setter and both collection setters in the
                // ManagedObject branch. Nested writes within this one assignment therefore see the
                // same map.
                val cache = LinkedHashMap<Any?, Any?>()
                // This allocator owns every transport value built by the branches below. It is
                // freed once the matching branch has written its value.
                val builder = MemTrackingAllocator(28.toByte())
                // Writes an already-built transport value to this object's startTime column. Every
                // branch except the ManagedObject one ends here.
                fun setTransport(realmValue: realm_value_t) {
                    realmcJNI.realm_set_value(
                        ptr.ptr,
                        index,
                        realmValue.a,
                        realmValue,
                        false)
                }
                // The value is widened to Any? so that the when can test it against every
                // supported runtime type, not only DateHolder.
                val anyValue: Any? = value
                // Branches are tried from top to bottom, so the first type test that matches
                // decides the encoding. A null value writes a null column value.
                when (anyValue) {
                    null -> setTransport(builder.nullValue())
                    is String -> setTransport(builder.stringValue(anyValue))
                    is ByteArray -> setTransport(builder.bytesValue(anyValue))
                    is Long -> setTransport(builder.longValue(anyValue))
                    is Boolean -> setTransport(builder.boolValue(anyValue))
                    is RealmDecimal -> setTransport(builder.decimalValue(anyValue))
                    is Float -> setTransport(builder.floatValue(anyValue))
                    is Double -> setTransport(builder.doubleValue(anyValue))
                    is BsonDecimal128 -> setTransport(builder.decimal128Value(anyValue))
                    is ObjectIdValue -> setTransport(expanded.toObjectIdValue(anyValue.toByteArray()))
                    is UuidBase -> setTransport(expanded.toUuidValue((anyValue as UuidValue).bytes))
                    is ObjectRef -> setTransport(builder.objectRefValue(anyValue))
                    is RealmMutableInt -> setTransport(builder.longValue(anyValue.get()))
                    is ManagedObject -> {
                        // Nested values are written by the setters passed in here.
                        ManagedDispatch.dispatch(
                            builder,
                            anyValue,
                            ObjectSetter(mutable, index, 23.toByte()),
                            MapSetter(mutable, index, cache, 20.toByte()),
                            ValueSetter(
                                mutable,
                                index,
                                value,
                                cache,
                                8.toByte()
                            ),
                            ValueSetter(
                                mutable,
                                index,
                                value,
                                cache,
                                9.toByte()
                            )
                        )
                    }
                    else -> {
                        // Any runtime type not listed above is rejected through
                        // throwIllegalArgument, with the value shown in the message.
                        MultiTypeDispatcher.throwIllegalArgument(
                            "Unsupported value for transport: $anyValue")
                        return
                    }
                }
                // Reached after any branch that completes normally, so that the allocator is
                // released for both direct writes and dispatched writes.
                builder.free()
            }
        }

    /**
     * Handles the endTime column the same way as startTime. The only difference in the write path
     * is the tag bytes given to the four nested setters.
     */
    var endTime: DateHolder? = null
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("endTime").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            return if (realmValue != null) {
                RealmInstantImpl(RealmInstantUtils.fromRealmValue(realmValue))
            } else {
                null
            }
        }
        set(value) {
            // The shared converter is used only for the ObjectIdValue and UuidBase branches.
            val expanded = TransportHelper.shared
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val table = mutable.schema
            val ptr = mutable.pointer

            mutable.checkWritable()

            val index = table.getProperty("endTime").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // A per-assignment cache, shared by the nested map and collection setters in the
                // ManagedObject branch.
                val cache = LinkedHashMap<Any?, Any?>()
                val builder = MemTrackingAllocator(28.toByte())
                // Writes a built transport value into the endTime column of the attached row.
                fun setTransport(realmValue: realm_value_t) {
                    realmcJNI.realm_set_value(
                        ptr.ptr,
                        index,
                        realmValue.a,
                        realmValue,
                        false)
                }
                val anyValue: Any? = value
                // First match wins. Null writes a null column value, and unlisted types fall
                // through to the error branch.
                when (anyValue) {
                    null -> setTransport(builder.nullValue())
                    is String -> setTransport(builder.stringValue(anyValue))
                    is ByteArray -> setTransport(builder.bytesValue(anyValue))
                    is Long -> setTransport(builder.longValue(anyValue))
                    is Boolean -> setTransport(builder.boolValue(anyValue))
                    is RealmDecimal -> setTransport(builder.decimalValue(anyValue))
                    is Float -> setTransport(builder.floatValue(anyValue))
                    is Double -> setTransport(builder.doubleValue(anyValue))
                    is BsonDecimal128 -> setTransport(builder.decimal128Value(anyValue))
                    is ObjectIdValue -> setTransport(expanded.toObjectIdValue(anyValue.toByteArray()))
                    is UuidBase -> setTransport(expanded.toUuidValue((anyValue as UuidValue).bytes))
                    is ObjectRef -> setTransport(builder.objectRefValue(anyValue))
                    is RealmMutableInt -> setTransport(builder.longValue(anyValue.get()))
                    is ManagedObject -> {
                        // Nested values are written by the setters passed in here.
                        ManagedDispatch.dispatch(
                            builder,
                            anyValue,
                            ObjectSetter(mutable, index, 22.toByte()),
                            MapSetter(mutable, index, cache, 21.toByte()),
                            ValueSetter(
                                mutable,
                                index,
                                value,
                                cache,
                                10.toByte()
                            ),
                            ValueSetter(
                                mutable,
                                index,
                                value,
                                cache,
                                11.toByte()
                            )
                        )
                    }
                    else -> {
                        // Unsupported runtime types are reported through throwIllegalArgument,
                        // with the value in the message.
                        MultiTypeDispatcher.throwIllegalArgument(
                            "Unsupported value for transport: $anyValue")
                        return
                    }
                }
                // Releases the allocator after the chosen branch has written its value.
                builder.free()
            }
        }

    /**
     * Detached objects start with false. Once attached, the value always comes from the
     * non-nullable column.
     */
    var autoRenewing: Boolean = false
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("autoRenewing").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    // This return only satisfies the compiler; the else branch cannot run because
                    // nullState is 0 or 1.
                    return false
                }
            }

            // A stored null would reach the force-unwrap and throw NullPointerException. The
            // schema declares the column non-nullable, so a non-null bool is expected here.
            return (if (realmValue != null) {
                realmcJNI.realm_value_t__boolean_get(realmValue.a, realmValue)
            } else {
                null
            })!!
        }
        set(value) {
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val table = mutable.schema
            val ptr = mutable.pointer
            // Boxing turns the primitive into Any so that it can be tested with is ByteArray. For
            // a Boolean argument the test fails, and boolValue builds the value.
            val boxed: Any = value

            mutable.checkWritable()

            // Lookup happens only after checkWritable has passed, in the same order as in the
            // other setters.
            val index = table.getProperty("autoRenewing").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // A per-write allocator, freed right after realm_set_value returns.
                val builder = Allocators.create()
                val realmValue = if (boxed is ByteArray) {
                    builder.bytesValue(boxed)
                } else {
                    builder.boolValue(value)
                }
                realmcJNI.realm_set_value(
                    ptr.ptr,
                    index,
                    realmValue.a,
                    realmValue,
                    false)
                builder.free()
            }
        }

    /**
     * Same nullable string path as purchaseId, applied to the source column.
     */
    var source: String? = null
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("source").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            return if (realmValue != null) {
                realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
            } else {
                null
            }
        }
        set(value) {
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val ptr = mutable.pointer
            val table = mutable.schema

            mutable.checkWritable()

            // Column key for source, resolved after the writability check and before the
            // primary-key guard.
            val index = table.getProperty("source").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // Builds null or a string value according to the argument, writes it, and then
                // frees the allocator.
                val builder = Allocators.create()
                val realmValue = if (value == null) {
                    builder.nullValue()
                } else {
                    builder.stringValue(value)
                }
                realmcJNI.realm_set_value(
                    ptr.ptr,
                    index,
                    realmValue.a,
                    realmValue,
                    false)
                builder.free()
            }
        }

    /**
     * Same nullable string path as purchaseId, applied to the paymentState column.
     */
    var paymentState: String? = null
        get() {
            val mutable = realmObject ?: return field

            val index = mutable.schema.getProperty("paymentState").columnKey

            val ptr = mutable.pointer

            val value = realm_value_t()
            realmcJNI.realm_get_value(ptr.ptr, index, value.a, value)
            // A value type of 0 marks a null column value.
            val nullState = if (realmcJNI.realm_value_t_type_get(value.a, value) == 0) 1 else 0
            val realmValue = when (nullState) {
                1 -> null
                0 -> value
                else -> {
                    Unreachable.fail()
                    return null
                }
            }

            return if (realmValue != null) {
                realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
            } else {
                null
            }
        }
        set(value) {
            val mutable = realmObject
            if (mutable == null) {
                field = value
                return
            }
            val ptr = mutable.pointer
            val table = mutable.schema

            mutable.checkWritable()

            // Column key for paymentState. Writing to it fails if the table reports it as the
            // primary key.
            val index = table.getProperty("paymentState").columnKey

            val pk = table.primaryKeyProperty
            val pkRef = if (pk != null) PrimaryKeyRef(pk.columnKey) else null

            if (pkRef != null && PrimaryKeyRef.isPrimaryKeyColumn(index, pkRef)) {
                val prop = table.getPropertyByColumnKey(pkRef.key)
                val propName = prop.name
                MultiTypeDispatcher.throwIllegalArgument(
                    "Cannot update primary key property '${mutable.className}.$propName'")
            } else {
                // The write sequence is fixed: build the value, call realm_set_value, then free.
                // Freeing earlier would release the value before the native call reads it.
                val builder = Allocators.create()
                val realmValue = if (value == null) {
                    builder.nullValue()
                } else {
                    builder.stringValue(value)
                }
                realmcJNI.realm_set_value(
                    ptr.ptr,
                    index,
                    realmValue.a,
                    realmValue,
                    false)
                builder.free()
            }
        }

    /**
     * Text formatting is delegated to a shared helper, so this class holds no formatting logic of
     * its own.
     */
    override fun toString(): String {
        return RealmObjectFactory.toStringOf(this)
    }

    override fun hashCode(): Int {
        // Hashing is delegated to a shared helper and is not computed from the backing fields in
        // this class.
        return RealmObjectFactory.computeHashCode(this)
    }

    /**
     * Two objects are equal only if they are the same reference, or if both are attached views
     * with matching identifiers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of a different runtime class, or null, fall through to false.
        if (other != null && javaClass == other.javaClass) {
            val otherCast = other as WorkTask
            // An unattached other object is never equal unless it is the same reference. For
            // example, two fresh instances whose fields hold the same values still compare as
            // false.
            if (RealmObjectState.isManaged(otherCast) &&
                RealmObjectState.isValidObject(this) == RealmObjectState.isValidObject(otherCast)) {
                // When both objects are managed and their validity states agree, equality comes
                // down to the object identifiers returned by getObjectIdentifierOrNull. Two null
                // identifiers also count as equal.
                return RealmUtil.getObjectIdentifierOrNull(this) == RealmUtil.getObjectIdentifierOrNull(otherCast)
            }
        }
        // Reached for a different class, for an unmanaged other object, or when one side is valid
        // and the other is not.
        return false
    }
}
