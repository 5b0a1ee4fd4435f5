package unnamed;

/**
 * Wraps a KClassHandle as a TypeSource; its type, text, equality and hash all come from that
 * handle.
 */
public final class ClassKey implements TypeSource {
    public final KClassHandle kClass;

    public ClassKey(KClassHandle kClass) {
        this.kClass = kClass;
    }

    @Override
    public AbstractKotlinType getType() {
        return kClass.toTypeNode();
    }

    @Override
    public String toString() {
        return "Class{" + kClass.toTypeNode() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        ClassKey other = obj instanceof ClassKey ? (ClassKey) obj : null;
        // An argument that is not a ClassKey is compared as kClass.equals(null), so the result
        // then rests on the handle's own equals.
        return kClass.equals(other != null ? other.kClass : null);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }
}
