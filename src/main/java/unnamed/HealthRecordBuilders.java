/*
 * Static factories that each call one Android Health Connect record or segment builder constructor
 * and return the builder with its arguments passed through unchanged. Callers set any further
 * fields on the returned builder and call build themselves. No argument is checked here, so
 * invalid times, codes or values surface from the platform builder or its build step. The class
 * also holds ten parameterless static methods whose bodies are empty.
 */
package unnamed;

import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;
import java.util.ArrayList;

public abstract class HealthRecordBuilders {

    /**
     * samples is a raw ArrayList, so its element type is not checked at compile time; a list of
     * the wrong type is passed on as is.
     */
    public static CyclingPedalingCadenceRecord.Builder createCyclingCadenceBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList samples){
        return new CyclingPedalingCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * sensation and appearance are int codes forwarded unchanged; their meaning comes from the
     * platform record type.
     */
    public static CervicalMucusRecord.Builder createCervicalMucusBuilder(Metadata metadata, Instant time, int sensation, int appearance){
        return new CervicalMucusRecord.Builder(metadata, time, sensation, appearance);
    }

    /**
     * The period carries only its interval and metadata, with no extra measurement.
     */
    public static MenstruationPeriodRecord.Builder createMenstruationPeriodBuilder(Metadata metadata, Instant startTime, Instant endTime){
        return new MenstruationPeriodRecord.Builder(metadata, startTime, endTime);
    }

    /**
     * flow is an int code forwarded unchanged to the platform builder.
     */
    public static MenstruationFlowRecord.Builder createMenstruationFlowBuilder(Metadata metadata, Instant time, int flow){
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }

    /**
     * Only a single instant and metadata are given, because the record's existence is its data.
     */
    public static IntermenstrualBleedingRecord.Builder createIntermenstrualBleedingBuilder(Metadata metadata, Instant time){
        return new IntermenstrualBleedingRecord.Builder(metadata, time);
    }

    /**
     * The volume unit object is passed as given, with no conversion here.
     */
    public static HydrationRecord.Builder createHydrationBuilder(Metadata metadata, Instant startTime, Instant endTime, Volume volume){
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }

    /**
     * floors is a double, so fractional floor counts reach the builder unrounded.
     */
    public static FloorsClimbedRecord.Builder createFloorsClimbedBuilder(Metadata metadata, Instant startTime, Instant endTime, double floors){
        return new FloorsClimbedRecord.Builder(metadata, startTime, endTime, floors);
    }

    public static BodyFatRecord.Builder createBodyFatBuilder(Metadata metadata, Instant time, Percentage percentage){
        return new BodyFatRecord.Builder(metadata, time, percentage);
    }

    /**
     * measurementLocation is an int code and temperature is a unit object; both are forwarded
     * without validation.
     */
    public static BodyTemperatureRecord.Builder createBodyTemperatureBuilder(Metadata metadata, Instant time, int measurementLocation, Temperature temperature){
        return new BodyTemperatureRecord.Builder(metadata, time, measurementLocation, temperature);
    }

    /**
     * Unlike the record factories here, a segment takes no Metadata, only its interval and an int
     * segment type.
     */
    public static ExerciseSegment.Builder createExerciseSegmentBuilder(Instant startTime, Instant endTime, int segmentType){
        return new ExerciseSegment.Builder(startTime, endTime, segmentType);
    }

    /**
     * samples is a raw ArrayList, forwarded without any check on its element type.
     */
    public static HeartRateRecord.Builder createHeartRateBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList samples){
        return new HeartRateRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * Only the interval is set; nutrient values go on the returned builder before build.
     */
    public static NutritionRecord.Builder createNutritionBuilder(Metadata metadata, Instant startTime, Instant endTime){
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }

    /**
     * These ten methods take no arguments and have empty bodies, so calling any of them has no
     * effect.
     */
    public static void noOp() {}
    public static void doNothing() {}
    public static void skip() {}
    public static void ignore() {}
    public static void pass() {}
    public static void idle() {}
    public static void stub() {}
    public static void placeholder() {}
    public static void emptyHook() {}
    public static void nothing() {}
}
