/*
 * Pairs a string key with a Long value in a value object whose equality, hash and text form use
 * both fields.
 */
package unnamed;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // equals and hashCode call methods on key and value, so both must be non-null for these to
        // work.
        return (o instanceof Preference) && this.key.equals(((Preference) o).key) && this.value.equals(((Preference) o).value);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the key's hash plus the value's hash.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
