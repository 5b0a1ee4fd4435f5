/*
 * Property reference that reads and writes the exponent flag of a CellTypeConfig through one
 * shared INSTANCE; set casts its value to Boolean, so any other type throws ClassCastException.
 */
package unnamed;

import io.sydarix.data.exercises.CellTypeConfig;

public final class ExponentProperty extends PropertyReference {
    public static final ExponentProperty INSTANCE;

    public ExponentProperty(final int arity, final Class owner, final String name, final String signature) {
        super(arity, owner, name, signature);
    }

    @Override
    public Object get(final Object o) {
        return ((CellTypeConfig) o).isExponent();
    }

    @Override
    public void set(final Object o, final Object o2) {
        ((CellTypeConfig) o).setExponent((Boolean) o2);
    }

    static {
        // Registered with arity 0 and the getter's JVM signature, which returns a primitive
        // boolean.
        INSTANCE = new ExponentProperty(0, CellTypeConfig.class, "isExponent", "isExponent()Z");
    }
}
