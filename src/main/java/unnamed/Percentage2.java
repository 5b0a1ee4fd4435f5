/*
 * Comparable wrapper around a percentage stored as a double.
 */
package unnamed;

public final class Percentage2 implements Comparable {
    public final double percent;

    public Percentage2(double d) {
        this.percent = d;
    }

    @Override
    public final int compareTo(Object obj) {
        return Double.compare(this.percent, ((Percentage2) obj).percent);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Percentage2) && this.percent == ((Percentage2) obj).percent);
    }

    public final int hashCode() {
        return Double.hashCode(this.percent);
    }

    public final String toString() {
        // Prints the raw double followed by a percent sign, so 12.5 prints as 12.5%.
        return this.percent + "%";
    }
}
