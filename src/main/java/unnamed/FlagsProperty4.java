/*
 * Property reference to the int flags field of a MetadataNode: get boxes it as an Integer, and set
 * accepts any Number and stores its int value.
 */
package unnamed;

public final class FlagsProperty4 extends PropertyReference {
    /**
     * Shared instance, built with the getter's JVM signature returning an int.
     */
    public static final FlagsProperty4 FLAGS = new FlagsProperty4(0, MetadataNode.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I");

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((MetadataNode) obj).flags);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((MetadataNode) obj).flags = ((Number) obj2).intValue();
    }

    public FlagsProperty4(int arity, Class owner, String name, String signature) {
        super(arity, owner, name, signature);
    }
}
