/*
 * Pairs a reflected annotation with the owner handed to the base element class.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper extends AnnotatedElementBase {
    public final Annotation annotation;

    public AnnotationWrapper(ElementOwner owner, Annotation annotation) {
        super(owner);
        this.annotation = annotation;
    }
}
