/*
 * Hands out the shared DefaultSerializer.INSTANCE as the serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
