/*
 * Static pass-through getters over Android Health Connect record types. Each returns one field of
 * the record, lap, segment or sample it is given, with no conversion. Interval records (speed,
 * steps cadence) expose separate start and end times and zone offsets. Basal temperature,
 * intermenstrual bleeding and VO2 max records expose a single time and offset instead. The class
 * is abstract and has only static members, so callers use it without an instance.
 */
package unnamed;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public abstract class HealthRecordAccessors {
    /**
     * End time of the speed interval. Pair it with getSpeedEndZoneOffset, because start and end
     * offsets are stored separately and may differ.
     */
    public static Instant getSpeedEndTime(SpeedRecord record) { return record.getEndTime(); }
    public static Instant getStepsCadenceEndTime(StepsCadenceRecord r) {
        return r.getEndTime();
    }
    public static ZoneOffset getSpeedEndZoneOffset(SpeedRecord r) {
        return r.getEndZoneOffset();
    }
    public static ZoneOffset getStepsCadenceEndZoneOffset(StepsCadenceRecord r) {
        return r.getEndZoneOffset();
    }
    /**
     * Reads one sample, not the whole record. Each sample also carries its own time, available
     * through getCyclingTime.
     */
    public static double getCyclingRevolutionsPerMinute(CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample s) {
        return s.getRevolutionsPerMinute();
    }
    public static double getVo2MaxMillilitersPerMinuteKilogram(Vo2MaxRecord r) {
        return r.getVo2MillilitersPerMinuteKilogram();
    }
    /**
     * Returns the platform's int code for where the temperature was taken, not a name. Compare it
     * against the Health Connect constants.
     */
    public static int getBasalMeasurementLocation(BasalBodyTemperatureRecord r) {
        return r.getMeasurementLocation();
    }
    /**
     * Repetition count of the segment as stored; no default is substituted here.
     */
    public static int getSegmentRepetitionsCount(ExerciseSegment s) {
        return s.getRepetitionsCount();
    }
    /**
     * Int code for how VO2 max was measured, also a platform constant.
     */
    public static int getVo2MaxMeasurementMethod(Vo2MaxRecord r) {
        return r.getMeasurementMethod();
    }
    public static Metadata getBasalMetadata(BasalBodyTemperatureRecord r) {
        return r.getMetadata();
    }
    public static Metadata getBloodGlucoseMetadata(BloodGlucoseRecord r) {
        return r.getMetadata();
    }
    public static Metadata getIntermenstrualBleedingMetadata(IntermenstrualBleedingRecord r) {
        return r.getMetadata();
    }
    public static Metadata getStepsCadenceMetadata(StepsCadenceRecord r) {
        return r.getMetadata();
    }
    public static Metadata getVo2MaxMetadata(Vo2MaxRecord r) {
        return r.getMetadata();
    }
    /**
     * Unchecked cast of one element from the raw list that getStepsCadenceSamples returns. A
     * non-sample object throws ClassCastException, and null passes through as null.
     */
    public static StepsCadenceRecord.StepsCadenceRecordSample asStepsCadenceSample(Object obj) {
        return (StepsCadenceRecord.StepsCadenceRecordSample) obj;
    }
    /**
     * Returns a Temperature unit object rather than a bare number.
     */
    public static Temperature getBasalTemperature(BasalBodyTemperatureRecord r) {
        return r.getTemperature();
    }
    public static Instant getBasalTime(BasalBodyTemperatureRecord r) {
        return r.getTime();
    }
    public static Instant getCyclingTime(CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample s) {
        return s.getTime();
    }
    public static Instant getLapStartTime(ExerciseLap l) {
        return l.getStartTime();
    }
    public static Instant getIntermenstrualBleedingTime(IntermenstrualBleedingRecord r) {
        return r.getTime();
    }
    public static Instant getSpeedStartTime(SpeedRecord r) {
        return r.getStartTime();
    }
    public static Instant getStepsCadenceStartTime(StepsCadenceRecord r) {
        return r.getStartTime();
    }
    public static Instant getVo2MaxTime(Vo2MaxRecord r) {
        return r.getTime();
    }
    public static ZoneOffset getBasalZoneOffset(BasalBodyTemperatureRecord r) {
        return r.getZoneOffset();
    }
    public static ZoneOffset getIntermenstrualBleedingZoneOffset(IntermenstrualBleedingRecord r) {
        return r.getZoneOffset();
    }
    public static ZoneOffset getSpeedStartZoneOffset(SpeedRecord r) {
        return r.getStartZoneOffset();
    }
    public static ZoneOffset getStepsCadenceStartZoneOffset(StepsCadenceRecord r) {
        return r.getStartZoneOffset();
    }
    public static ZoneOffset getVo2MaxZoneOffset(Vo2MaxRecord r) {
        return r.getZoneOffset();
    }
    /**
     * Raw List with no element type. Its elements are whatever SpeedRecord.getSamples supplies, so
     * callers must cast each one.
     */
    public static List getSpeedSamples(SpeedRecord r) {
        return r.getSamples();
    }
    public static List getStepsCadenceSamples(StepsCadenceRecord r) {
        return r.getSamples();
    }
}
