// Stand-in for R8-renamed internals of kotlinx.serialization that merged program code reads (not served under this name).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/** Adds the elements of a serializer's descriptor; none are known here. */
public class DescriptorBuilder implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object serializer;
    public final byte kind;

    public DescriptorBuilder(Object serializer, byte kind) {
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}
