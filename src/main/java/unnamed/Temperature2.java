/*
 * Immutable Celsius value. Ordering, equality and hashing all go through Double semantics, so NaN
 * equals NaN and -0.0 sorts below 0.0, keeping them consistent. toString gives, for example, "21.5
 * Celsius".
 */
package unnamed;

public final class Temperature2 implements Comparable {
    public static final TemperatureCreator CREATOR = new TemperatureCreator();
    public final double celsius;

    public Temperature2(double d) {
        this.celsius = d;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Throws for a null argument or a non-Temperature2 argument.
        Temperature2 temperature2 = (Temperature2) obj;
        temperature2.getClass();
        return Double.compare(this.celsius, temperature2.celsius);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Temperature2)) {
            return false;
        }
        Temperature2 temperature2 = (Temperature2) obj;
        return Double.compare(this.celsius, temperature2.celsius) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.celsius);
    }

    @Override
    public final String toString() {
        return this.celsius + " Celsius";
    }
}
