// Stand-in for R8-renamed internals of krdb (a realm reference) (not served under this name): only the shape its callers use.
package unnamed;

public class RealmReferenceHandle {
    public Object versionId() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
