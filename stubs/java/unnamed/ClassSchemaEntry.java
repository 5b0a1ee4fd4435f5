// Stand-in for R8-renamed internals of krdb (Realm Kotlin, not served here): the compiled-in metadata
// of one model class (its accessor and its properties by name).
package unnamed;

import java.util.Map;

import kotlin.reflect.KClass;

public final class ClassSchemaEntry {
    /** The model class; null when the class is not defined by the program. */
    public final KClass<?> classAccessor;
    public final Map<String, PropertySchema> properties;

    public ClassSchemaEntry(KClass<?> classAccessor, Map<String, PropertySchema> properties) {
        this.classAccessor = classAccessor;
        this.properties = properties;
    }
}
