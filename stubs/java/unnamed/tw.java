// Stand-in for R8-renamed internals of glance (a background modifier by image and color filter) (not served under this name): only the shape its callers use.
package unnamed;

public class tw {
    public final bf image;
    public final mw0 colorFilter;

    public tw(bf image, mw0 colorFilter) {
        this.image = image;
        this.colorFilter = colorFilter;
    }
}
