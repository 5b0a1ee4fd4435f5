// Stand-in for R8-renamed internals of protobuf-lite (glance's shaded copy) that merged program code reads (not served under this name).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The schemas made so far, by message class. */
public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    public final ConcurrentHashMap<Class<?>, Object> schemas = new ConcurrentHashMap<>();
}
