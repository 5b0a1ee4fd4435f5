/*
 * Version number of three components, each from 0 to 255, packed into one int so that comparison,
 * equality and hashing all reduce to integer operations.
 */
package unnamed;

public final class SemanticVersion implements Comparable {

    public static final SemanticVersion current = new SemanticVersion(2, 4, 21);

    public final byte major;
    public final byte minor;
    public final byte patch;
    public final int packed;

    public SemanticVersion(int major, int minor, int patch) {
        this.major = (byte) major;
        this.minor = (byte) minor;
        this.patch = (byte) patch;

        // The bytes are assigned before this range check, but an out-of-range value throws
        // IllegalArgumentException, so no instance holding it is returned.
        boolean inRange = major >= 0 && major < 256 && minor >= 0 && minor < 256 && patch >= 0 && patch < 256;
        if (!inRange) {
            String msg = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(msg.toString());
        }
        // For 2.4.21 this is 131072 + 1024 + 21 = 132117.
        this.packed = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public final int compareTo(Object other) {
        SemanticVersion that = (SemanticVersion) other;
        // Packed values lie between 0 and 16777215, so the subtraction cannot overflow.
        return this.packed - that.packed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        SemanticVersion that = other instanceof SemanticVersion ? (SemanticVersion) other : null;
        return that != null && this.packed == that.packed;
    }

    @Override
    public final int hashCode() {
        return this.packed;
    }

    @Override
    public final String toString() {
        // Masking restores the unsigned value, so a stored byte of -56 prints as 200.
        return (this.major & 0xFF) + "." + (this.minor & 0xFF) + "." + (this.patch & 0xFF);
    }
}
