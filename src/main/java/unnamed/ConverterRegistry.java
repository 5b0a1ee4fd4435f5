/*
 * Builds a WorkoutRepository once, at class initialization, from a class-to-encoder map that
 * covers seven types and a decoder map.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {

    public static final WorkoutRepository converters;

    static {
        HashMap encoders = new HashMap();
        HashMap decoders = new HashMap();

        encoders.put(ConverterRegistry.class, ClientMetricsEncoder.INSTANCE);
        // The decoders map never receives an entry, so each remove leaves it empty and the
        // repository gets an empty decoder map.
        decoders.remove(ConverterRegistry.class);
        encoders.put(RequestContext.class, RequestContextEncoder.INSTANCE);
        decoders.remove(RequestContext.class);
        encoders.put(ListTag.class, TimeRangeEncoder.INSTANCE);
        decoders.remove(ListTag.class);
        encoders.put(ValueTag.class, ValueEncoder.INSTANCE);
        decoders.remove(ValueTag.class);
        encoders.put(EventTag.class, EventEncoder.INSTANCE);
        decoders.remove(EventTag.class);
        encoders.put(ModifierTag.class, ModifierEncoder.INSTANCE);
        decoders.remove(ModifierTag.class);
        encoders.put(ResultTag.class, ResultEncoder.INSTANCE);
        decoders.remove(ResultTag.class);
        // Both maps are copied into new HashMaps, so the repository does not share the maps built
        // above.
        converters = new WorkoutRepository(new HashMap(encoders), new HashMap(decoders));
    }
}
