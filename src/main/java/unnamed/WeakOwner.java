/*
 * Holds an Owner only weakly, so ref.get() returns null once the owner has been garbage-collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakOwner {
    public final WeakReference<Owner> ref;

    public WeakOwner(Owner owner) {
        this.ref = new WeakReference<>(owner);
    }
}
