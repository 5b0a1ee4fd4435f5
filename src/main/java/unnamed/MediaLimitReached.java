/*
 * Media selection error with a fixed limit of five; it holds no state, so every instance equals
 * every other and all share hash code 5.
 */
package unnamed;

public final class MediaLimitReached extends MediaSelectionError {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaLimitReached)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(5);
    }

    @Override
    public final String toString() {
        return "MediaLimitReached(max=5)";
    }
}
