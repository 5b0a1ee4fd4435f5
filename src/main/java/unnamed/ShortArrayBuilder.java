package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    public int size;
    public short[] data;

    // Copies the filled part of the buffer.
    @Override
    public final Object a() {
        return Arrays.copyOf(this.data, this.size);
    }

    // Grows the buffer to at least the given capacity, doubling where that is larger.
    @Override
    public final void b(int capacity) {
        if(this.data.length < capacity) {
            // For example, with length 10, a capacity of 12 grows the buffer to 20, while a
            // capacity of 25 grows it to 25.
            this.data = Arrays.copyOf(this.data, capacity < this.data.length * 2 ? this.data.length * 2 : capacity);
        }
    }

    // Number of elements written so far.
    @Override
    public final int d() {
        return this.size;
    }
}
