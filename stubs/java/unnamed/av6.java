// Stand-in for R8-renamed internals of androidx.savedstate that merged program code reads (not served under this name).
package unnamed;

import android.os.Bundle;

/** The state of a saved-state registry: its lock, providers, owner and restore/save flags. */
public class av6 {
    public final ob4 a;
    public final Object c = new Object();
    public final l55 d = new l55();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h;

    public av6(ob4 owner) {
        this.a = owner;
    }

    /** Marks the registry attached to its owner. */
    public void a() {
        this.e = true;
    }
}
