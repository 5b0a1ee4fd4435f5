// Stand-in for R8-renamed internals of protobuf-lite (glance's shaded copy) that merged program code reads (not served under this name).
package unnamed;

/** Writes a message's fields to a writer. */
public interface MessageWriterSchema {
    void writeTo(androidx.glance.appwidget.protobuf.a message, Object writer);
}
