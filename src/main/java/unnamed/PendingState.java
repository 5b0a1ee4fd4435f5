/*
 * Holds one object, owner, set once when built; nothing more.
 */
package unnamed;

public final class PendingState {
    public final Object owner;

    public PendingState(Object owner) {
        this.owner = owner;
    }
}
