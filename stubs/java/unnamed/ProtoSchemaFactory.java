// Stand-in for an internal of protobuf-lite (datastore's shaded copy, package-private there: MessageInfoFactory),
// which merged program code implements under this name.
package unnamed;

/** Tells whether it serves a message class, and gives that class's message info. */
public interface ProtoSchemaFactory {
    boolean isSupported(Class cls);

    MessageInfo messageInfoFor(Class cls);
}
