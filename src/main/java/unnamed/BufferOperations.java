/*
 * Declares buffer operations addressed by an integer index: filling and draining slots through a
 * ByteBuffer, copying ranges and blocks, setting values and limits, searching and comparing, and
 * saving, restoring or resizing state. The interface fixes only signatures and imposes no call
 * order of its own.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferOperations {
    void fill(int index, ByteBuffer buffer);

    void drain(int index, ByteBuffer buffer);

    Object snapshot();

    void copyRange(int index, long sourceOffset, long targetOffset);

    void setValue(int index, int offset);

    void setLimit(int index, int limit);

    void flush();

    int indexOfValue(int start, int end, int value);

    void reset();

    Object restore();

    void remove(int index);

    boolean isEmpty();

    Object current();

    void copyBlock(int sourceIndex, int targetStart, int targetEnd, int sourceOffset, int targetOffset);

    void reserve(int minLength);

    int size();

    void trim(int newLength);

    int compare(int left, int right);
}
