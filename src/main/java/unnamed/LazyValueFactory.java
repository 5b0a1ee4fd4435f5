/*
 * Function0 whose invoke computes one of three values from a GeneratedDescriptor, chosen by kind.
 * Kind 0 returns the child serializers of its serializerSource. Kind 1 collects the descriptor of
 * each type-parameter serializer and passes the list to AppUtils2.toSegmentArray. Any other kind
 * returns LocationSource.hashCodeOf over the descriptor and its type-parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final byte kind;
    public final GeneratedDescriptor source;

    public LazyValueFactory(GeneratedDescriptor source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GeneratedDescriptor source = this.source;
        switch (kind) {
            case 0:
                SerializerSource tree = source.serializerSource;
                // Without a serializerSource, the shared DataClassBase.EMPTY_ARRAY is returned
                // instead of null.
                return tree != null ? tree.childSerializers() : DataClassBase.EMPTY_ARRAY;
            case 1:
                SerializerSource tree2 = source.serializerSource;
                // Stays null when there is no serializerSource, and that null is passed to
                // toSegmentArray as is.
                ArrayList segments = null;
                if (tree2 != null) {
                    Serializer[] descriptors = tree2.typeParameterSerializers();
                    // Presized to the serializer count, so a list built here has exactly one
                    // descriptor per type parameter, in order.
                    segments = new ArrayList(descriptors.length);
                    for (Serializer descriptor : descriptors) {
                        segments.add(descriptor.getDescriptor());
                    }
                }
                return AppUtils2.toSegmentArray(segments);
            default:
                return LocationSource.hashCodeOf(source, (SerialDescriptor[]) source.typeParameterDescriptors.getValue());
        }
    }
}
