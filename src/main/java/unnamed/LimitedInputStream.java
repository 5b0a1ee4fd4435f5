/*
 * Caps reads from a byte-array stream at a remaining byte count, reporting end of stream once that
 * count reaches zero even if the underlying stream has more bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining;

    public LimitedInputStream(ByteArrayInputStream byteArrayInputStream, int remaining) {
        super(byteArrayInputStream);
        this.remaining = remaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // Example: with 100 bytes available and 30 remaining, the result is 30.
        return Math.min(super.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int limit = this.remaining;
        if (limit <= 0) {
            return -1;
        }
        // Reads no more than the remaining count, and a -1 result leaves the count untouched.
        // Example: with 5 remaining, a request for 8 reads up to 5 bytes, after which remaining
        // becomes 0.
        int count = super.read(buffer, offset, Math.min(length, limit));
        if (count >= 0) {
            this.remaining -= count;
        }
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        // Skipping is capped the same way, so the skipped count is subtracted from remaining just
        // like a read.
        long skipped = super.skip(Math.min(count, this.remaining));
        if (skipped >= 0) {
            this.remaining = (int) (this.remaining - skipped);
        }
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int value = super.read();
        if (value >= 0) {
            this.remaining--;
        }
        return value;
    }
}
