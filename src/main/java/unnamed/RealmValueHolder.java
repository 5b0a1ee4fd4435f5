/*
 * Wraps a single realm_value_t so it can be passed wherever a RealmValueSource is expected.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.realm_value_t;

public final class RealmValueHolder implements RealmValueSource {
    public final realm_value_t value;

    public RealmValueHolder(final realm_value_t value) {
        this.value = value;
    }
}
