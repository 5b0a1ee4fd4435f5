/*
 * Value pairing an instant with a beats-per-minute count limited to 1 through 300 inclusive.
 * Equality, hashing and text form use both fields.
 */
package unnamed;

import java.time.Instant;

public final class Sample {
    public final Instant time;
    public final long beatsPerMinute;

    public Sample(long beatsPerMinute, Instant time) {
        this.time = time;
        this.beatsPerMinute = beatsPerMinute;
        // The fields are set first, then the range is checked: 0 or 301 fails, while 1 and 300
        // pass.
        androidx.health.connect.client.records.UtilsKt.requireNotLess(beatsPerMinute, 1L, "beatsPerMinute");
        androidx.health.connect.client.records.UtilsKt.requireNotMore(beatsPerMinute, 300L, "beatsPerMinute");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sample) {
                Sample sample = (Sample) o;
                Instant instant = sample.time;
                Instant instant1 = this.time;
                return instant1.equals(instant) && this.beatsPerMinute == sample.beatsPerMinute;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The time hash is multiplied by 31 and the rate hash is added; e.g. a rate of 72 adds
        // Long.hashCode(72), which is 72.
        int hashCode = this.time.hashCode() * 31;
        return Long.hashCode(this.beatsPerMinute) + hashCode;
    }

    @Override
    public String toString() {
        return "Sample(time=" + this.time + ", beatsPerMinute=" + this.beatsPerMinute + ")";
    }
}
