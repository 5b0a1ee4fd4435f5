package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A mixed value of the store (a ManagedObject): its kind, and the value with its class. An OBJECT
 * value is a model object.
 */
public final class PropertyMap implements ManagedObject {
    public final ValueKind kind;
    public final KClass type;
    public final Object value;

    public PropertyMap(ValueKind kind, KClass type, Object value) {
        this.kind = kind;
        this.type = type;
        this.value = value;
    }

    /** The model object held, as an instance of type (fails for another class). */
    public WorkTask asObject(KClass type) {
        return (WorkTask) JvmClassMappingKt.getJavaClass(type).cast(this.value);
    }

    public String asText() {
        return (String) this.value;
    }

    public float asFloat() {
        return ((Number) this.value).floatValue();
    }

    public double asDouble() {
        return ((Number) this.value).doubleValue();
    }
}
