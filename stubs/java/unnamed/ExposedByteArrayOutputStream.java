// Stand-in for R8-renamed internals of kotlin-stdlib (kotlin.io) that merged program code reads (not served under this name).
package unnamed;

/** A byte stream whose buffer can be read without a copy. */
public class ExposedByteArrayOutputStream extends java.io.ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    public byte[] getBuffer() {
        return buf;
    }
}
