/*
 * Property reference for MetadataElement's int flags: get boxes the field, and set writes any
 * Number's intValue, so 2.9 is stored as 2. FLAGS is the shared instance.
 */
package unnamed;

public final class MetadataElementFlagsProperty extends PropertyReference {

    public static final MetadataElementFlagsProperty FLAGS = new MetadataElementFlagsProperty(0,MetadataElement.class,"flags","getFlags$org_jetbrains_kotlin_kotlin_metadata()I");

    public final Object get(Object obj)
    {
        return Integer.valueOf(((MetadataElement)obj).flags);
    }

    @Override
    public final void set(Object obj, Object value)
    {
        ((MetadataElement)obj).flags = ((Number) value).intValue();
    }

    public MetadataElementFlagsProperty(int i, Class clazz, String s, String s1) {
        super(i, clazz, s, s1);
    }
}
