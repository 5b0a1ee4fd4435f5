/*
 * Supplies one shared empty extension registry, found lazily by reflection and cached in a
 * volatile field.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryProvider {
    public static volatile ExtensionRegistryProvider emptyRegistryCache;
    public static final ExtensionRegistryProvider EMPTY_REGISTRY;

    static {
        ExtensionRegistryProvider registry = new ExtensionRegistryProvider();
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = registry;
    }

    public static ExtensionRegistryProvider getEmptyRegistry() {
        ProtoRuntime runtime = ProtoRuntime.INSTANCE;
        ExtensionRegistryProvider extensionRegistry = emptyRegistryCache;
        // Double-checked locking: the volatile read skips the lock once a value is cached, and the
        // second read inside the lock stops two threads from both resolving it.
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistryProvider.class) {
                extensionRegistry = emptyRegistryCache;
                if (extensionRegistry == null) {
                    Class<?> cls = ExtensionRegistryLookup.extensionRegistryClass;
                    extensionRegistry = null;
                    if (cls != null) {
                        try {
                            // Any exception from the reflective lookup or call leaves the result
                            // null. The local EMPTY_REGISTRY instance is then used and cached, so
                            // reflection runs only once.
                            extensionRegistry = (ExtensionRegistryProvider) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception unused) {
                        }
                    }
                    if (extensionRegistry == null) {
                        extensionRegistry = EMPTY_REGISTRY;
                    }
                    emptyRegistryCache = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }
}
