/*
 * Reads and writes the int flags field of a MetadataNode through the generic PropertyAccessor
 * interface, registered as index 0 with the getter's JVM signature.
 */
package unnamed;

public final class FlagsProperty extends PropertyAccessor
{
    public static final int FLAGS_INDEX = 0;
    
    static {
        new FlagsProperty(0, MetadataNode.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I");
    }
    
    @Override
    public final Object get(final Object o) {
        return ((MetadataNode)o).flags;
    }
    
    /**
     * The value is unboxed through Number.intValue, so any Number is accepted and cut to an int,
     * while a non-Number fails the cast.
     */
    @Override
    public final void setFlags(final Object o, final Object o2) {
        ((MetadataNode)o).flags = ((Number)o2).intValue();
    }
    
    public FlagsProperty(final int index, final Class ownerClass, final String name, final String signature) {
        super(index, ownerClass, name, signature);
    }
}
