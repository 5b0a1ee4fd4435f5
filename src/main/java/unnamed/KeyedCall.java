package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The lazy parts of a deserialized enum class's entries (WorkoutCsvImporter kind 16): kind 4 gives
 * the names of the class's members, kind 18 the descriptor of the entry with a given name, or null
 * when the class has no such entry.
 */
public final class KeyedCall implements Function0, Function1 {
    public final byte kind;
    public final WorkoutCsvImporter owner;
    public final DeserializedClass target;

    public KeyedCall(WorkoutCsvImporter owner, byte kind) {
        this(owner, null, kind);
    }

    public KeyedCall(WorkoutCsvImporter owner, DeserializedClass target, byte kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return target.memberNames();
    }

    @Override
    public Object invoke(Object name) {
        Object proto = ((Map) owner.first).get(name);
        if (proto == null) {
            return null;
        }
        return ((DeserializedClass) owner.fourth).enumEntry(name, proto);
    }
}
