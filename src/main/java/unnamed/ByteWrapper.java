/*
 * Boxes one byte in an object whose value cannot be reassigned.
 */
package unnamed;

public final class ByteWrapper {
    public final byte value;

    public ByteWrapper(byte b) {
        this.value = b;
    }
}
