/*
 * Companion accessor that returns the shared ModelSerializer instance from serializer().
 */
package unnamed;

public final class SerializerCompanion3 {
    public final hy3 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
