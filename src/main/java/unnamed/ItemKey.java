/*
 * Wraps a selection state as a key: two keys are equal when they are the same object or their
 * states are equal.
 */
package unnamed;

public final class ItemKey {
    public final SelectionState state;

    static {
        new KeyBuilder().build();
        DebugTags.register(0);
    }

    public ItemKey(SelectionState children) {
        this.state = children;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof ItemKey) && this.state.equals(((ItemKey) obj).state);
        }
        return true;
    }

    /**
     * The hash comes from the state's checkedPositions alone, not from the whole state.
     */
    public final int hashCode() {
        return this.state.checkedPositions.hashCode();
    }
}
