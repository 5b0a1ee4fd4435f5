// Stand-in for kotlinx.serialization's private JsonElement-serializer descriptor lambdas (not served under this
// name): kinds 14-18 hand over the descriptor of JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DescriptorSupplier implements Function0 {
    public final byte kind;

    public DescriptorSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 15:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 17:
                return JsonObject.Companion.serializer().getDescriptor();
            case 18:
                return JsonArray.Companion.serializer().getDescriptor();
            default:
                // JsonLiteral's serializer is internal to kotlinx.serialization.
                throw new UnsupportedOperationException("kotlinx.serialization internal");
        }
    }
}
