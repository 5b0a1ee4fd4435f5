// Stand-in for androidx.health.platform.client.proto.a (R8-renamed MessageLite of the health connect
// client build; the served connect-client jar has no such name): a message and its encoded bytes.
package androidx.health.platform.client.proto;

public abstract class a {
    public byte[] bytes = new byte[0];

    /** The serialized size; the schema is not needed for the bytes held here. */
    public int b(Object schema) {
        return bytes.length;
    }
}
