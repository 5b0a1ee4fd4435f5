/*
 * Wraps an Iterator by handing it unchanged to IteratorBase.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends IteratorBase {
    public IteratorAdapter(Iterator unsafeIterator) {
        super(unsafeIterator);
    }
}
