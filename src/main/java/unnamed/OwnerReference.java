package unnamed;

import io.github.xilinjia.krdb.internal.interop.NativePointer;

/**
 * The realm an ObjectRef belongs to, as AppUtils3.observeChanges reads it: its database pointer
 * (the realm pointer itself) and its change notifier, which this build doesn't have.
 */
public final class OwnerReference {
    public final RealmPointer realm;

    private OwnerReference(RealmPointer realm) {
        this.realm = realm;
    }

    public static OwnerReference of(RealmPointer realm) {
        return new OwnerReference(realm);
    }

    public NativePointer getDbPointer() {
        return realm;
    }

    /** No change notifier exists for this realm (nothing shows one), so none is returned. */
    public Notifier getNotifier() {
        throw new UnsupportedOperationException("krdb internal");
    }

    public interface Notifier {
        ChangeFlow changesFor(ObjectRef ref, Object keyPaths);
    }
}
