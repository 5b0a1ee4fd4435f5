/*
 * A reflective, mutable property reference to the int flags field of FlagsProperty. The shared
 * INSTANCE reads and writes that field on any receiver passed in.
 */
package unnamed;

public final class LazyMarker extends MutablePropertyReference1Impl {
    public static final LazyMarker INSTANCE = new LazyMarker(0, FlagsProperty.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I");

    public LazyMarker(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object pv) {
        return ((FlagsProperty) pv).flags;
    }

    /**
     * The value must be a Number. It is narrowed with intValue, so a long loses its high bits.
     */
    @Override
    public final void set(Object pv, Object value) {
        ((FlagsProperty) pv).flags = ((Number) value).intValue();
    }
}
