/*
 * Placeholder value type: all instances are equal and share one hash code.
 */
package unnamed;

public final class EmptyValue {
    public static final EmptyValue instance = new EmptyValue();

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the exact class, which keeps it consistent with the constant
        // hashCode.
        return obj != null && EmptyValue.class == obj.getClass();
    }

    public final int hashCode() {
        return 29791;
    }

    static {
        // Registers three debug tags when the class is first initialised.
        DebugTags.register(1);
        DebugTags.register(2);
        DebugTags.register(3);
    }
}
