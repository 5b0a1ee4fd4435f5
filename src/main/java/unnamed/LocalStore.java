/*
 * Opens a native realm from a map of model classes to schemas and keeps a map of model classes to
 * stored class names and back. Queries parse a filter with converted arguments into a
 * RealmQueryResult, and read and materialize turn stored values and objects back into model
 * instances bound through ObjectRef. write wraps a block in a transaction, rolls back on any
 * throwable and runs the listeners only after a commit it began itself. copyToRealm walks an
 * unmanaged object graph by reflection, finds or creates each object by primary key and fills its
 * stored properties from the fields that fieldFor matches.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realm_class_info_t;
import io.github.xilinjia.krdb.internal.interop.realm_property_info_t;
import io.github.xilinjia.krdb.internal.interop.realm_query_arg_t;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.github.xilinjia.krdb.types.RealmInstant;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The open realm of the app's models: queries, write transactions and the copy of new model
 * objects into the store. Objects read from it are model instances bound to their stored object
 * through ObjectRef, so their accessors read and write the store. Listeners run after each commit.
 */
public class LocalStore {
    /**
     * The native realm handle returned by realm_open; each JNI call in this class passes it.
     */
    public final long realm;
    public final String path;
    // One wrapper for the realm, so that objects read from it share their owner.
    private final LongPointerWrapper realmPointer;
    // Stored class name by model class, and back.
    private final Map<Class<?>, String> classNames = new HashMap<>();
    private final Map<String, Class<?>> modelClasses = new HashMap<>();
    /**
     * A copy-on-write list lets a listener add or remove listeners while write is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<Function1> listeners = new CopyOnWriteArrayList<>();

    /** Opens (or creates) the realm at path with one stored class per schema. */
    public LocalStore(String path, long schemaVersion, Map<Class<?>, ClassSchema> schemas) {
        this.path = path;
        // Both arrays are filled in the map's iteration order, so classes[i] and properties[i]
        // always describe the same class.
        realm_class_info_t[] classes = new realm_class_info_t[schemas.size()];
        realm_property_info_t[][] properties = new realm_property_info_t[schemas.size()][];
        int i = 0;
        for (Map.Entry<Class<?>, ClassSchema> entry : schemas.entrySet()) {
            ClassSchema schema = entry.getValue();
            classes[i] = schema.toClassInfo();
            properties[i] = schema.toPropertyInfos();
            // If two model classes use the same schema name, modelClasses keeps the one put last.
            classNames.put(entry.getKey(), schema.getName());
            modelClasses.put(schema.getName(), entry.getKey());
            i++;
        }
        long config = realmcJNI.realm_config_new();
        realmcJNI.realm_config_set_path(config, path);
        realmcJNI.realm_config_set_schema(config, realmcJNI.realm_schema_new(classes, properties));
        realmcJNI.realm_config_set_schema_version(config, schemaVersion);
        // The boolean array is an out-parameter of the native call; its value is not read here.
        this.realm = realmcJNI.realm_open(config, new boolean[1]);
        this.realmPointer = new LongPointerWrapper<>(realm);
    }

    /** Opens the realm that configuration names, with the schemas of its model classes. */
    public LocalStore(RealmConfiguration configuration) {
        // configuration.c is passed as the realm path.
        this(configuration.c, configuration.schemaVersion, configuration.schemas());
    }

    /**
     * Hands out the one wrapper made in the constructor, so ClassMetadata and ObjectRef instances
     * built from it share the same owner.
     */
    public LongPointerWrapper pointer() {
        return realmPointer;
    }

    // ------------------------------------------------------------------ queries

    /** type is the model's KClass or Class; args fill $0, $1 ... of filter. */
    public RealmQueryResult query(Object type, String filter, Object... args) {
        // Fails with IllegalArgumentException for a class outside the schema before any native
        // call.
        ClassMetadata metadata = metadataOf(type);
        realm_query_arg_t queryArgs = queryArgs(args);
        // The parsed query handle is handed to a RealmQueryResult in LIST mode.
        long query = realmcJNI.realm_query_parse(realm, metadata.classKey, filter, args.length, queryArgs.a, queryArgs);
        return new RealmQueryResult(this, query, RealmQueryResult.LIST);
    }

