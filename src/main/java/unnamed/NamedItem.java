/*
 * Abstract base giving each subclass one immutable name, set at construction.
 */
package unnamed;

public abstract class NamedItem {

	public final String name;

	public NamedItem(String name) {
		this.name = name;
	}
}
