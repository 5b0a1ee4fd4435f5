package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A lambda bound to target; kind 24 looks a key up in the map a TypedWrapper of kind 12 holds. */
public final class MapLookupFunction implements Function1 {
    public final Object target;
    public final byte kind;

    public MapLookupFunction(final Object target, final byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object key) {
        return ((Map) ((TypedWrapper) target).primary).get(key);
    }
}
