/*
 * Iterable whose iterator depends on kind: 0 yields the empty iterator, and any other value yields
 * a shared AppUtils3 instance.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorSource implements Iterable {

	public final byte kind;

	public IteratorSource(byte b) {
		kind = b;
	}

	@Override
	public final Iterator iterator() {
		switch (kind) {
			case 0:
				return EmptyIterator.INSTANCE;
			default:
				return AppUtils3.byteTwoCodec;
		}
	}
}
