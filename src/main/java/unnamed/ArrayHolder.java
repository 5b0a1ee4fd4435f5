/*
 * Holds a label and a growable item list, and every instance returns one class-wide registry built
 * once.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayHolder implements StateOwnerBase {
	public static final StateRegistry REGISTRY = new StateRegistry(ServiceHolder.impl.classOf(ArrayHolder.class));
	public String label;
	public final ArrayList items = new ArrayList(0);

	@Override
	public final StateRegistry getRegistry() {
		return REGISTRY;
	}
}
