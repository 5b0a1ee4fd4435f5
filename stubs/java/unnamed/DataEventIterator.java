// Stand-in for R8-renamed internals of play-services (the data-buffer iterator)
// (not served under this name): only the shape its callers use.
package unnamed;

public class DataEventIterator implements java.util.Iterator<Object> {
    public DataEventIterator(DataEventList buffer) {
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("play-services internal");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("play-services internal");
    }
}
