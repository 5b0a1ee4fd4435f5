/*
 * Wraps another stream and forwards every read, skip and close to it, keeping only a remaining
 * count that available reports. The count starts at 0x40000000 and drops to zero once any read
 * reports end of stream; skip leaves it unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream {
    public final InputStream wrapped;
    public int remaining;

    public BoundedInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
        // Until end of stream is seen, available reports this large fixed count rather than asking
        // the wrapped stream.
        this.remaining = 0x40000000;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int result = this.wrapped.read();
        if(result == -1) {
            this.remaining = 0;
        }

        return result;
    }

    @Override
    public final long skip(long l) throws IOException {
        return this.wrapped.skip(l);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int result = this.wrapped.read(b);
        if(result == -1) {
            this.remaining = 0;
        }

        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int result = this.wrapped.read(b, off, len);
        if(result == -1) {
            this.remaining = 0;
        }

        return result;
    }
}
