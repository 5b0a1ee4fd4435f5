/*
 * Callable kind descriptor with one shared instance, KFUNCTION, which names "KFunction" in the
 * reflect package and reuses the kind id of FunctionType.FUNCTION.
 */
package unnamed;

public final class KFunctionType extends CallableKind {
    public static final KFunctionType KFUNCTION;

    public KFunctionType(final AnnotationName packageName, final String name, final int kindId) {
        super(packageName, name, kindId);
    }

    static {
        KFUNCTION = new KFunctionType(PackageNames.reflectPackage, "KFunction", FunctionType.FUNCTION.kindId);
    }
}
