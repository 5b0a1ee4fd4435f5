/*
 * Holds one cycling cadence interval: start and end instants with optional zone offsets, a list of
 * samples and metadata, all exposed through the IntervalRecord getters. The constructor stores
 * every field and then rejects an interval whose start lies after its end. equals, hashCode and
 * toString cover all six fields and treat the two zone offsets as nullable. Three shared aggregate
 * metrics name the same cadence series and differ only in statistic type, giving average, minimum
 * and maximum.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class CyclingPedalingCadenceRecord2 implements IntervalRecord {
    public static final AggregateMetric CADENCE_AVERAGE;
    public static final AggregateMetric CADENCE_MINIMUM;
    public static final AggregateMetric CADENCE_MAXIMUM;
    public final Instant startTime;
    public final ZoneOffset startZoneOffset;
    public final Instant endTime;
    public final ZoneOffset endZoneOffset;
    public final List samples;
    public final Metadata2 metadata;

    static {
        // All three metrics use the series name "CyclingPedalingCadenceSeries" and an empty final
        // argument, so StatisticType is the only thing that sets them apart.
        CADENCE_AVERAGE = new AggregateMetric(new AggregateSource(), "CyclingPedalingCadenceSeries", StatisticType.AVERAGE, "");
        CADENCE_MINIMUM = new AggregateMetric(new AggregateSource(), "CyclingPedalingCadenceSeries", StatisticType.MINIMUM, "");
        CADENCE_MAXIMUM = new AggregateMetric(new AggregateSource(), "CyclingPedalingCadenceSeries", StatisticType.MAXIMUM, "");
    }

    public CyclingPedalingCadenceRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List samples, Metadata2 metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.samples = samples;
        this.metadata = metadata;
        // The check runs after the fields are assigned and lets equal instants through, so a
        // zero-length interval is accepted. startTime and endTime must be non-null, because
        // isAfter dereferences both.
        if (startTime.isAfter(endTime)) {
            MultiTypeDispatcher.throwIllegalArgument("startTime must not be after endTime.");
            throw null;
        }
    }

    @Override
    public final Instant getStartTime() {
        return this.startTime;
    }

    @Override
    public final List getSamples() {
        return this.samples;
    }

    @Override
    public final Instant getEndTime() {
        return this.endTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CyclingPedalingCadenceRecord2)) {
            return false;
        } else {
            CyclingPedalingCadenceRecord2 record = (CyclingPedalingCadenceRecord2)other;
            // The zone offsets go through a null-safe comparison. Start, end, samples and metadata
            // are compared with equals directly, so they must be non-null.
            return this.startTime.equals(record.startTime) && Objects2.areEqual(this.startZoneOffset, record.startZoneOffset) && this.endTime.equals(record.endTime) && Objects2.areEqual(this.endZoneOffset, record.endZoneOffset) && this.samples.equals(record.samples) && this.metadata.equals(record.metadata);
        }
    }

    @Override
    public final ZoneOffset getEndZoneOffset() {
        return this.endZoneOffset;
    }

    @Override
    public final ZoneOffset getStartZoneOffset() {
        return this.startZoneOffset;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, using multiplier 31. A null offset
        // contributes 0, so two records that are equal under equals also hash alike.
        int result = this.startTime.hashCode() * 31;
        ZoneOffset startOffset = this.startZoneOffset;
        int result2 = (result + (startOffset != null ? startOffset.hashCode() : 0)) * 31;
        int result3 = CollectionUtils2.hashStep(this.endTime, result2, 31);
        ZoneOffset endOffset = this.endZoneOffset;
        int result4 = StringConcatKt.combineList((result3 + (endOffset != null ? endOffset.hashCode() : 0)) * 31, 31, this.samples);
        return this.metadata.hashCode() + result4;
    }

    @Override
    public final Metadata2 getMetadata() {
        return this.metadata;
    }

    @Override
    public final String toString() {
        // The printed class name drops the trailing 2, and the closing parenthesis is appended
        // after the metadata.
        return CollectionUtils2.appendField((new StringBuilder("CyclingPedalingCadenceRecord(startTime=")).append(this.startTime).append(", startZoneOffset=").append(this.startZoneOffset).append(", endTime=").append(this.endTime).append(", endZoneOffset=").append(this.endZoneOffset).append(", samples=").append(this.samples).append(", metadata="), this.metadata, ')');
    }

}
