/*
 * Holds one static LazyValue, built from a ValueFactory when the class loads.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final LazyValue provider;
    static {
        ValueFactory factory = new ValueFactory((byte) 9);
        provider = new LazyValue(factory, (byte) 1);
    }
}
