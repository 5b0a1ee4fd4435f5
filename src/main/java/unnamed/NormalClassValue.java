/*
 * Wraps a ClassLiteral so that equality, hashing and the printed form all delegate to the literal.
 */
package unnamed;

public final class NormalClassValue extends ClassValueKind {
    public final ClassLiteral value;

    /**
     * There is no null check here. equals and hashCode dereference value, so a null literal makes
     * them throw.
     */
    public NormalClassValue(ClassLiteral literal) {
        this.value = literal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NormalClassValue) {
                return this.value.equals(((NormalClassValue) obj).value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }
}
