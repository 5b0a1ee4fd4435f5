/*
 * Wraps a proto message by passing it unchanged to MessageBase.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBase {
    public ProtoMessageWrapper(androidx.health.platform.client.proto.o msg) {
        super(msg);
    }
}
