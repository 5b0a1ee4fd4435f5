/*
 * Reads a ByteBuffer into a sink in bounded chunks. Each call to N narrows the slice's limit to at
 * most byteCount bytes past the current position and hands the slice to sink.write. Once the
 * position reaches the captured size, N returns -1.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements mf7 {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // slice() starts at the caller's current position, so size counts only the bytes that
        // remain from there.
        this.buffer = byteBuffer.slice();
        this.size = this.buffer.capacity();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long N(Buffer2 sink, long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.position() == this.size) {
            return -1;
        }
        // The end of the chunk is clamped to size. For example, position 90, byteCount 8192 and
        // size 100 give limit 100.
        int position = (int) (((long) byteBuffer.position()) + byteCount);
        int limit = this.size;
        if (position > limit) {
            position = limit;
        }
        ((Buffer) byteBuffer).limit(position);
        return sink.write(byteBuffer);
    }

    @Override
    public final ry7 k() {
        return ry7.d;
    }
}
