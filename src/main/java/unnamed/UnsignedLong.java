/*
 * Wraps a long whose 64 bits are read as an unsigned number, giving unsigned ordering and unsigned
 * decimal text; equals, areEqual and hashCode all use the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
	public final long value;

	public static final boolean areEqual(long first, long second) {
		return first == second;
	}

	@Override
	public final int compareTo(Object other) {
		long otherValue = ((UnsignedLong) other).value;
		// Flipping the sign bit maps unsigned order onto signed order: -1 (2^64-1) becomes
		// Long.MAX_VALUE and 1 becomes Long.MIN_VALUE+1, so -1 sorts above 1.
		return Long.compare(this.value ^ Long.MIN_VALUE, otherValue ^ Long.MIN_VALUE);
	}

	@Override
	public final boolean equals(Object o) {
		return (o instanceof UnsignedLong) && this.value == ((UnsignedLong) o).value;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(value);
	}

	public UnsignedLong(long value) {
		this.value = value;
	}

	@Override
	public final String toString() {
		long v = this.value;
		if (v >= 0) {
			kotlin.text.CharsKt.checkRadix(10);
			String str = Long.toString(v, 10);
			str.getClass();
			return str;
		}
		// A negative long means a value above Long.MAX_VALUE; halving with >>> before dividing
		// keeps the division non-negative, and doubling gives a quotient at most one too small, so
		// l lands in 0..19.
		long h = (v >>> 1) / 10L << 1;
		// Worked example: v = -1 gives h = 1844674407370955160 and l = 15, corrected to l = 5 with
		// h one higher, which prints "18446744073709551615".
		long l = v - (h * 10L);
		if (l >= 10) {
			l -= 10;
			++h;
		}
		kotlin.text.CharsKt.checkRadix(10);
		String hStr = Long.toString(h, 10);
		hStr.getClass();
		kotlin.text.CharsKt.checkRadix(10);
		String lStr = Long.toString(l, 10);
		lStr.getClass();
		return hStr.concat(lStr);
	}
}
