/*
 * Reads and writes the int flags field of a FlagsHolder for a property reference, shared through
 * the single INSTANCE.
 */
package unnamed;

public final class FlagsHolderFlagsProperty extends i55 {
    /**
     * Accessor for FlagsHolder.flags.
     */
    public static final FlagsHolderFlagsProperty INSTANCE = new FlagsHolderFlagsProperty(0, FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I");

    public FlagsHolderFlagsProperty(int flags, Class owner, String name, String signature) {
        super(flags, owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        // The int comes back boxed as an Integer; an argument that is not a FlagsHolder throws
        // ClassCastException.
        return ((FlagsHolder) obj).flags;
    }

    /**
     * Accepts any Number and stores its intValue, so 3.7 is stored as 3.
     */
    @Override
    public final void w(Object obj, Object obj2) {
        ((FlagsHolder) obj).flags = ((Number) obj2).intValue();
    }
}
