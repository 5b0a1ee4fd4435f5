/*
 * serializer() returns the shared PayloadSerializer.INSTANCE; the holder keeps no state.
 */
package unnamed;

public final class SerializerHolder {

    public final Serializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
