/*
 * Wraps a long that holds two float bit patterns, width in the high half and height in the low
 * half, with equality and hashing taken from the long alone.
 */
package unnamed;

public final class DpSizeValue {
	public final long packedValue;

	public DpSizeValue(long j) {
		this.packedValue = j;
	}

	// Height is stored in the low 32 bits
	public static final float getHeight(long j) {
		// The mask keeps only the low 32 bits before the cast; for 0x3F80000040000000 the height
		// is 2.0 and the width 1.0.
		return Float.intBitsToFloat((int) (4294967295L & j));
	}

	// Width is stored in the high 32 bits
	public static final float getWidth(long j) {
		return Float.intBitsToFloat((int) (j >> 32));
	}

	public static String toString(long j) {
		// One reserved bit pattern prints as DpSize.Unspecified instead of a width and a height.
		if (j != 9205357640488583168L) {
			return StringUtils.concat(Dp.toDisplayString(getWidth(j)), " x ", Dp.toDisplayString(getHeight(j)));
		}
		return "DpSize.Unspecified";
	}

	@Override
	public final boolean equals(Object obj) {
		return (obj instanceof DpSizeValue) && this.packedValue == ((DpSizeValue) obj).packedValue;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packedValue);
	}

	@Override
	public final String toString() {
		return toString(this.packedValue);
	}
}
