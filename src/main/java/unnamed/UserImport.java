/*
 * Carries the pending legacy import and converts it to and from any kotlinx.serialization format.
 * serialize writes the workouts list as element 0 and the three nullable strings as elements 1 to
 * 3. deserialize reads elements in whatever order the decoder yields them, keeps the latest value
 * for each, and rejects any other index. Companion.serializer hands out the single
 * UserImportSerializer, whose descriptor, serialize, deserialize and childSerializers all use the
 * same four indices, so they must change together.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The workouts and the user of an old-format store, saved to pending_legacy_import.json by the
 * migration and written into the new store on the next start. The user fields are null when the
 * old store had no user.
 */
public final class UserImport {
    /**
     * Static entry point, so callers reach the serializer as UserImport.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Never null on an instance built by deserialize, which throws MissingFieldException when the
     * input has no workouts element.
     */
    public final List workouts;
    public final String userId;
    public final String name;
    public final String username;

    public UserImport(List workouts, String userId, String name, String username) {
        this.workouts = workouts;
        this.userId = userId;
        this.name = name;
        this.username = username;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return UserImportSerializer.INSTANCE;
        }
    }

    /** Elements: workouts (0), then the nullable userId (1), name (2) and username (3). */
    public static final class UserImportSerializer implements GeneratedSerializer<UserImport> {
        public static final UserImportSerializer INSTANCE = new UserImportSerializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 4 must match the addElement calls below; the second argument of
            // addElement marks an element optional, so only workouts is required in the input.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("unnamed.UserImport", INSTANCE, 4);
            builder.addElement("workouts", false);
            builder.addElement("userId", true);
            builder.addElement("name", true);
            builder.addElement("username", true);
            descriptor = builder;
        }

        /**
         * One list serializer shared by serialize, deserialize and childSerializers, so all three
         * agree on how workouts is encoded.
         */
        private static final KSerializer workoutsSerializer = new ArrayListSerializer(WorkoutSerializer.instance);

        @Override
        public final void serialize(Encoder encoder, UserImport value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Indices 0 to 3 follow the addElement order in the static block; the nullable encode
            // calls let userId, name and username be written as null.
            output.encodeSerializableElement(desc, 0, workoutsSerializer, value.workouts);
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.userId);
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.name);
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.username);
            output.endStructure(desc);
        }

        @Override
        public final UserImport deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            List workouts = null;
            String userId = null;
            String name = null;
            String username = null;
            boolean done = false;
            // Loops until the decoder reports DECODE_DONE; an optional element the input leaves
            // out is never visited and keeps its null start value.
            while (!done) {
                int element = input.decodeElementIndex(desc);
                switch (element) {
                    case CompositeDecoder.DECODE_DONE:
                        done = true;
                        break;
                    case 0:
                        // The value read so far is passed as the previous value, so a repeated
                        // element is handled by the decoder rather than silently dropped here.
                        workouts = input.decodeSerializableElement(desc, 0, workoutsSerializer, workouts);
                        break;
                    case 1:
                        userId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, userId);
                        break;
                    case 2:
                        name = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                        break;
                    case 3:
                        username = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, username);
                        break;
                    default:
                        // Any index other than 0 to 3 or DECODE_DONE ends decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(element);
                }
            }
            input.endStructure(desc);
            // workouts is the one required element: input holding only {"userId":"a"} gets through
            // the loop but fails here, while missing user fields just stay null.
            if (workouts == null) {
                throw new kotlinx.serialization.MissingFieldException("workouts", desc.getSerialName());
            }
            return new UserImport(workouts, userId, name, username);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order matches the element indices: the list serializer first, then a nullable
            // string serializer for each of the three user fields.
            KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{workoutsSerializer, nullableString, nullableString, nullableString};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // UserImport takes no type parameters, so this array is empty.
            return new KSerializer[0];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
