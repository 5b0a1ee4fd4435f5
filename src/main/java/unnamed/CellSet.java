/*
 * Holds one set's recorded and predicted values (weight, reps, rpe, distance, duration), its rest
 * timer, timing dates, completed and hidden flags and personal records, as an immutable value
 * whose equality and hashing cover all nineteen fields. Helpers derive numbers from these values:
 * an estimate through a OneRepMaxFormula with an optional RPE adjustment, a volume scaled by an
 * ExerciseCategory's factor and offset, and actual or predicted lookups keyed by a
 * ValueFormatter2. Instances come from one of three constructors: the full one, a short one for
 * completed sets without predictions, or the serialization one. The serialization constructor
 * reads a seen-fields bitmask and relies on childSerializers for the list.
 */
package unnamed;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CellSet {
    public static final CellSetCompanion Companion;
    /**
     * Holds one slot per field in declaration order. Only slot 2, personalRecords, needs a
     * serializer of its own, and the static block builds it lazily.
     */
    public static final Lazy[] childSerializers;
    public final String id;
    public final boolean isCompleted;
    public final List personalRecords;
    public final SetType cellSetTag;
    public final Date startDate;
    public final Date endDate;
    public final Date pauseDate;
    public final boolean isHidden;
    public final Double weight;
    public final Double predictedWeight;
    public final Integer reps;
    public final Integer predictedReps;
    public final Double rpe;
    public final Double predictedRpe;
    public final Double distance;
    public final Double predictedDistance;
    public final Float duration;
    public final Float predictedDuration;
    public final Float restTimer;

    /**
     * Applies the default formula and default mode, passing the set's weight and a multiplier of
     * 1. A set without a weight yields 0.0 without calling calculateEstimatedValue. A set with a
     * weight but no reps also ends at 0.0 there.
     */
    public static double estimateOneRepMax(CellSet cellSet) {
        boolean ignoreLessWeightMode = OneRepMaxFormula.defaultIgnoreLessWeightMode;
        OneRepMaxFormula formula = OneRepMaxFormula.DEFAULT_FORMULA;
        Double setWeight = cellSet.weight;
        if (setWeight != null) {
            return cellSet.calculateEstimatedValue(1, setWeight, ignoreLessWeightMode, formula);
        }
        return 0.0;
    }

    /**
     * A timer counts as running only when restTimer and endDate are both set, and then either
     * pauseDate is set or endDate still lies ahead of the system clock. For example, endDate five
     * seconds ahead with no pause gives true, and endDate one second past with no pause gives
     * false. A null endDate gives false even while paused.
     */
    public final boolean isTimerRunning() {
        if (restTimer == null) {
            return false;
        }
        var cellSet = endDate;
        return cellSet != null && (pauseDate != null || cellSet.getTime() > System.currentTimeMillis());
    }

    /**
     * Builds a rep count from reps, optionally raised by the RPE, then hands the weight, that
     * count and the multiplier to formula.estimate. Missing reps, or a count of zero or below,
     * return 0.0 without consulting the formula.
     */
    public final double calculateEstimatedValue(int multiplier, double lessWeightMultiplier, boolean ignoreLessWeightMode, OneRepMaxFormula formula) {
        // Fails with NullPointerException on a null formula before any other work.
        formula.getClass();
        Integer setReps = reps;
        if (setReps == null) {
            return 0.0d;
        }
        double admitNumber = setReps.intValue();
        // With the mode on, reps 5 and rpe 8.5 give a count of 6.5. An rpe of 10 adds nothing, and
        // an rpe of 7.3 or 5.0 leaves the count at 5 because neither is an accepted value.
        if (ignoreLessWeightMode) {
            Double setRpe = rpe;
            if (setRpe != null) {
                double rpeValue = setRpe;
                // An RPE from 6 to 10 in half steps adds the reps left in reserve.
                if ((6.0 <= rpeValue && rpeValue <= 10.0) && rpeValue % 0.5d == 0.0d) {
                    admitNumber += 10 - rpeValue;
                }
            }
        }
        if (admitNumber <= 0.0d) {
            return 0.0d;
        }
        return formula.estimate(lessWeightMultiplier, admitNumber, multiplier);
    }

    /**
     * Returns null rather than zero when reps is missing, so callers can tell an unknown volume
     * from an empty one. A missing weight counts as 0. A missing category, factor or offset falls
     * back to a factor of 1 and an offset of 0.
     */
    public final Double calculateVolume(ExerciseCategory equipment, double factor) {
        Integer num = reps;
        if (num == null) {
            return null;
        }
        int intValue = num;
        double offset = 0.0;
        Double setWeight = weight;
        double weightValue = setWeight != null ? setWeight : 0.0d;
        Double equipmentFactor;
        double doubleValue;
        if (equipment != null && (equipmentFactor = equipment.getFactor()) != null) {
            doubleValue = equipmentFactor;
        } else {
            doubleValue = 1.0;
        }
        if (equipment != null) {
            Double equipmentOffset = equipment.getOffset();
            if (equipmentOffset != null) {
                offset = equipmentOffset;
            }
        }
        // The factor argument scales only the offset. For weight 100, category factor 2, offset
        // 20, factor 0.5 and reps 5, the result is (0.5*20 + 100*2)*5 = 1050. With no category,
        // weight 60 and reps 10 give 600.
        return (factor * offset + weightValue * doubleValue) * intValue;
    }

    /**
     * Compares all nineteen fields in declaration order and stops at the first difference.
     * Booleans and cellSetTag use ==, and the rest go through Objects2.areEqual. Keep this method
     * in step with hashCode whenever a field is added.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellSet)) {
            return false;
        }
        var cellSet = (CellSet) obj;
        if (!Objects2.areEqual(id, cellSet.id)) {
            return false;
        }
        if (isCompleted != cellSet.isCompleted) {
            return false;
        }
        if (!Objects2.areEqual(personalRecords, cellSet.personalRecords)) {
            return false;
        }
        if (cellSetTag != cellSet.cellSetTag) {
            return false;
        }
        if (!Objects2.areEqual(startDate, cellSet.startDate)) {
            return false;
        }
        if (!Objects2.areEqual(endDate, cellSet.endDate)) {
            return false;
        }
        if (!Objects2.areEqual(pauseDate, cellSet.pauseDate)) {
            return false;
        }
        if (isHidden != cellSet.isHidden) {
            return false;
        }
        if (!Objects2.areEqual(weight, cellSet.weight)) {
            return false;
        }
        if (!Objects2.areEqual(predictedWeight, cellSet.predictedWeight)) {
            return false;
        }
        if (!Objects2.areEqual(reps, cellSet.reps)) {
            return false;
        }
        if (!Objects2.areEqual(predictedReps, cellSet.predictedReps)) {
            return false;
        }
        if (!Objects2.areEqual(rpe, cellSet.rpe)) {
            return false;
        }
        if (!Objects2.areEqual(predictedRpe, cellSet.predictedRpe)) {
            return false;
        }
        if (!Objects2.areEqual(distance, cellSet.distance)) {
            return false;
        }
        if (!Objects2.areEqual(predictedDistance, cellSet.predictedDistance)) {
            return false;
        }
        if (!Objects2.areEqual(duration, cellSet.duration)) {
            return false;
        }
        if (!Objects2.areEqual(predictedDuration, cellSet.predictedDuration)) {
            return false;
        }
        if (!Objects2.areEqual(restTimer, cellSet.restTimer)) {
            return false;
        }
        return true;
    }

    /**
     * Chooses the recorded field by the kind of success. Any BoundedSumFormula reads weight, REPS
     * reads reps, RPE reads rpe and DISTANCE_TYPE reads distance. Any DurationDefinition reads
     * restTimer when it equals REST_TIMER, and duration otherwise. The boxed value is returned as
     * it is, so it may be a Double, an Integer or a Float. A missing field or an unmatched kind
     * gives null.
     */
    public final Number getActual(ValueFormatter2 success) {
        success.getClass();
        if (success instanceof BoundedSumFormula) {
            Double d = weight;
            if (d != null) {
                return d;
            }
        } else if (success.equals(RepsUnit.REPS)) {
            Integer num = reps;
            if (num != null) {
                return num;
            }
        } else if (success.equals(RpeDefinition.RPE)) {
            Double d2 = rpe;
            if (d2 != null) {
                return d2;
            }
        } else if (success.equals(DistanceDefinition.DISTANCE_TYPE)) {
            Double d3 = distance;
            if (d3 != null) {
                return d3;
            }
        } else if (success instanceof DurationDefinition) {
            if (success.equals(RestTimerMode.REST_TIMER)) {
                Float f = restTimer;
                if (f != null) {
                    return f;
                }
            } else {
                Float f2 = duration;
                if (f2 != null) {
                    return f2;
                }
            }
        }
        return null;
    }

    /**
     * Mirrors getActual over the predicted fields, except that every DurationDefinition,
     * REST_TIMER included, reads predictedDuration, since there is no predicted rest timer.
     */
    public final Number getPredicted(ValueFormatter2 value) {
        value.getClass();
        if (value instanceof BoundedSumFormula) {
            Double d = predictedWeight;
            if (d != null) {
                return d;
            }
        } else if (value.equals(RepsUnit.REPS)) {
            Integer num = predictedReps;
            if (num != null) {
                return num;
            }
        } else if (value.equals(RpeDefinition.RPE)) {
            Double d2 = predictedRpe;
            if (d2 != null) {
                return d2;
            }
        } else if (value.equals(DistanceDefinition.DISTANCE_TYPE)) {
            Double d3 = predictedDistance;
            if (d3 != null) {
                return d3;
            }
        } else if (value instanceof DurationDefinition) {
            Float f = predictedDuration;
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with a multiplier of 31, in the same order that equals
        // compares them, so equal sets hash equally. Null fields add 0. id and personalRecords are
        // hashed without a null check, so both must be non-null.
        int result = (StringUtils.hashWithBoolean(id.hashCode() * 31, 31, isCompleted) + personalRecords.hashCode()) * 31;
        result = (result + (cellSetTag == null ? 0 : cellSetTag.hashCode())) * 31;
        result = (result + (startDate == null ? 0 : startDate.hashCode())) * 31;
        result = (result + (endDate == null ? 0 : endDate.hashCode())) * 31;
        result = StringUtils.hashWithBoolean((result + (pauseDate == null ? 0 : pauseDate.hashCode())) * 31, 31, isHidden);
        result = (result + (weight == null ? 0 : weight.hashCode())) * 31;
        result = (result + (predictedWeight == null ? 0 : predictedWeight.hashCode())) * 31;
        result = (result + (reps == null ? 0 : reps.hashCode())) * 31;
        result = (result + (predictedReps == null ? 0 : predictedReps.hashCode())) * 31;
        result = (result + (rpe == null ? 0 : rpe.hashCode())) * 31;
        result = (result + (predictedRpe == null ? 0 : predictedRpe.hashCode())) * 31;
        result = (result + (distance == null ? 0 : distance.hashCode())) * 31;
        result = (result + (predictedDistance == null ? 0 : predictedDistance.hashCode())) * 31;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        result = (result + (predictedDuration == null ? 0 : predictedDuration.hashCode())) * 31;
        return result + (restTimer == null ? 0 : restTimer.hashCode());
    }

    @Override
    public final String toString() {
        return "CellSet(id=" + this.id + ", isCompleted=" + this.isCompleted + ", personalRecords=" + this.personalRecords + ", cellSetTag=" + this.cellSetTag + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", pauseDate=" + this.pauseDate + ", isHidden=" + this.isHidden + ", weight=" + this.weight + ", predictedWeight=" + this.predictedWeight + ", reps=" + this.reps + ", predictedReps=" + this.predictedReps + ", rpe=" + this.rpe + ", predictedRpe=" + this.predictedRpe + ", distance=" + this.distance + ", predictedDistance=" + this.predictedDistance + ", duration=" + this.duration + ", predictedDuration=" + this.predictedDuration + ", restTimer=" + this.restTimer + ")";
    }

    /**
     * Stores the arguments positionally: the three Date arguments become startDate, endDate and
     * pauseDate in that order, whatever their parameter names. Only id is checked, and a null id
     * throws NullPointerException.
     */
    public CellSet(String id, boolean isCompleted, List recentPRs, SetType cellSetType, Date timeTakenToCompleteSet, Date startTime, Date endTime, boolean isHidden, Double setWeight, Double setPredictedWeight, Integer reps, Integer predictedReps, Double rpe, Double predictedRpe, Double distance, Double predictedDistance, Float duration, Float predictedDuration, Float cellSetRestTime) {
        id.getClass();
        this.id = id;
        this.isCompleted = isCompleted;
        this.personalRecords = recentPRs;
        this.cellSetTag = cellSetType;
        this.startDate = timeTakenToCompleteSet;
        this.endDate = startTime;
        this.pauseDate = endTime;
        this.isHidden = isHidden;
        this.weight = setWeight;
        this.predictedWeight = setPredictedWeight;
        this.reps = reps;
        this.predictedReps = predictedReps;
        this.rpe = rpe;
        this.predictedRpe = predictedRpe;
        this.distance = distance;
        this.predictedDistance = predictedDistance;
        this.duration = duration;
        this.predictedDuration = predictedDuration;
        this.restTimer = cellSetRestTime;
    }

    /**
     * Builds a completed, visible set with an empty record list and no dates or predicted values.
     */
    public CellSet(String id, SetType cellSetType, Double setWeight, Integer reps, Double rpe, Double distance, Float duration, Float cellSetRestTime) {
        this(id, true, CollectionsKt.emptyList(), cellSetType, null, null, null, false, setWeight, null, reps, null, rpe, null, distance, null, duration, null, cellSetRestTime);
    }

    static {
        var cellSetCompanion = new CellSetCompanion();
        Companion = cellSetCompanion;
        // PUBLICATION mode lets concurrent first reads each run the initializer, but every reader
        // then sees the single value that was stored first.
        childSerializers = new Lazy[]{
                null,
                null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLambda((byte) 15)),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
        };
    }

    /**
     * Each bit of seenFields marks a field that was present in the decoded input, numbered in
     * declaration order with id as bit 0. The required bits are id, isCompleted, personalRecords
     * and isHidden. A value of 7, for instance, lacks bit 7 and raises a missing-field exception
     * that names CellSetSerializer's descriptor.
     */
    public CellSet(int seenFields, String id, boolean isCompleted, List personalRecords, SetType cellSetType, Date startDate, Date endDate, Date pauseDate, boolean isHidden, Double weight, Double predictedWeight, Integer reps, Integer predictedReps, Double rpe, Double predictedRpe, Double distance, Double predictedDistance, Float duration, Float predictedDuration, Float cellSetRestTime) {
        // Fields 0, 1, 2 and 7 are required.
        if (135 != (seenFields & 135)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 135, CellSetSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this statement is never reached.
            throw null;
        }
        this.id = id;
        this.isCompleted = isCompleted;
        this.personalRecords = personalRecords;
        // An optional field whose bit is clear is set to null, whatever argument arrived. For
        // example, with bit 1024 clear, reps stays null even if a reps value was passed.
        if ((seenFields & 8) == 0) {
            this.cellSetTag = null;
        } else {
            this.cellSetTag = cellSetType;
        }
        if ((seenFields & 16) == 0) {
            this.startDate = null;
        } else {
            this.startDate = startDate;
        }
        if ((seenFields & 32) == 0) {
            this.endDate = null;
        } else {
            this.endDate = endDate;
        }
        if ((seenFields & 64) == 0) {
            this.pauseDate = null;
        } else {
            this.pauseDate = pauseDate;
        }
        this.isHidden = isHidden;
        if ((seenFields & 256) == 0) {
            this.weight = null;
        } else {
            this.weight = weight;
        }
        if ((seenFields & 512) == 0) {
            this.predictedWeight = null;
        } else {
            this.predictedWeight = predictedWeight;
        }
        if ((seenFields & 1024) == 0) {
            this.reps = null;
        } else {
            this.reps = reps;
        }
        if ((seenFields & 2048) == 0) {
            this.predictedReps = null;
        } else {
            this.predictedReps = predictedReps;
        }
        if ((seenFields & 4096) == 0) {
            this.rpe = null;
        } else {
            this.rpe = rpe;
        }
        if ((seenFields & 8192) == 0) {
            this.predictedRpe = null;
        } else {
            this.predictedRpe = predictedRpe;
        }
        if ((seenFields & 16384) == 0) {
            this.distance = null;
        } else {
            this.distance = distance;
        }
        if ((32768 & seenFields) == 0) {
            this.predictedDistance = null;
        } else {
            this.predictedDistance = predictedDistance;
        }
        if ((65536 & seenFields) == 0) {
            this.duration = null;
        } else {
            this.duration = duration;
        }
        if ((131072 & seenFields) == 0) {
            this.predictedDuration = null;
        } else {
            this.predictedDuration = predictedDuration;
        }
        if ((seenFields & 262144) == 0) {
            this.restTimer = null;
        } else {
            this.restTimer = cellSetRestTime;
        }
    }
}
