/*
 * Returns the shared ClassSerializer instance on every call to serializer().
 */
package unnamed;

public final class SerializerProvider4 {
    public final Serializer serializer() {
        return ClassSerializer.INSTANCE;
    }
}
