/*
 * Exposes a constant default index of zero, assigned in a static initializer.
 */
package unnamed;

public abstract class ConstantsHolder2 {
	public static final int DEFAULT_INDEX;

	static {
		DEFAULT_INDEX = 0;
		ConstantsHolder2.class.getClassLoader();
	}
}
