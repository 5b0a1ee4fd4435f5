/*
 * Returns the serializer of a new SerializerHolder created on every call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return new SerializerHolder().serializer();
    }
}
