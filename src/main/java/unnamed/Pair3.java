/*
 * Holder with two final untyped fields; it keeps Object's identity equality.
 */
package unnamed;

public final class Pair3 {

	public final Object first;

	public final Object second;

	public Pair3(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
