// Stand-in for an internal of protobuf-lite (datastore's shaded copy, package-private there: MessageInfo),
// which merged program code reads under this name.
package unnamed;

/** What a schema is built from: here, the message class's default instance. */
public interface MessageInfo {
    Object getDefaultInstance();
}
