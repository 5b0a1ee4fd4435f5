/*
 * Immutable pair of a lower and an upper bound with value-based equality: two instances are equal
 * when both bounds match under Objects2.areEqual, and the hash combines both bounds.
 */
package unnamed;

public final class ApproximationBounds
{
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        Object lower = this.lower;
        Object lower1 = approximationBounds.lower;
        // Lower is compared first; upper is checked only when the lowers match.
        if(!Objects2.areEqual(lower, lower1)) {
            return false;
        }
        else {
            Object upper = this.upper;
            Object upper1 = approximationBounds.upper;
            return Objects2.areEqual(upper, upper1);
        }
    }

    public final int hashCode()
    {
        int i = 0;
        Object lower = this.lower;
        int hashCode1 = 0;
        if(lower != null) {
            hashCode1 = lower.hashCode();
        }
        Object upper = this.upper;
        if(upper != null) {
            i = upper.hashCode();
        }
        // A null bound contributes 0; bound hashes 2 and 3 give 2 * 31 + 3 = 65, and swapped they
        // give 3 * 31 + 2 = 95, so order matters.
        return hashCode1 * 31 + i;
    }

    public final String toString()
    {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
