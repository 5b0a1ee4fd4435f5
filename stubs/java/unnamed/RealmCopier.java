// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use. The unmanaged deep copy (copyFromRealm's helper) is not served by the krdb stand-in.
package unnamed;

import java.util.Map;

public final class RealmCopier {
    private RealmCopier() {
    }

    public static Object copyToUnmanaged(Object mediator, Object object, int depth, Map copies) {
        throw new UnsupportedOperationException("krdb internal");
    }
}
