/*
 * Keeps a comma-separated string of module names, and register appends a name only the first time
 * it is seen.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
	public static final HashSet registeredModules = new HashSet();
	public static String moduleNames = "media3.common";

	public static void register(String str) {
		synchronized (ModuleRegistry.class) {
			if (registeredModules.add(str)) {
				moduleNames = moduleNames + ", " + str;
			}
		}
	}
}
