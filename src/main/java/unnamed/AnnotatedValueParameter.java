/*
 * Represents a reflected value parameter: it keeps the owning type, the parameter name, its raw
 * Java annotations and a vararg flag, and hands annotation lookups to FieldWriter's static helpers
 * over the stored array.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class AnnotatedValueParameter extends ReflectElement implements ValueParameterElement
{
	public final ReflectType owner;
	public final String name;
	public final Annotation[] annotations;
	public final boolean isVararg;
	
	public AnnotatedValueParameter(final ReflectType owner, final Annotation[] annotations, final String name, final boolean isVararg) {
		super();
		this.owner = owner;
		this.annotations = annotations;
		this.name = name;
		this.isVararg = isVararg;
	}

	@Override
	public final ReflectAnnotation findAnnotation(final AnnotationName annotationName) {
		return FieldWriter.findAnnotation(this.annotations, annotationName);
	}

	@Override
	public final Collection getAnnotations() {
		return FieldWriter.getAnnotations(this.annotations);
	}

	@Override
	public final String toString() {
		final StringBuilder append = new StringBuilder().append(AnnotatedValueParameter.class.getName()).append(": ").append(this.isVararg ? "vararg " : "");
		final String name = this.name;
		// A null name is appended as the text "null" by StringBuilder instead of being passed to
		// Identifiers.of.
		return append.append((name != null) ? Identifiers.of(name) : null).append(": ").append(this.owner).toString();
	}
}
