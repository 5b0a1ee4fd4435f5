/*
 * Key wrapping a name that may be null; two keys are equal when their names are equal, and a null
 * name hashes to 0.
 */
package unnamed;

public final class NamedKey2 {
    public final String name;

    public NamedKey2(String name) {
        this.name = name;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NamedKey2 && Objects2.areEqual(((NamedKey2) obj).name, this.name));
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
