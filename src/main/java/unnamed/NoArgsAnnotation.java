/*
 * Run-time instance of the NoArgs annotation type, shared as INSTANCE.
 */
package unnamed;

public final class NoArgsAnnotation implements NoArgs {
    public static final NoArgsAnnotation INSTANCE = new NoArgsAnnotation();

    @Override
    public final boolean equals(Object other) {
        // Any NoArgs counts as equal, and the hash is 0, as the annotation contract gives a type
        // with no members.
        return other instanceof NoArgs;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + NoArgs.class.getName() + "()";
    }

    @Override
    public final Class annotationType() {
        return NoArgs.class;
    }
}
