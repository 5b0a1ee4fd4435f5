/*
 * Mutable property contract that adds getStorage, returning a setter, and an untyped set.
 */
package unnamed;

import kotlin.reflect.KMutableProperty0;

public interface ValueHolder3 extends KMutableProperty0 {
    KMutableProperty0.Setter getStorage();
    void set(Object obj);
}
