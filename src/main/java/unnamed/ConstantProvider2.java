/*
 * Returns one shared ConstantValue from getValue.
 */
package unnamed;

public final class ConstantProvider2 extends ModifierNode implements ValueProvider {
    public static final ConstantValue empty = new ConstantValue((byte) 14);
    public final ValueSource source;

    public ConstantProvider2(ValueSource valueSource) {
        this.source = valueSource;
    }

    @Override
    public final Object getValue() {
        // The stored source is not read here, so every call returns the same static instance.
        return empty;
    }
}
