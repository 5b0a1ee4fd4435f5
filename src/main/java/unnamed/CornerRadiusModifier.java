/*
 * Style modifier wrapping one RadiusValue. Equality, hash and string form all come from that
 * radius, so two modifiers with equal radii behave as the same key in sets and maps.
 */
package unnamed;

public final class CornerRadiusModifier implements StyleModifier {

    /**
     * The corner radius.
     */
    public final RadiusValue radius;

    public CornerRadiusModifier(RadiusValue radius) {
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerRadiusModifier)) {
            return false;
        }
        // Needs a non-null radius; a null one would make equals and hashCode throw
        // NullPointerException.
        return this.radius.equals(((CornerRadiusModifier) other).radius);
    }

    @Override
    public final int hashCode() {
        return this.radius.hashCode();
    }

    @Override
    public final String toString() {
        return "CornerRadiusModifier(radius=" + this.radius + ')';
    }
}
