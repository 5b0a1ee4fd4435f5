/*
 * Stateless key whose type is always KeyTypes.NAVIGATION. Any two NavigationKey instances are
 * equal, and every instance hashes to that type's hash code, which keeps equals and hashCode
 * consistent.
 */
package unnamed;

public final class NavigationKey implements TypedKey {
    @Override
    public final KeyType getType() {
        return KeyTypes.NAVIGATION;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NavigationKey) {
            KeyType otherType = ((TypedKey) other).getType();
            return KeyTypes.NAVIGATION == otherType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return KeyTypes.NAVIGATION.hashCode();
    }
}
