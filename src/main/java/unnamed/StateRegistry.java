package unnamed;

import kotlin.reflect.KClass;

/**
 * A registry keyed on the owner's class (StateOwner builds one per instance, ArrayHolder one per class).
 */
public final class StateRegistry {
    public final KClass ownerClass;

    public StateRegistry(KClass ownerClass) {
        this.ownerClass = ownerClass;
    }
}
