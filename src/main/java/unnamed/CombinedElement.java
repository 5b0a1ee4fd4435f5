/*
 * Joins two ModifierChain values into one chain that behaves as left followed by right. fold
 * threads the accumulator through left, then right, and all requires both sides to pass. Equality,
 * hash and toString are all derived from the two halves.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedElement implements ModifierChain {
    public final ModifierChain left;
    public final ModifierChain right;

    public CombinedElement(ModifierChain left, ModifierChain right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        Object acc = this.left.fold(initial, operation);
        // Order matters: right receives the accumulator that left produced, so elements are
        // visited left to right.
        return this.right.fold(acc, operation);
    }

    @Override
    public final boolean all(Function1 predicate) {
        // Short-circuits: right is not consulted once left returns false.
        return this.left.all(predicate) && this.right.all(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CombinedElement) {
            CombinedElement that = (CombinedElement) other;
            return this.left.equals(that.left) && Objects2.areEqual(this.right, that.right);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Weighting right by 31 means swapping left and right usually changes the hash, in line
        // with the order-sensitive equals.
        return this.left.hashCode() + this.right.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Starts the fold from "[" and lets the operation append each element to the same builder,
        // then closes it with "]".
        StringBuilder sb = (StringBuilder) fold(new StringBuilder("["), new ProfileDialogFragment((byte) 17));
        return sb.append("]").toString();
    }
}