    public RealmQueryResult where(Object type, String filter, Object... args) {
        return query(type, filter, args);
    }

    /**
     * A Collection at position i becomes a list argument in slot i, each element converted by
     * valueOf; anything else fills the slot with one value. Example: args ("a", List.of(1, 2))
     * give slot 0 a string and slot 1 a two-value list.
     */
    realm_query_arg_t queryArgs(Object[] args) {
        realm_query_arg_t queryArgs = new realm_query_arg_t(args.length);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Collection) {
                List<realm_value_t> values = new ArrayList<>();
                for (Object item : (Collection<?>) arg) values.add(valueOf(item));
                queryArgs.setList(i, values.toArray(new realm_value_t[0]));
            } else {
                queryArgs.set(i, valueOf(arg));
            }
        }
        return queryArgs;
    }

    ClassMetadata metadataOf(Object type) {
        // Accepts a KClass or a Class; any other type fails the cast with ClassCastException.
        Class<?> cls = type instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass) type) : (Class<?>) type;
        String name = classNames.get(cls);
        if (name == null) throw new IllegalArgumentException("Class is not part of the schema: " + cls.getName());
        return ClassMetadata.of(pointer(), name);
    }

    /** The model instance bound to the stored object at objectPointer. */
    Object materialize(long objectPointer) {
        realm_class_info_t info = new realm_class_info_t();
        // The stored class is found from the object's table key, and its name then picks the model
        // class.
        realmcJNI.realm_get_class(realm, realmcJNI.realm_object_get_table(objectPointer), info.a, info);
        String className = realmcJNI.realm_class_info_t_name_get(info.a, info);
        // A stored class with no model class leaves cls null, so the next step throws
        // NullPointerException.
        Class<?> cls = modelClasses.get(className);
        try {
            // Model classes need a no-argument constructor; a missing or throwing one surfaces as
            // IllegalStateException, and an instance that is not a ManagedObjectWrapper fails the
            // cast.
            Object instance = cls.getDeclaredConstructor().newInstance();
            ((ManagedObjectWrapper) instance).setObjectRef(ObjectRef.of(className, pointer(), objectPointer));
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    /** A stored value read back: links become model instances. */
    Object read(realm_value_t value) {
        // Each handled type code is paired with the getter that reads it; any other code throws
        // IllegalArgumentException.
        switch (value.getType()) {
            case 0: return null;
            case 1: return value.getInteger();
            case 2: return value.get_boolean();
            case 3: return value.getString();
            case 5: return RealmInstant.from(value.getTimestampSeconds(), value.getTimestampNanoseconds());
            case 6: return value.getFnum();
            case 7: return value.getDnum();
            // A link is resolved by its table and key and then materialized, so each read of a
            // link yields a new model instance.
            case 10: return materialize(realmcJNI.realm_get_object(realm, value.getLinkTargetTable(), value.getLinkTarget()));
            default: throw new IllegalArgumentException("Unsupported value type " + value.getType());
        }
    }

    /** A value as the store takes it; model objects must be managed. */
    realm_value_t valueOf(Object o) {
        // Float and Double are checked before Number so they keep floating storage, while any
        // other Number is stored through longValue. Example: 2.5f goes to setFnum, Integer 3 to
        // setInteger as 3L. Enums are stored by name.
        realm_value_t v = new realm_value_t();
        // A Date is split with floorDiv and floorMod so the nanoseconds stay non-negative before
        // the epoch. Example: getTime() of -1500 gives seconds -2 and 500 ms, which is 500000000
        // ns.
        if (o == null) v.setType(0);
        else if (o instanceof String) v.setString((String) o);
        else if (o instanceof Boolean) v.set_boolean((Boolean) o);
        else if (o instanceof Float) v.setFnum((Float) o);
        else if (o instanceof Double) v.setDnum((Double) o);
        else if (o instanceof Number) v.setInteger(((Number) o).longValue());
        else if (o instanceof Enum) v.setString(((Enum<?>) o).name());
        else if (o instanceof RealmInstant) v.setTimestamp(((RealmInstant) o).getEpochSeconds(), ((RealmInstant) o).getNanosecondsOfSecond());
        else if (o instanceof Date) v.setTimestamp(Math.floorDiv(((Date) o).getTime(), 1000L), (int) Math.floorMod(((Date) o).getTime(), 1000L) * 1000000);
        else if (o instanceof ManagedObjectWrapper && ((ManagedObjectWrapper) o).getObjectRef() != null) {
            // A managed model object becomes a link by class key and object key; an unmanaged one
            // falls through to the final throw, which is why storable copies those objects first.
            ObjectRef ref = ((ManagedObjectWrapper) o).getObjectRef();
            v.setLink(ref.metadata.classKey, ref.objectKey());
        } else throw new IllegalArgumentException("Unsupported value " + o.getClass().getName());
        return v;
    }

    // ------------------------------------------------------------------ writes

    /** Runs block in a write transaction with this store as its argument; listeners run after the commit. */
    public Object write(Function1 block) {
        // Inside an open transaction, such as a write nested in another, the block runs in place
        // and no listeners run; the outer write commits and notifies.
        if (realmcJNI.realm_is_writable(realm)) return block.invoke(this);
        realmcJNI.realm_begin_write(realm);
        Object result;
        // Commit is inside the try, so a failing block or commit rolls back and the throwable is
        // rethrown unchanged.
        try {
            result = block.invoke(this);
            realmcJNI.realm_commit(realm);
        } catch (Throwable e) {
            realmcJNI.realm_rollback(realm);
            throw e;
        }
        // Listeners run after the commit and outside the try: a throwing listener does not undo
        // the write, skips later listeners and the result, and reaches the caller.
        for (Function1 listener : listeners) listener.invoke(this);
        return result;
    }

    /**
     * runWrite and execute only delegate to write.
     */
    public Object runWrite(Function1 block) {
        return write(block);
    }

    public Object execute(Function1 block) {
        return write(block);
    }

    /**
     * A listener added twice runs twice per commit; removeListener drops one occurrence.
     */
    public void addListener(Function1 listener) {
        listeners.add(listener);
    }

    public void removeListener(Function1 listener) {
        listeners.remove(listener);
    }

    /**
     * Stores an unmanaged model object and everything it links to, and returns the managed
     * instance. An object whose primary key is already stored updates that object. Managed
     * objects are returned as they are.
     */
    public Object copyToRealm(Object object) {
        // object must implement ManagedObjectWrapper, else the cast throws.
        ObjectRef ref = ((ManagedObjectWrapper) object).getObjectRef();
        if (ref != null) return object;
        // A fresh identity map per call makes each unmanaged instance of the graph stored once and
        // lets cycles end.
        return materialize(copy(object, new IdentityHashMap<>()));
    }

    /**
     * The static copyToRealm, insert and insertObject all go to copyToRealm, so each returns the
     * managed instance.
     */
    public static Object copyToRealm(LocalStore store, Object object) {
        return store.copyToRealm(object);
    }

    public static Object insert(LocalStore store, Object object) {
        return store.copyToRealm(object);
    }

    public static Object insertObject(LocalStore store, Object object) {
        return store.copyToRealm(object);
    }

    /** The managed object itself; an unmanaged one has no latest version here. */
    public Object findLatest(Object object) {
        // Returns null for an unmanaged object and for any object that is not a
        // ManagedObjectWrapper.
        return object instanceof ManagedObjectWrapper && ((ManagedObjectWrapper) object).getObjectRef() != null ? object : null;
    }

    public Object findObject(Object object) {
        return findLatest(object);
    }

    /** Deletes every stored object of every model class (the local wipe of a logout); runs inside write. */
    public void deleteAll() {
        // TRUEPREDICATE matches every object of a class; the key set is copied before the loop.
        for (Class<?> modelClass : new ArrayList<>(classNames.keySet())) delete(query(modelClass, "TRUEPREDICATE"));
    }

    /** Deletes a managed object, every object of a list of them, or every result of a query. */
    public void delete(Object target) {
        // A query is resolved with findAll and then deleted like any other list.
        if (target instanceof RealmQueryResult) {
            target = ((RealmQueryResult) target).findAll();
        }
        if (target instanceof Iterable) {
            // Items are copied before deleting so removals do not disturb the collection being
            // walked; each item recurses, so nested lists are handled and an empty one deletes
            // nothing.
            for (Object item : new ArrayList<>(toList((Iterable<?>) target))) delete(item);
            return;
        }
        // Anything left must be a ManagedObjectWrapper, else a ClassCastException is thrown.
        ObjectRef ref = ((ManagedObjectWrapper) target).getObjectRef();
        if (ref == null) throw new IllegalArgumentException("Cannot delete an unmanaged object");
        realmcJNI.realm_object_delete(ref.objectPointer.ptr);
    }

    private static List<Object> toList(Iterable<?> items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) list.add(item);
        return list;
    }

    private long copy(Object object, IdentityHashMap<Object, Long> copied) {
        // An instance met again through another link or a cycle returns the stored object made the
        // first time.
        Long done = copied.get(object);
        if (done != null) return done;
        ClassMetadata metadata = metadataOf(object.getClass());
        long obj;
        NativePropertyRef primaryKey = metadata.getPrimaryKeyProperty();
        // With a primary key, an object already stored under that value is reused and its fields
        // overwritten by copyFields; otherwise one is created with the key. Without a primary key
        // each call creates a new object.
        if (primaryKey != null) {
            // The key value is read from the model field; a class with no matching field throws
            // IllegalArgumentException.
            realm_value_t pk = valueOf(fieldValue(object, primaryKey));
            boolean[] found = new boolean[1];
            obj = realmcJNI.realm_object_find_with_primary_key(realm, metadata.classKey, pk.a, pk, found);
            if (!found[0]) obj = realmcJNI.realm_object_create_with_primary_key(realm, metadata.classKey, pk.a, pk);
        } else {
            obj = realmcJNI.realm_object_create(realm, metadata.classKey);
        }
        // Recorded before copyFields, so a link back to this instance during the recursion
        // resolves to obj instead of copying it again.
        copied.put(object, obj);
        copyFields(object, obj, metadata, copied);
        return obj;
    }

    private void copyFields(Object object, long obj, ClassMetadata metadata, IdentityHashMap<Object, Long> copied) {
        for (NativePropertyRef property : metadata.properties) {
            // Backlink properties are computed by the store and skipped; the primary key was
            // already set when the object was created.
            if (property.type == PropertyType.RLM_PROPERTY_TYPE_LINKING_OBJECTS || property.name.equals(metadata.primaryKeyName)) continue;
            Field field = fieldFor(object.getClass(), property);
            // A property with no matching field is left untouched.
            if (field == null) continue;
            Object value = get(field, object);
            CollectionType kind = property.collectionType;
            if (kind == CollectionType.RLM_COLLECTION_TYPE_DICTIONARY) {
                // A null map leaves the stored dictionary as it was; a non-null one replaces its
                // content.
                if (value == null) continue;
                long dict = realmcJNI.realm_get_dictionary(obj, property.key);
                realmcJNI.realm_dictionary_clear(dict);
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    realm_value_t key = valueOf(entry.getKey());
                    realm_value_t item = storable(entry.getValue(), copied);
                    // The out-parameters of the insert are discarded.
                    realmcJNI.realm_dictionary_insert(dict, key.a, key, item.a, item, new long[1], new boolean[1]);
                }
            } else if (kind != CollectionType.RLM_COLLECTION_TYPE_NONE) {
                // A non-null collection replaces the stored one: it is cleared and refilled.
                // Example: a stored list [a, b] with a field holding [c] ends as [c].
                if (value == null) continue;
                long list = kind == CollectionType.RLM_COLLECTION_TYPE_SET
                        ? realmcJNI.realm_get_set(obj, property.key) : realmcJNI.realm_get_list(obj, property.key);
                if (kind == CollectionType.RLM_COLLECTION_TYPE_SET) realmcJNI.realm_set_clear(list);
                else realmcJNI.realm_list_clear(list);
                long index = 0;
                for (Object item : toList((Iterable<?>) value)) {
                    // Embedded list items are created at their index and filled in place with
                    // their own metadata; they bypass copy and the identity map.
                    if (isEmbedded(property)) {
                        long embedded = realmcJNI.realm_list_insert_embedded(list, index++);
                        copyFields(item, embedded, metadataOf(item.getClass()), copied);
                    } else if (kind == CollectionType.RLM_COLLECTION_TYPE_SET) {
                        realm_value_t v = storable(item, copied);
                        realmcJNI.realm_set_insert(list, v.a, v, new long[1], new boolean[1]);
                    } else {
                        realm_value_t v = storable(item, copied);
                        realmcJNI.realm_list_insert(list, index++, v.a, v);
                    }
                }
            } else if (value != null && isEmbedded(property)) {
                long embedded = realmcJNI.realm_set_embedded(obj, property.key);
                copyFields(value, embedded, metadataOf(value.getClass()), copied);
            } else {
                // Plain values and links; an unmanaged linked object is stored first by storable.
                realm_value_t v = storable(value, copied);
                realmcJNI.realm_set_value(obj, property.key, v.a, v, false);
            }
        }
    }

    private boolean isEmbedded(NativePropertyRef property) {
        // A property is embedded only when it links to an object class whose metadata marks it
        // embedded.
        return property.type == PropertyType.RLM_PROPERTY_TYPE_OBJECT && property.linkTarget != null
                && ClassMetadata.of(pointer(), property.linkTarget).isEmbedded();
    }

    /** Unmanaged model objects are stored first, then linked. */
    private realm_value_t storable(Object value, IdentityHashMap<Object, Long> copied) {
        // An unmanaged model object is copied, or taken from copied, and linked by its table and
        // key; managed objects and plain values go through valueOf.
        if (value instanceof ManagedObjectWrapper && ((ManagedObjectWrapper) value).getObjectRef() == null) {
            long obj = copy(value, copied);
            realm_value_t v = new realm_value_t();
            v.setLink(realmcJNI.realm_object_get_table(obj), realmcJNI.realm_object_get_key(obj));
            return v;
        }
        return valueOf(value);
    }

    private Object fieldValue(Object object, NativePropertyRef property) {
        Field field = fieldFor(object.getClass(), property);
        if (field == null) throw new IllegalArgumentException("No field for " + property.name + " in " + object.getClass().getName());
        return get(field, object);
    }

    /**
     * The model's plain field for a stored property: the same name, any case, or the name without
     * an "is" prefix (isHidden is kept in hidden), with a Dictionary suffix (name in
     * nameDictionary) or behind a leading underscore (_created).
     */
    private static Field fieldFor(Class<?> cls, NativePropertyRef property) {
        String name = property.name;
        // The "is" prefix is dropped only before an uppercase letter: "isHidden" gives "Hidden",
        // while "island" stays whole.
        String bare = name.startsWith("is") && name.length() > 2 && Character.isUpperCase(name.charAt(2)) ? name.substring(2) : name;
        // Walks from the class itself up through its superclasses so inherited fields count;
        // static fields are ignored and the first match found wins.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                // A leading underscore is stripped and the comparison ignores case, so _created
                // matches the property created.
                String fieldName = field.getName().startsWith("_") ? field.getName().substring(1) : field.getName();
                if (fieldName.equalsIgnoreCase(name) || fieldName.equalsIgnoreCase(bare) || fieldName.equalsIgnoreCase(name + "Dictionary")
                        || fieldName.equalsIgnoreCase(property.publicName)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object get(Field field, Object object) {
        try {
            // setAccessible lets private fields be read; an IllegalAccessException is rethrown as
            // IllegalStateException.
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
