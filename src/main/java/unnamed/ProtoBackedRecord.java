/*
 * ProtoWrapper subtype built around a health platform proto message.
 */
package unnamed;

public final class ProtoBackedRecord extends ProtoWrapper {
    public ProtoBackedRecord(androidx.health.platform.client.proto.o message) {
        super(message);
    }
}
