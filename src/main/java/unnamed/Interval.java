/*
 * Immutable index range with value equality. It is validated on construction to have a
 * non-negative start and an end no smaller than start.
 */
package unnamed;

public final class Interval {
	public final int start;
	public final int end;

	public Interval(int start, int end) {
		this.start = start;
		this.end = end;
		boolean endValid = false;
		if ((start >= 0 ? 1 : 0) == 0) {
			Checks.fail("negative start index");
		}
		// start equal to end passes, so empty ranges are allowed.
		if (end >= start) {
			endValid = true;
		}
		if (!endValid) {
			Checks.fail("end index greater than start");
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Interval)) {
			return false;
		}
		Interval interval = (Interval) obj;
		return this.start == interval.start && this.end == interval.end;
	}

	@Override
	public final int hashCode() {
		// Hash is 31 * start + end; for example, Interval(2, 5) hashes to 67.
		return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
	}

	@Override
	public final String toString() {
		return StringBuilders.concat("Interval(start=", this.start, ", end=", this.end, ")");
	}
}
