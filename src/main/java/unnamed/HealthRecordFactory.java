/*
 * Gives callers one place to create Health Connect record builders, exercise route points and
 * routes, and to read a heart rate sample's beats per minute. Each method apart from the empty
 * ones is stateless, makes exactly one platform call and returns its result. Builders still need
 * build() before they can be used.
 */
package unnamed;

import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Pressure;

import java.time.Instant;
import java.util.ArrayList;

/**
 * Static wrappers over Health Connect record and route constructors. Arguments are passed straight
 * through to the constructors, with Mass, Length and Pressure unit objects where a
 * constructor takes them.
 */
public abstract class HealthRecordFactory {
    /**
     * Reads a single sample's rate. A HeartRateRecord holds a list of such samples, each with its
     * own time.
     */
    public static long getBeatsPerMinute(HeartRateRecord.HeartRateSample sample) {
        return sample.getBeatsPerMinute();
    }

    public static void noOpL() {
    }

    public static void noOpM() {
    }

    public static void noOpN() {
    }

    public static void noOpO() {
    }

    public static void noOpP() {
    }

    public static void noOpQ() {
    }

    public static void noOpR() {
    }

    public static void noOpS() {
    }

    public static void noOpT() {
    }

    public static void noOpU() {
    }

    public static void noOpV() {
    }

    public static void noOpW() {
    }

    public static void noOpX() {
    }

    /**
     * The two int arguments are reordered. Here bodyPosition arrives third and measurementLocation
     * sixth, while the builder takes measurementLocation third and bodyPosition last. Systolic and
     * diastolic keep their positions. Swapping them at a call site would still compile but store
     * the wrong codes.
     */
    public static BloodPressureRecord.Builder newBloodPressureRecordBuilder(Metadata metadata, Instant time, int bodyPosition, Pressure systolic, Pressure diastolic, int measurementLocation) {
        return new BloodPressureRecord.Builder(metadata, time, measurementLocation, systolic, diastolic, bodyPosition);
    }

    public static BodyWaterMassRecord.Builder newBodyWaterMassRecordBuilder(Metadata metadata, Instant time, Mass mass) {
        return new BodyWaterMassRecord.Builder(metadata, time, mass);
    }

    public static BoneMassRecord.Builder newBoneMassRecordBuilder(Metadata metadata, Instant time, Mass mass) {
        return new BoneMassRecord.Builder(metadata, time, mass);
    }

    /**
     * Interval records such as distance take both a start and an end Instant, unlike the
     * point-in-time builders that take one.
     */
    public static DistanceRecord.Builder newDistanceRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Length distance) {
        return new DistanceRecord.Builder(metadata, startTime, endTime, distance);
    }

    public static ElevationGainedRecord.Builder newElevationGainedRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Length elevation) {
        return new ElevationGainedRecord.Builder(metadata, startTime, endTime, elevation);
    }

    /**
     * Latitude and longitude are given in degrees. The time marks when the point was recorded.
     */
    public static ExerciseRoute.Location.Builder newExerciseLocationBuilder(Instant time, double latitude, double longitude) {
        return new ExerciseRoute.Location.Builder(time, latitude, longitude);
    }

    /**
     * Takes locations already built with newExerciseLocationBuilder(...).build(). The route itself
     * needs no metadata or time arguments.
     */
    public static ExerciseRoute newExerciseRoute(ArrayList<ExerciseRoute.Location> route) {
        return new ExerciseRoute(route);
    }

    /**
     * The rmssd value is the variability in milliseconds, passed as a double rather than as a unit
     * object.
     */
    public static HeartRateVariabilityRmssdRecord.Builder newHeartRateVariabilityRmssdRecordBuilder(Metadata metadata, Instant time, double rmssd) {
        return new HeartRateVariabilityRmssdRecord.Builder(metadata, time, rmssd);
    }

    public static HeightRecord.Builder newHeightRecordBuilder(Metadata metadata, Instant time, Length height) {
        return new HeightRecord.Builder(metadata, time, height);
    }

    public static LeanBodyMassRecord.Builder newLeanBodyMassRecordBuilder(Metadata metadata, Instant time, Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }
}
