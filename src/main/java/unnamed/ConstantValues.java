/*
 * Holds four shared ArgsBuffer constants, each wrapping one value (the int 4, a default, true, or
 * 1.0) with the same mode byte.
 */
package unnamed;

public abstract class ConstantValues {
    public static final ArgsBuffer INT_FOUR = new ArgsBuffer(4, (byte) 23);
    public static final ArgsBuffer DEFAULT_VALUE = new ArgsBuffer(Defaults.VALUE, (byte) 23);
    public static final ArgsBuffer TRUE_VALUE = new ArgsBuffer(true, (byte) 23);
    public static final ArgsBuffer ONE_DOUBLE = new ArgsBuffer(Double.valueOf(1.0d), (byte) 23);
}
