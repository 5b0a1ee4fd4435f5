package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;

/** Builds one of the models' nested serializers, chosen by kind: 15 is CellSet's personal records. */
public final class SerializerLambda implements Function0 {
    public final byte kind;

    public SerializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                return BuiltinSerializersKt.ListSerializer(
                        EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.PersonalRecordType", GoalType.values()));
            default:
                throw new IllegalStateException("No serializer for kind " + this.kind);
        }
    }
}
