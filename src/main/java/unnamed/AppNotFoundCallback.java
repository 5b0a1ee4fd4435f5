package unnamed;

import io.sentry.k1;
import io.sentry.n4;

/**
 * Fills the Sentry scope of the "app-not-found" report (ExerciseListAdapter, kind 1: a measurement's data origin
 * names a package that is not installed).
 */
public final class AppNotFoundCallback implements n4 {
    public final String origin;
    public final byte kind;

    public AppNotFoundCallback(String origin, byte kind) {
        this.origin = origin;
        this.kind = kind;
    }

    @Override
    public void h(k1 scope) {
        // Nothing shows the key the report used; the package name goes on the scope under the entry's field name.
        scope.setExtra("dataOrigin", origin);
    }
}
