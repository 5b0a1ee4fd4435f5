package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * Pairs a Float value with a mutable Easing key, and both equality and the hash code use both
 * fields.
 */
public final class KeyedFloat {
    public Easing key;
    public final Float value;

    public KeyedFloat(Float value, Easing key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof KeyedFloat) && ((KeyedFloat) other).value.equals(this.value) && Objects2.areEqual(((KeyedFloat) other).key, this.key);
    }

    @Override
    public final int hashCode() {
        int hash = StringBuilders.hashWithInt(0, this.value.hashCode() * 31, 31);
        // key must be non-null here. Because key can be reassigned, changing it after the object
        // is stored in a hash collection changes its hash.
        return this.key.hashCode() + hash;
    }
}
