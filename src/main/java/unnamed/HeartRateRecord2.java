/*
 * Immutable heart-rate series over a time interval: start and end instants, optional zone offsets,
 * a sample list and metadata, with value-based equals, hashCode and toString over all six fields.
 * The constructor rejects an interval whose start lies after its end, and the interface methods b,
 * d, e, f, g and l return the fields directly. Four shared AggregateMetric constants name
 * "HeartRateSeries" statistics: average, minimum and maximum in "bpm", plus a count without a
 * unit.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class HeartRateRecord2 implements IntervalRecord {
	public final Instant startTime;
	public final ZoneOffset startZoneOffset;
	public final Instant endTime;
	public final ZoneOffset endZoneOffset;
	public final List samples;
	public final Metadata2 metadata;

	public static final AggregateMetric AVG_BPM = new AggregateMetric(new MetricSource(), "HeartRateSeries", StatisticType.AVERAGE, "bpm");
	public static final AggregateMetric MIN_BPM = new AggregateMetric(new MetricSource(), "HeartRateSeries", StatisticType.MINIMUM, "bpm");
	public static final AggregateMetric MAX_BPM = new AggregateMetric(new MetricSource(), "HeartRateSeries", StatisticType.MAXIMUM, "bpm");
	/**
	 * COUNT has no unit, unlike the three bpm statistics above it.
	 */
	public static final AggregateMetric COUNT = new AggregateMetric(new MetricSource(), "HeartRateSeries", StatisticType.COUNT, null);

	public HeartRateRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List samples, Metadata2 metadata) {
		this.startTime = startTime;
		this.startZoneOffset = startZoneOffset;
		this.endTime = endTime;
		this.endZoneOffset = endZoneOffset;
		this.samples = samples;
		this.metadata = metadata;
		// Equal start and end instants pass; only a start strictly later than the end is rejected,
		// for example 10:00 to 09:59.
		if (startTime.isAfter(endTime)) {
			MultiTypeDispatcher.throwIllegalArgument("startTime must not be after endTime.");
			throw null;
		}
	}

	@Override
	public final Instant b() {
		return startTime;
	}

	@Override
	public final List d() {
		return samples;
	}

	@Override
	public final Instant e() {
		return endTime;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof HeartRateRecord2)) {
				return false;
			}
			HeartRateRecord2 other = (HeartRateRecord2) o;
			Instant otherStart = other.startTime;
			// Offsets go through a null-safe helper because they may be null; the other four
			// fields are dereferenced directly.
			if (!startTime.equals(otherStart) || !Objects2.areEqual(startZoneOffset, other.startZoneOffset) || !endTime.equals(other.endTime) || !Objects2.areEqual(endZoneOffset, other.endZoneOffset) || !samples.equals(other.samples) || !metadata.equals(other.metadata)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final ZoneOffset f() {
		return endZoneOffset;
	}

	@Override
	public final ZoneOffset g() {
		return startZoneOffset;
	}

	@Override
	public final int hashCode() {
		// A 31-multiplier chain in field order in which a null offset contributes 0, so offsets
		// count toward the hash only when present.
		int hash = startTime.hashCode() * 31;
		ZoneOffset startZoneOffset = this.startZoneOffset;
		int hash2 = (hash + (startZoneOffset != null ? startZoneOffset.hashCode() : 0)) * 31;
		int hash3 = CollectionUtils2.addHash(endTime, hash2, 31);
		ZoneOffset endZoneOffset = this.endZoneOffset;
		int hash4 = StringConcatKt.addHash((hash3 + (endZoneOffset != null ? endZoneOffset.hashCode() : 0)) * 31, 31, samples);
		return metadata.hashCode() + hash4;
	}

	@Override
	public final Metadata2 l() {
		return metadata;
	}

	@Override
	public final String toString() {
		// The label text reads "HeartRateRecord", and the final helper appends metadata and the
		// closing parenthesis.
		return CollectionUtils2.appendAndClose(new StringBuilder("HeartRateRecord(startTime=").append(startTime).append(", startZoneOffset=").append(startZoneOffset).append(", endTime=").append(endTime).append(", endZoneOffset=").append(endZoneOffset).append(", samples=").append(samples).append(", metadata="), metadata, ')');
	}
}
