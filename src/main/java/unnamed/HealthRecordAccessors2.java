/*
 * Static pass-through helpers over Android Health Connect record classes. Each method takes a
 * platform record, sleep stage or sample and returns one of its properties unchanged, or returns a
 * record Class object. The methods group by property: time instants, zone offsets, Metadata,
 * measured values and record type tokens. Java picks among same-named overloads by the static
 * argument type, so callers must hold the concrete record type.
 */
package unnamed;

import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Velocity;

import java.time.Instant;
import java.time.ZoneOffset;

public abstract class HealthRecordAccessors2 {
    /**
     * Zone offset of the record. Paired with the matching getTime Instant, it gives the local
     * wall-clock time at which the record was taken.
     */
    public static ZoneOffset getZoneOffset(SexualActivityRecord sexualActivityRecord) {
        return sexualActivityRecord.getZoneOffset();
    }

    public static ZoneOffset getZoneOffset(WeightRecord weightRecord) {
        return weightRecord.getZoneOffset();
    }

    /**
     * Returns the HeightRecord Class itself, not a record. No data is read here.
     */
    public static Class getHeightRecordType() {
        return HeightRecord.class;
    }

    /**
     * End instant of one sleep stage. With getStartTime it bounds the stage, and getType gives the
     * stage kind as the platform's int constant.
     */
    public static Instant getEndTime(SleepSessionRecord.Stage stage) {
        return stage.getEndTime();
    }

    /**
     * Returns the platform's int code for protection use unchanged. No mapping to a meaning is
     * done here.
     */
    public static int getProtectionUsed(SexualActivityRecord sexualActivityRecord) {
        return sexualActivityRecord.getProtectionUsed();
    }

    public static int getType(SleepSessionRecord.Stage stage) {
        return stage.getType();
    }

    /**
     * Resting heart rate as a long count of beats per minute, with no conversion.
     */
    public static long getBeatsPerMinute(RestingHeartRateRecord restingHeartRateRecord) {
        return restingHeartRateRecord.getBeatsPerMinute();
    }

    /**
     * The getMetadata overloads each return the record's Metadata object as the platform gives it.
     */
    public static Metadata getMetadata(BodyWaterMassRecord bodyWaterMassRecord) {
        return bodyWaterMassRecord.getMetadata();
    }

    public static Metadata getMetadata(OxygenSaturationRecord oxygenSaturationRecord) {
        return oxygenSaturationRecord.getMetadata();
    }

    public static Metadata getMetadata(PowerRecord powerRecord) {
        return powerRecord.getMetadata();
    }

    public static Metadata getMetadata(RestingHeartRateRecord restingHeartRateRecord) {
        return restingHeartRateRecord.getMetadata();
    }

    public static Metadata getMetadata(SexualActivityRecord sexualActivityRecord) {
        return sexualActivityRecord.getMetadata();
    }

    public static Metadata getMetadata(WeightRecord weightRecord) {
        return weightRecord.getMetadata();
    }

    /**
     * Mass values come back as the platform Mass unit object. No conversion to a number in a
     * chosen unit is done here.
     */
    public static Mass getBodyWaterMass(BodyWaterMassRecord bodyWaterMassRecord) {
        return bodyWaterMassRecord.getBodyWaterMass();
    }

    public static Mass getWeight(WeightRecord weightRecord) {
        return weightRecord.getWeight();
    }

    /**
     * Returns the platform Percentage object, not a raw double.
     */
    public static Percentage getPercentage(OxygenSaturationRecord oxygenSaturationRecord) {
        return oxygenSaturationRecord.getPercentage();
    }

    /**
     * Power and speed records hold series of samples. These read one sample's value, and the
     * matching getTime overloads read that sample's instant.
     */
    public static Power getPower(PowerRecord.PowerRecordSample powerRecordSample) {
        return powerRecordSample.getPower();
    }

    public static Velocity getSpeed(SpeedRecord.SpeedRecordSample speedRecordSample) {
        return speedRecordSample.getSpeed();
    }

    /**
     * Class token for heart rate variability RMSSD records. Like getHeightRecordType, it returns a
     * type, not data.
     */
    public static Class getHrvRmssdRecordType() {
        return HeartRateVariabilityRmssdRecord.class;
    }

    /**
     * Each getTime overload returns the Instant at which the record or sample was taken, on the
     * UTC timeline with no zone applied.
     */
    public static Instant getTime(BodyWaterMassRecord bodyWaterMassRecord) {
        return bodyWaterMassRecord.getTime();
    }

    public static Instant getTime(OxygenSaturationRecord oxygenSaturationRecord) {
        return oxygenSaturationRecord.getTime();
    }

    public static Instant getTime(PowerRecord.PowerRecordSample powerRecordSample) {
        return powerRecordSample.getTime();
    }

    public static Instant getTime(RestingHeartRateRecord restingHeartRateRecord) {
        return restingHeartRateRecord.getTime();
    }

    public static Instant getTime(SexualActivityRecord sexualActivityRecord) {
        return sexualActivityRecord.getTime();
    }

    /**
     * Start instant of a sleep stage. It sits among the getTime overloads but reads the stage's
     * start, not a single point in time.
     */
    public static Instant getStartTime(SleepSessionRecord.Stage stage) {
        return stage.getStartTime();
    }

    public static Instant getTime(SpeedRecord.SpeedRecordSample speedRecordSample) {
        return speedRecordSample.getTime();
    }

    public static Instant getTime(WeightRecord weightRecord) {
        return weightRecord.getTime();
    }

    /**
     * Zone offsets for the remaining instant-based records. Each pairs with the getTime overload
     * for the same record type.
     */
    public static ZoneOffset getZoneOffset(BodyWaterMassRecord bodyWaterMassRecord) {
        return bodyWaterMassRecord.getZoneOffset();
    }

    public static ZoneOffset getZoneOffset(OxygenSaturationRecord oxygenSaturationRecord) {
        return oxygenSaturationRecord.getZoneOffset();
    }

    public static ZoneOffset getZoneOffset(RestingHeartRateRecord restingHeartRateRecord) {
        return restingHeartRateRecord.getZoneOffset();
    }
}
