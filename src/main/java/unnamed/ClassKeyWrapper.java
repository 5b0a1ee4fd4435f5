/*
 * Pairs a ClassKey with its ClassDataHolder so that equality and hashing depend on the key alone,
 * not the data.
 */
package unnamed;

public final class ClassKeyWrapper{
    public final ClassKey key;
    public final ClassDataHolder data;

    public ClassKeyWrapper(ClassKey  key, ClassDataHolder data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassKeyWrapper) {
            return Objects2.nullSafeEquals(this.key, ((ClassKeyWrapper) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences key, so hashing needs a non-null key.
        return this.key.hashCode();
    }
}
