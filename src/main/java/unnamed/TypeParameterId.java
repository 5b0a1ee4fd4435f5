/*
 * Value holding an integer id: two instances are equal exactly when their ids match, the hash is
 * Integer.hashCode of the id, and toString prints TypeParameter(id=7) for id 7, so instances
 * behave consistently as map keys.
 */
package unnamed;

public final class TypeParameterId extends DataClassBase {
    public final int parameterId;

    public TypeParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of any other class compare unequal.
        if (!(other instanceof TypeParameterId)) {
            return false;
        }
        TypeParameterId typeParameterId = (TypeParameterId) other;
        return this.parameterId == typeParameterId.parameterId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.parameterId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("TypeParameter(id="), this.parameterId, ")");
    }
}
