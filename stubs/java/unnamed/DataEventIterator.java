// Stand-in for R8-renamed internals of play-services (the data-buffer iterator)
// (not served under this name): only the shape its callers use; it walks the buffer's rows.
package unnamed;

public class DataEventIterator implements java.util.Iterator<Object> {
    private final DataEventList buffer;
    private int row = -1;

    public DataEventIterator(DataEventList buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return buffer.holder != null && row + 1 < buffer.holder.getCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        row++;
        return new DataEventRef(buffer.holder, row);
    }
}
