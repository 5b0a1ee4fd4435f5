/*
 * Returns a kotlinx.serialization serializer picked by kind. The choices are a String-to-String
 * map, a String list, a list of ExerciseGroup, or a simple enum serializer over SetGroupType,
 * Visibility, ExerciseCategory or GoalType, the last wrapped in a list. Each invoke builds the
 * serializer afresh, since nothing is cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds one of the models' nested serializers, chosen by kind: 9 to 13 are Workout's name,
 * logType, access, setGroups and notes; 15 is CellSet's personal records; 21, 22 and 26 are
 * Exercise's name, instructions and primaryConfig.
 */
public final class SerializerLambda implements Function0 {
    public final byte kind;

    public SerializerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // These three kinds share one shape, so they fall through to the same map serializer.
            case 9:
            case 21:
            case 22:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 10:
                // The string is the serial name the enum is encoded under, and values() supplies
                // its constants in order.
                return EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.LogType", SetGroupType.values());
            case 11:
                return EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.PublicAccess", Visibility.values());
            case 12:
                return BuiltinSerializersKt.ListSerializer(ExerciseGroupSerializer.INSTANCE);
            case 13:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 26:
                return EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.ExerciseCategory", ExerciseCategory.values());
            case 15:
                return BuiltinSerializersKt.ListSerializer(
                        EnumsKt.createSimpleEnumSerializer("io.sydarix.lib.enums.PersonalRecordType", GoalType.values()));
            default:
                // Any kind not listed, such as 14, fails here instead of returning null.
                throw new IllegalStateException("No serializer for kind " + this.kind);
        }
    }
}
