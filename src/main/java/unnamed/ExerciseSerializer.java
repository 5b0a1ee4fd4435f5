/*
 * Holds only the descriptor of Exercise's serial form, built once when the class loads. It does no
 * encoding or decoding itself.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The serial form of Exercise: its thirteen elements in constructor order; thumbnail, created and
 * primaryConfig are optional. Exercise's field-mask constructor reports missing fields by it.
 */
public final class ExerciseSerializer {
    public static final ExerciseSerializer INSTANCE = new ExerciseSerializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // null is passed where the owning serializer would go. The count 13 must equal the number
        // of addElement calls below.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("io.sydarix.lib.exercises.Exercise", null, 13);
        builder.addElement("id", false);
        builder.addElement("name", false);
        builder.addElement("instructions", false);
        builder.addElement("isGlobal", false);
        builder.addElement("isHidden", false);
        builder.addElement("cellTypeConfigs", false);
        builder.addElement("tags", false);
        builder.addElement("media", false);
        // true marks thumbnail optional, as it does for created and primaryConfig. Indices follow
        // the order of the calls, so reordering these lines changes which index stands for which
        // field.
        builder.addElement("thumbnail", true);
        builder.addElement("prompts", false);
        builder.addElement("origin", false);
        builder.addElement("created", true);
        builder.addElement("primaryConfig", true);
        descriptor = builder;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
