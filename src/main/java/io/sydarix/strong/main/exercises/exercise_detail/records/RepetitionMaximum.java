/*
 * Builds the 1–12 rep-max table, where array index i always stands for i+1 reps. getActualRMData
 * finds the heaviest logged weight per rep count and the earliest set that reached it. It then
 * raises lower rep counts to any heavier higher-rep value and formats weight and date strings.
 * getEstimatedRMData derives a weight per rep count from the best one-rep-max set, lifted to the
 * actual max wherever a logged weight beats the estimate.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import io.realm.RealmResults;
import io.sydarix.strong.data.db.RealmExerciseSetDB;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.util.formatters.FormatterHelper;

public class RepetitionMaximum {

    public static String[] getEstimatedRMData(
            ExerciseSet oneRMSet,
            int weightUnit,
            String unitString,
            double[] actualXRMs) {

        // With no one-rep-max set the caller gets an empty array, not twelve blanks.
        if (oneRMSet == null) {
            return new String[]{};
        }

        String[] estimatedRMData = new String[12];
        for (int i = 0; i < 12; i++) {
            int reps = i + 1;
            double estimatedXRMWeight = oneRMSet.getXRM(reps);
            // actualXRMs must hold at least 12 entries; the array from getActualRMData has exactly
            // 12.
            double actualXRMWeight = actualXRMs[i];

            // The estimate is never shown below what was actually lifted. For example, an
            // estimated 5RM of 90 with a logged 5-rep max of 95 displays 95.
            if (estimatedXRMWeight < actualXRMWeight) {
                estimatedXRMWeight = actualXRMWeight;
            }

            String estimatedXRMString = oneRMSet.getXRMString(estimatedXRMWeight, weightUnit);
            String formattedValue = estimatedXRMString + " " + unitString;
            estimatedRMData[i] = formattedValue;
        }

        return estimatedRMData;
    }

    public static ActualRMData getActualRMData(
            int weightUnit,
            String unitString,
            RealmResults<ExerciseSet> setsForRmCalculation) {

        // Get all the actual max reps from all exercise sets
        double[] actualXRMs = getBestActualRMs(setsForRmCalculation);

        // For all XRM, find the earliest logged exercise set which has these reps
        ExerciseSet[] earliestLoggedExerciseSetWithGivenValues =
                getEarliestLoggedExerciseSetsWithGivenValues(setsForRmCalculation, actualXRMs);

        // If a lower RM is less than a higher RM, then set them equal
        lowerRepsShouldNotBeLessThanHigherReps(actualXRMs, earliestLoggedExerciseSetWithGivenValues);

        // Assemble the XRM data
        String[] formattedXRMStringArray = new String[actualXRMs.length];
        String[] XRMDateStringArray = new String[actualXRMs.length];
        formatActualRMData(
                actualXRMs,
                earliestLoggedExerciseSetWithGivenValues,
                formattedXRMStringArray,
                XRMDateStringArray,
                weightUnit,
                unitString);

        // Group the arrays into a single object
        ActualRMData actualRMData = new ActualRMData();
        actualRMData.actualXRMs = actualXRMs;
        actualRMData.formattedXRMStrings = formattedXRMStringArray;
        actualRMData.XRMDateStrings = XRMDateStringArray;
        return actualRMData;
    }


    /**
     * Each slot holds the maximum weight for exactly i+1 reps. A value of 0 is treated later as
     * nothing logged for that rep count.
     */
    private static double[] getBestActualRMs(RealmResults<ExerciseSet> exerciseSets) {
        double[] actualXRMs = new double[12];
        for (int i = 0; i < 12; i++) {
            int reps = i + 1;
            actualXRMs[i] = RealmExerciseSetDB.getMaximumWeightForRepetition(
                    exerciseSets,
                    reps);
        }
        return actualXRMs;
    }

    private static ExerciseSet[] getEarliestLoggedExerciseSetsWithGivenValues(
            RealmResults<ExerciseSet> exerciseSets,
            double[] actualXRMs) {
        ExerciseSet[] earliestLoggedExerciseSetWithGivenValues = new ExerciseSet[actualXRMs.length];
        for (int i = 0; i < actualXRMs.length; i++) {
            // Slots with weight 0 keep a null set. formatActualRMData checks for 0.0 before it
            // touches the set.
            if (actualXRMs[i] > 0) {
                earliestLoggedExerciseSetWithGivenValues[i] =
                        RealmExerciseSetDB.getEarliestLoggedExerciseSetsWithGivenValues(
                                exerciseSets,
                                i + 1,
                                actualXRMs[i]);
            }
        }
        return earliestLoggedExerciseSetWithGivenValues;
    }

    private static void lowerRepsShouldNotBeLessThanHigherReps(
            double[] actualXRMs,
            ExerciseSet[] earliestLoggedExerciseSetWithGivenValues) {
        // Walks from 12 reps down to 2 so a heavy high-rep value carries through every lower slot
        // in a single pass. Example: 1RM 80, 2RM 0, 3RM 0, 4RM 100 becomes 100, 100, 100, 100.
        for (int i = actualXRMs.length - 1; i > 0; i--) {
            if (actualXRMs[i - 1] < actualXRMs[i]) {
                actualXRMs[i - 1] = actualXRMs[i];
                // The set is copied with the weight, so a lifted slot shows the date and reps of
                // the heavier set.
                earliestLoggedExerciseSetWithGivenValues[i - 1] =
                        earliestLoggedExerciseSetWithGivenValues[i];
            }
        }
    }


    private static void formatActualRMData(
            double[] actualXRMs,
            ExerciseSet[] earliestLoggedExerciseSetWithGivenValues,
            String[] formattedXRMStringArray,
            String[] XRMDateStringArray,
            int weightUnit,
            String unitString) {
        for (int i = 0; i < formattedXRMStringArray.length; i++) {
            // Empty slots get an empty weight string and leave the date entry null.
            if (actualXRMs[i] == 0.0) {
                formattedXRMStringArray[i] = "";
            }
            else {
                // The reps come from the set, not from i+1, so after lifting, the 1RM slot can
                // read, for example, 100 with 4 reps in parentheses.
                formattedXRMStringArray[i] = FormatterHelper.getWeightWithParenthesisWrappedReps(
                        actualXRMs[i],
                        earliestLoggedExerciseSetWithGivenValues[i].getReps(),
                        weightUnit,
                        unitString);

                XRMDateStringArray[i] = FormatterHelper.getMediumDateFormat(
                        earliestLoggedExerciseSetWithGivenValues[i].getSetGroup().getCompletionDate());
            }
        }
    }
}
