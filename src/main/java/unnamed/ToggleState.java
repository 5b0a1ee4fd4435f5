/*
 * Holds two mutable flags, changed and enabled, with no logic of its own.
 */
package unnamed;

public final class ToggleState {

	public boolean changed;
	public boolean enabled;
}
