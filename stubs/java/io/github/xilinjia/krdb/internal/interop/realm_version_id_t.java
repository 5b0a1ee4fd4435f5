// Stand-in for krdb (renamed Realm Kotlin, not served here): a version of the store.
package io.github.xilinjia.krdb.internal.interop;

public class realm_version_id_t {
    public long a;
    public boolean b;

    public realm_version_id_t(long ptr, boolean own) {
        a = ptr;
        b = own;
    }

    public realm_version_id_t() {
        this(realmcJNI.new_realm_version_id_t(), true);
    }
}
