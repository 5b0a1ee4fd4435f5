/*
 * Holds an owner, plus a static set whose weak-keyed backing map lets tracked instances be garbage
 * collected.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ReferenceTracker {
    public static final Set liveInstances = Collections.newSetFromMap(new WeakHashMap<>());
    public final TrackedOwner owner;

    public ReferenceTracker(TrackedOwner owner) {
        this.owner = owner;
    }
}
