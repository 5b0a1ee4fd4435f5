package unnamed;

/** One step of a data class hash, as the generated hashCode methods fold their fields. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the flag's hash to hash and multiplies by multiplier. */
    public static int mix(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
