/*
 * ResourceProvider that creates and holds its own ResourceLoader.
 */
package unnamed;

public final class TrackerHolder implements ResourceProvider {

	public final ResourceLoader loader;

	public TrackerHolder() {
		this.loader = new ResourceLoader();
	}
}
