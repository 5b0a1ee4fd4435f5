/*
 * A two-argument comparison whose kind chooses the type both arguments are cast to; either way it
 * returns the compareTo result of their sortKey fields.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComparisonFunction extends LambdaBase implements Function2 {
    // Selects which item type the function compares.
    public final byte kind;
    /**
     * Shared instances of arity 2, one for kind 0 and one for kind 1.
     */
    public static final ComparisonFunction FIRST_KIND = new ComparisonFunction(2, (byte) 0);
    public static final ComparisonFunction SECOND_KIND = new ComparisonFunction(2, (byte) 1);

    public ComparisonFunction(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                KeyedItem first = (KeyedItem) p1;
                KeyedItem second = (KeyedItem) p2;
                return first.sortKey.compareTo(second.sortKey);
            }
            // Any kind other than 0 takes this branch; arguments of the wrong type throw
            // ClassCastException.
            default: {
                KeyedRecord first = (KeyedRecord) p1;
                KeyedRecord second = (KeyedRecord) p2;
                return first.sortKey.compareTo(second.sortKey);
            }
        }
    }
}
