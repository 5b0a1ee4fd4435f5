/*
 * Passes its delegate straight to ProtoWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class PlatformProtoWrapper extends ProtoWrapper {
    public PlatformProtoWrapper(androidx.health.platform.client.proto.o delegate) {
        super(delegate);
    }
}
