/*
 * Immutable reading of one body temperature at an instant. It holds an optional zone offset,
 * metadata and an integer measurement location code. The TimedRecord accessors expose time, zone
 * offset and metadata. Equality and hashing cover all five fields, and only the zone offset may be
 * null for them.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BodyTemperatureRecord2 implements TimedRecord {
    public final Instant time;
    public final ZoneOffset zoneOffset;
    public final Metadata2 metadata;
    public final TemperatureValue temperature;
    public final int measurementLocation;

    public BodyTemperatureRecord2(Instant time, ZoneOffset zoneOffset, Metadata2 metadata, TemperatureValue temperature, int measurementLocation) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
        this.temperature = temperature;
        this.measurementLocation = measurementLocation;
    }

    @Override
    public final Instant getTime() {
        return this.time;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BodyTemperatureRecord2) {
                BodyTemperatureRecord2 other = (BodyTemperatureRecord2) obj;
                // The zone offset goes through the null-tolerant helper. The other fields are
                // dereferenced on this object, so here temperature, time and metadata must be
                // non-null.
                if (this.temperature.equals(other.temperature) && this.measurementLocation == other.measurementLocation && this.time.equals(other.time) && EqualityUtils.areEqual(this.zoneOffset, other.zoneOffset) && this.metadata.equals(other.metadata)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain in the order temperature, location, time, zone offset,
        // metadata. For example, location 2 is added to temperature.hashCode()*31 and the sum is
        // multiplied by 31 again.
        int locationHash = (this.temperature.hashCode() * 31 + this.measurementLocation) * 31;
        int timeHash = RecordSupport.combineHash(this.time, locationHash, 31);
        ZoneOffset zoneOffset = this.zoneOffset;
        // A null zone offset contributes 0. Metadata is added last without a further multiply.
        return this.metadata.hashCode() + ((timeHash + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31);
    }

    @Override
    public final Metadata2 getMetadata() {
        return this.metadata;
    }

    @Override
    public final String toString() {
        // The printed name leaves off the trailing digit of the class name.
        StringBuilder sb = new StringBuilder("BodyTemperatureRecord(time=");
        sb.append(this.time);
        sb.append(", zoneOffset=");
        sb.append(this.zoneOffset);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", measurementLocation=");
        sb.append(this.measurementLocation);
        sb.append(", metadata=");
        // The helper gets the builder, the metadata and the closing ')', and its String result is
        // returned as-is.
        return RecordSupport.appendClosing(sb, this.metadata, ')');
    }
}
