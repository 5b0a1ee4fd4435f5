package unnamed;

/**
 * The options the DI component hands to every ServiceCallback it builds; DEFAULT is the only one
 * used. Nothing reads a member of it.
 */
public final class TypeFilter {
    public static final TypeFilter DEFAULT = new TypeFilter();

    private TypeFilter() {
    }
}
