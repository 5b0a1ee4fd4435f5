/*
 * Reports whether one bit, picked by the inherited shift, is set in an integer.
 */
package unnamed;

public final class BitMaskBoolean extends BitMaskBase {

    public BitMaskBoolean(int first, int second, byte kind) {
        super(first, second, kind);
    }

    @Override
    public final Boolean isBitSet(int i) {
        // Shift binds tighter than &, so with shift 3 and i 10 this tests 8 & 10 = 8, giving true.
        return (1 << shift & i) != 0;
    }
}
