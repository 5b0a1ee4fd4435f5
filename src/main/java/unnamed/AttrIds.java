/*
 * Holds a shared constant array of nine integer attribute IDs.
 */
package unnamed;

public abstract class AttrIds {
	public static final int[] ATTR_IDS = {2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
			2130968700, 2130968701};
}
