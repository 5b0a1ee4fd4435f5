// Stand-in for R8-renamed internals of krdb (the realm's current reference holder) (not served under this name): only the shape its callers use.
package unnamed;

public class ViewModelState {
    public RealmReferenceHandle realmReference() {
        throw new UnsupportedOperationException("krdb internal");
    }
}
