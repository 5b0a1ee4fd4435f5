/*
 * Exposes an annotation's value arguments as a map that is computed on first use. The constructor
 * wraps an ArgumentsProvider in a LazyValue backed by the annotation holder's storage, and
 * getAllValueArguments reads that delegate.
 */
package unnamed;

import java.util.Map;

public final class AnnotationValueArguments extends AbstractAnnotationArguments {
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(0, AnnotationValueArguments.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;")};
    public final LazyValue allValueArguments$delegate;

    public AnnotationValueArguments(AnnotationElement element, HeaderBinding annotation) {
        super(annotation, element, SourceElements.NO_SOURCE);
        this.allValueArguments$delegate = new LazyValue((ValueStorage) ((Holder) annotation.holder).storage, new ArgumentsProvider(this, (byte) 0));
    }

    @Override
    public final Map getAllValueArguments() {
        // Reads the delegate using the property reference at index 0, which is the array's only
        // entry.
        return (Map) AnimationMath.getValue(this.allValueArguments$delegate, $$delegatedProperties[0]);
    }
}
