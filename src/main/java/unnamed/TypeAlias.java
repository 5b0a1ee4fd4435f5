/*
 * Wraps a single name as a value object. Two aliases are equal exactly when their names are equal,
 * the hash is the name's hash, and toString gives, for example, TypeAlias(name=Foo).
 */
package unnamed;

public final class TypeAlias extends DataClassBase {
    public final String name;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TypeAlias)) {
            return false;
        }
        TypeAlias typeAlias = (TypeAlias)object;
        if (!Objects2.areEqual(this.name, typeAlias.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder x = new StringBuilder("TypeAlias(name=");
        return StringBuilders.appendAndBuild(x, this.name, ")");
    }

    public TypeAlias(String string) {
        // Rejects a null name with NullPointerException, which hashCode relies on.
        string.getClass();
        this.name = string;
    }
}
