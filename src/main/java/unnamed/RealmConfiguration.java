package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Where the app's realm lives and what it holds: the file "strong_prod_3" in the given directory,
 * the schema version and the model classes. The dispatchers, logger and extras are kept for the
 * callers that read them; the store opens the file itself.
 */
public final class RealmConfiguration {
    public static final String NAME = "strong_prod_3";

    /** The last version the automatic migration steps up to (see TaggedDispatcher.migrate). */
    public static final long SCHEMA_VERSION = 68L;

    public final String directory;
    /** The path of the realm file. */
    public final String c;
    public final long schemaVersion;
    public final Set<KClass<?>> schema;
    public final Object notifierDispatcher;
    public final Object writerDispatcher;
    public final Object logger;
    public final Object extras;

    public RealmConfiguration(String directory, Set schema, Object notifierDispatcher, Object writerDispatcher, Object logger, Object extras) {
        this.directory = directory;
        this.c = directory + File.separator + NAME;
        this.schemaVersion = SCHEMA_VERSION;
        this.schema = schema;
        this.notifierDispatcher = notifierDispatcher;
        this.writerDispatcher = writerDispatcher;
        this.logger = logger;
        this.extras = extras;
    }

    /** The stored class of each model class, in schema order. */
    public Map<Class<?>, ClassSchema> schemas() {
        Map<Class<?>, ClassSchema> schemas = new LinkedHashMap<>();
        for (KClass<?> model : schema) {
            schemas.put(JvmClassMappingKt.getJavaClass(model), CompanionRegistry.schemaOf(model));
        }
        return schemas;
    }
}
