/*
 * Wraps a list of elements as a constant value whose equality, hash and text form all come from
 * that list, so two instances holding equal lists compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends ConstantValue {
    public final ArrayList elements;

    public ArrayValue(ArrayList elements) {
        this.elements = elements;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof test is an exact type check.
        return (obj instanceof ArrayValue) && this.elements.equals(((ArrayValue) obj).elements);
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }
}
