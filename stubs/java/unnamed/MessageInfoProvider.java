// Stand-in for R8-renamed internals of protobuf-lite (glance's shaded copy) that merged program code reads (not served under this name).
package unnamed;

/** Gives the MessageInfo a schema is built from, for the message classes it supports. */
public interface MessageInfoProvider {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
