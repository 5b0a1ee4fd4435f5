/*
 * Gathers static helpers that test or cast an untyped object against Android Health Connect record
 * classes, so callers can handle those platform types through plain Object references. The
 * is-methods are instanceof tests and the as-methods are bare casts; one helper builds an
 * ExerciseSessionRecord.Builder and one does nothing. A typical use pairs an is-method with the
 * matching as-method before reading typed fields.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.Record;

import java.time.Instant;

public abstract class RecordTypes {
   /**
    * An instanceof test, so null gives false and subclasses of the record class also match.
    */
   public static boolean isCyclingPedalingCadence(Object record) {
      return record instanceof CyclingPedalingCadenceRecord;
   }

   public static boolean isDistance(Object record) {
      return record instanceof DistanceRecord;
   }

   public static boolean isElevationGained(Object record) {
      return record instanceof ElevationGainedRecord;
   }

   public static boolean isExerciseSession(Object record) {
      return record instanceof ExerciseSessionRecord;
   }

   /**
    * The cast does no checking of its own: a wrong type throws ClassCastException and null passes
    * through unchanged.
    */
   public static ActiveCaloriesBurnedRecord asActiveCaloriesBurned(Object record) {
      return (ActiveCaloriesBurnedRecord)record;
   }

   public static BodyFatRecord asBodyFat(Object record) {
      return (BodyFatRecord)record;
   }

   public static BodyTemperatureRecord asBodyTemperature(Object record) {
      return (BodyTemperatureRecord)record;
   }

   public static BodyWaterMassRecord asBodyWaterMass(Object record) {
      return (BodyWaterMassRecord)record;
   }

   public static BoneMassRecord asBoneMass(Object record) {
      return (BoneMassRecord)record;
   }

   public static CervicalMucusRecord asCervicalMucus(Object record) {
      return (CervicalMucusRecord)record;
   }

   /**
    * Like the other as-methods, safe to call only after the matching is-method returned true or
    * when null is acceptable.
    */
   public static CyclingPedalingCadenceRecord asCyclingPedalingCadence(Object record) {
      return (CyclingPedalingCadenceRecord)record;
   }

   public static DistanceRecord asDistance(Object record) {
      return (DistanceRecord)record;
   }

   public static ElevationGainedRecord asElevationGained(Object record) {
      return (ElevationGainedRecord)record;
   }

   /**
    * Passes all four arguments straight to the platform builder constructor, with exerciseType
    * taken as the platform's int session type code; nothing is validated here.
    */
   public static ExerciseSessionRecord.Builder newExerciseSessionBuilder(Metadata metadata, Instant startTime, Instant endTime, int exerciseType) {
      return new ExerciseSessionRecord.Builder(metadata, startTime, endTime, exerciseType);
   }

   public static ExerciseSessionRecord asExerciseSession(Object record) {
      return (ExerciseSessionRecord)record;
   }

   public static FloorsClimbedRecord asFloorsClimbed(Object record) {
      return (FloorsClimbedRecord)record;
   }

   public static HeartRateRecord asHeartRate(Object record) {
      return (HeartRateRecord)record;
   }

   public static HeartRateVariabilityRmssdRecord asHeartRateVariabilityRmssd(Object record) {
      return (HeartRateVariabilityRmssdRecord)record;
   }

   /**
    * Casts to the common Record supertype, which every specific record class in this set extends.
    */
   public static Record asRecord(Object record) {
      return (Record)record;
   }

   /**
    * Has an empty body, so calling it has no effect.
    */
   public static void noop() {
   }

   /**
    * Each is-method checks exactly one class, so a caller that dispatches over several record
    * kinds must test them in turn.
    */
   public static boolean isActiveCaloriesBurned(Object record) {
      return record instanceof ActiveCaloriesBurnedRecord;
   }

   public static boolean isBodyFat(Object record) {
      return record instanceof BodyFatRecord;
   }

   public static boolean isFloorsClimbed(Object record) {
      return record instanceof FloorsClimbedRecord;
   }

   /**
    * Same plain instanceof test as the other checks; null yields false.
    */
   public static boolean isBasalBodyTemperature(Object record) {
      return record instanceof BasalBodyTemperatureRecord;
   }

   public static boolean isHeartRate(Object record) {
      return record instanceof HeartRateRecord;
   }

   public static boolean isHeartRateVariabilityRmssd(Object record) {
      return record instanceof HeartRateVariabilityRmssdRecord;
   }

   public static boolean isBodyTemperature(Object record) {
      return record instanceof BodyTemperatureRecord;
   }

   public static boolean isBodyWaterMass(Object record) {
      return record instanceof BodyWaterMassRecord;
   }

   public static boolean isBoneMass(Object record) {
      return record instanceof BoneMassRecord;
   }

   /**
    * As with the checks above, nothing beyond the runtime type of the argument is inspected.
    */
   public static boolean isCervicalMucus(Object record) {
      return record instanceof CervicalMucusRecord;
   }
}
