/*
 * A property reference that reads and writes the int flags field of a FlagsHolder.
 */
package unnamed;

public final class FlagsProperty3 extends PropertyReference {

    public static final FlagsProperty3 FLAGS = new FlagsProperty3(0, FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I");

    @Override
    public final Object get(Object receiver) {
        return ((FlagsHolder)receiver).flags;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((FlagsHolder)receiver).flags = ((Number)value).intValue();
    }

    public FlagsProperty3(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }
}
