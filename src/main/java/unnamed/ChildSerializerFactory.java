/*
 * Builds one of two kotlinx.serialization string serializers, chosen by the type byte: 1 gives a
 * String-to-String map serializer, 2 a list of strings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** Builds one of Folder's nested serializers, chosen by the type byte: 1 the names, 2 the template ids. */
public final class ChildSerializerFactory implements Function0 {
    public final byte type;

    public ChildSerializerFactory(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 1:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 2:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            // Any other byte fails only when invoke runs, not at construction.
            default:
                throw new IllegalStateException("No serializer for type " + this.type);
        }
    }
}
