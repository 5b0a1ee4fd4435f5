package unnamed;

/**
 * Writes the fields of a message to a protobuf writer (the schema of the message's type).
 */
public interface MessageWriter {
    void writeTo(Object message, Object writer);
}
