/*
 * Key for a navigation destination: an id plus optional nav options and an argument bundle. equals
 * compares all three. When Objects2.equal does not match two non-null bundles, it compares their
 * contents through FieldWriter.bundlesEqual. hashCode mixes the same parts and skips null ones.
 */
package unnamed;

import android.os.Bundle;

public final class NavDestinationKey {

    public final int destinationId;
    /**
     * Mutable after construction; changing it while the key sits in a hash set or map changes its
     * hash.
     */
    public NavOptionsHolder navOptions;
    public Bundle arguments;

    public NavDestinationKey(int destinationId) {
        this.destinationId = destinationId;
        this.navOptions = null;
        this.arguments = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavDestinationKey)) {
            return false;
        }
        NavDestinationKey otherKey = (NavDestinationKey) other;
        if (this.destinationId != otherKey.destinationId) {
            return false;
        }
        if (!Objects2.equal(this.navOptions, otherKey.navOptions)) {
            return false;
        }
        Bundle bundle = this.arguments;
        Bundle bundle2 = otherKey.arguments;
        // Bundles that Objects2.equal accepts match at once. Two non-null bundles are then
        // compared by content, and a null bundle never matches a non-null one.
        if (Objects2.equal(bundle, bundle2)) {
            return true;
        }
        if (bundle != null && bundle2 != null) {
            return FieldWriter.bundlesEqual(bundle, bundle2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with no options and no arguments gives 5 * 31 = 155. Options add their
        // hash after that multiply, and arguments multiply by 31 again before adding the bundle
        // hash.
        int result = Integer.hashCode(this.destinationId);
        result *= 31;
        NavOptionsHolder navOptionsHolder = this.navOptions;
        if (navOptionsHolder != null) {
            result += navOptionsHolder.hashCode();
        }
        Bundle bundle = this.arguments;
        if (bundle != null) {
            result *= 31;
            result += FieldWriter.bundleHash(bundle);
        }
        return result;
    }

    @Override
    public final String toString() {
        // Arguments are left out of the text, and the id prints in hex, so 255 shows as (0xff).
        StringBuilder builder = new StringBuilder(NavDestinationKey.class.getSimpleName());
        builder.append("(0x");
        builder.append(Integer.toHexString(this.destinationId));
        builder.append(")");
        NavOptionsHolder navOptionsHolder = this.navOptions;
        if (navOptionsHolder != null) {
            builder.append(" navOptions=");
            builder.append(navOptionsHolder);
        }
        return builder.toString();
    }
}
