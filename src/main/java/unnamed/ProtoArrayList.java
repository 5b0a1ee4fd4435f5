/*
 * List backed by an Object array whose length is the capacity, with size counting the used slots
 * at the front. Every mutator first calls the superclass's checkMutable, then bumps modCount. When
 * the array is full, growth goes through ArithmeticUtils.growCapacity. EMPTY_LIST shares the
 * zero-length EMPTY_ARRAY and is created with the mutable flag false; mutableCopyWithCapacity
 * yields a mutable list with room from any instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractProtoList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final ProtoArrayList EMPTY_LIST = new ProtoArrayList(EMPTY_ARRAY, 0, false);

    public Object[] elements;
    public int size;

    public ProtoArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        int currentSize;
        checkMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > (currentSize = this.size))
            Preconditions.throwIndexOutOfBounds(PresentationTime.formatIndexError(size, index, (byte) 13, "Index:", ", Size:"));
        else {
            // With spare capacity, the tail from index to size shifts right by one in place.
            if (currentSize < elements.length)
                System.arraycopy(elements, index, elements, index + 1, currentSize - index);
            else {
                int resize = ArithmeticUtils.growCapacity(elements.length, 3, 2, 1, 10);
                Object[] newElements = new Object[resize];
                // The two copies leave slot index empty. Adding x at 1 to a full [a, b, c] gives
                // [a, _, b, c], then [a, x, b, c] once x is stored.
                System.arraycopy(elements, 0, newElements, 0, index);
                System.arraycopy(elements, index, newElements, index + 1, size - index);
                elements = newElements;
            }

            elements[index] = element;
            size++;
            modCount++;
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        if (size == elements.length) {
            int resize = ArithmeticUtils.growCapacity(elements.length, 3, 2, 1, 10);
            elements = Arrays.copyOf(elements, resize);
        }
        elements[size++] = element;
        modCount++;
        return true;
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size)
            Preconditions.throwIndexOutOfBounds(PresentationTime.formatIndexError(size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof List))
            return false;
        // Lists without random access are compared by the superclass. Below, equals is called on
        // this list's elements, so they must be non-null.
        if (!(o instanceof RandomAccess))
            return super.equals(o);

        List list = (List) o;
        int size = this.size;
        if (size == list.size()) {
            if (o instanceof ProtoArrayList) {
                ProtoArrayList arrayList = (ProtoArrayList) o;
                for (int i = 0; i < size; i++) {
                    if (!elements[i].equals(arrayList.elements[i])) return false;
                }
            } else {
                for (int i = 0; i < size; i++) {
                    if (!elements[i].equals(list.get(i))) return false;
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode: start at 1, multiply by 31, add each element's hash.
            hashCode = (hashCode * 31) + elements[i].hashCode();
        }
        return hashCode;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        ProtoArrayList arrayList;
        if (capacity >= size) {
            // Example: size 3 with capacity 5 copies the three elements and pads two null slots.
            // Capacity 0 passes the check only when size is 0 and reuses EMPTY_ARRAY.
            arrayList = new ProtoArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(elements, capacity), size, true);
        } else {
            // A capacity smaller than size is rejected here.
            Mutability.throwUnsupported();
            arrayList = null;
        }
        return arrayList;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object o = elements[index];
        // Shifts the elements after index left by one; removing the last element needs no copy.
        if (index < (size - 1))
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        size--;
        modCount++;
        return o;
    }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object o = elements[index];
        elements[index] = element;
        // set bumps modCount too, even though the size is unchanged.
        modCount++;
        return o;
    }

    @Override
    public int size() {
        return size;
    }
}
