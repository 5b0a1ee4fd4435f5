/*
 * Declares FunctionType with one shared instance, FUNCTION, built from ClassIds.ROOT, the name
 * "Function" and 254.
 */
package unnamed;

public final class FunctionType extends TypeBase {
    public static final FunctionType FUNCTION = new FunctionType(ClassIds.ROOT, "Function", 254);

    public FunctionType(AnnotationName annotationName, String name, int i) {
        super(annotationName, name, i);
    }
}
