// Stand-in for R8-renamed internals of Guava (Splitter's private splitting iterator) (not served under this name): only the shape its callers use.
package unnamed;

import com.google.common.base.Splitter;
import java.util.Iterator;

public final class SplitIterator implements Iterator<Object> {
    public SplitIterator(Object strategy, Splitter splitter, CharSequence toSplit, byte kind) {
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("Guava internal");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("Guava internal");
    }
}
