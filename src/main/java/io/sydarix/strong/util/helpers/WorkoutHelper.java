package io.sydarix.strong.util.helpers;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkoutHelper {
    /**
     * Warm-ups are counted up to and including the given set, which is matched by identity rather
     * than equals. Example: W, W, then a working set numbered 3 gives 3 - 2 = 1. If the set is
     * absent from the list, every warm-up is subtracted.
     */
    public static int getCorrectedSetNumber(List<ExerciseSet> exerciseSets, ExerciseSet exerciseSet) {
        int correctedSetNumber = 0;
        int incorrectSetNumber = exerciseSet.getSetNumber();
        for (ExerciseSet currentExerciseSet : exerciseSets) {
            ExerciseSetTag tag = ExerciseSetTag.valueOf(currentExerciseSet.getTagsValue());
            if (tag == ExerciseSetTag.WARM_UP) {
                correctedSetNumber ++;
            }
            if (currentExerciseSet == exerciseSet) {
                break;
            }
        }
        return incorrectSetNumber - correctedSetNumber;
    }

    /**
     * Orders 0–13 cycle through seven colors, so order 7 reuses the color of order 0. Null gives
     * white; any other value, negatives included, gives the blue fallback.
     */
    public static int getSuperSetColor(Context context, Integer superSetOrder) {
        if (superSetOrder == null) {
            return Color.WHITE;
        }

        switch (superSetOrder) {
            case 0:
            case 7:
                return ContextCompat.getColor(context, R.color.superset_0);
            case 1:
            case 8:
                return ContextCompat.getColor(context, R.color.superset_1);
            case 2:
            case 9:
                return ContextCompat.getColor(context, R.color.superset_2);
            case 3:
            case 10:
                return ContextCompat.getColor(context, R.color.superset_3);
            case 4:
            case 11:
                return ContextCompat.getColor(context, R.color.superset_4);
            case 5:
            case 12:
                return ContextCompat.getColor(context, R.color.superset_5);
            case 6:
            case 13:
                return ContextCompat.getColor(context, R.color.superset_6);
            default:
                return ContextCompat.getColor(context, R.color.strong2__blue_100);
        }
    }

    /**
     * Builds text such as "Squat ×3, Row ×5". The count covers every set in the group, warm-ups
     * included, and no separator follows the last entry.
     */
    public static String getDescription(Context context, Workout workout) {
        StringBuilder description = new StringBuilder();
        List<SetGroup> setGroups = workout.getSortedSetGroups();
        if (setGroups == null || setGroups.size() == 0) {
            return context.getString(R.string.all_no_exercises);
        }
        for (int i = 0; i < setGroups.size(); i ++) {
            SetGroup setGroup = setGroups.get(i);
            description.append(setGroup.getExercise().getName());
            description.append(" ×");
            description.append(setGroup.getExerciseSets().size());
            // add in a comma if we aren't on the last exercise
            if (i < setGroups.size() - 1) {
                description.append(", ");
            }
        }
        return description.toString();
    }

    /**
     * An empty list yields 0.0.
     */
    public static Double calculateTotalVolumeLiftedOverall(List<Workout> workouts) {
        Double totalVolumeLifted = 0.0;
        for (Workout workout : workouts) {
            totalVolumeLifted += workout.getTotalVolumeLifted();
        }
        return totalVolumeLifted;
    }

    /**
     * Returns a string resource id, not text, and 0 for a null date, so callers check for 0 before
     * resolving it. Hours in the default time zone map as follows: 0–1 midnight, 2–11 morning,
     * 12–13 midday, 14–17 afternoon, 18–23 evening. HOUR_OF_DAY never exceeds 23, so the last
     * branch takes every remaining hour.
     */
    public static int getWorkoutTimeString(Date completionDate) {
        if (completionDate == null) { return 0; }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(completionDate);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour <= 01) {
            return R.string.log_workout__midnight_workout;
        } else if (hour <= 11) {
            return R.string.log_workout__morning_workout;
        } else if (hour <= 13) {
            return R.string.log_workout__midday_workout;
        } else if (hour <= 17) {
            return R.string.log_workout__afternoon_workout;
        } else if (hour <= 24) {
            return R.string.log_workout__evening_workout;
        }
        return 0;
    }

    /**
     * Working-set numbers are shifted past all warm-ups before matching getSetNumber. For example,
     * with two warm-ups, working set 1 is looked up as set number 3. A match of the other kind
     * returns null, as do a null or empty list and an unmatched number.
     */
    public static ExerciseSet previousExerciseSet(boolean isWarmupSet, List<ExerciseSet> exerciseSets, int exerciseSetNumber) {
        if (exerciseSets == null || exerciseSets.size() == 0) { return null; }
        int warmUpExerciseCount = 0;

        for (int i = 0; i < exerciseSets.size(); i++) {
            if (ExerciseSetTag.isWarmUp(exerciseSets.get(i))) {
                warmUpExerciseCount ++;
            }
        }

        if (!isWarmupSet) {
            exerciseSetNumber = exerciseSetNumber + warmUpExerciseCount;
        }

        for (ExerciseSet exerciseSet: exerciseSets) {
            if (exerciseSet.getSetNumber() == exerciseSetNumber) {
                if (isWarmupSet != ExerciseSetTag.isWarmUp(exerciseSet)) {
                    return null;
                }
                return exerciseSet;
            }
        }
        return null;
    }

    @Nullable
    public static ExerciseSet getNextExerciseSet(ExerciseSet currentExerciseSet) {
        if (currentExerciseSet == null) { return null; }

        // If the current exercise isn't a super set, find the next by going through the normal order
        if (!currentExerciseSet.getSetGroup().isSuperSet()) {
            return findNextExerciseSetFromNotSuperSet(currentExerciseSet);

        // Otherwise find the next set in a super set
        } else {
            return findNextExerciseSetFromSuperSet(currentExerciseSet);
        }
    }

    @Nullable
    private static ExerciseSet findNextExerciseSetFromSuperSet(@NonNull ExerciseSet currentExerciseSet) {
        SetGroup currentSetGroup = currentExerciseSet.getSetGroup();
        Workout currentWorkout = currentSetGroup.getWorkout();
        // Grab ordered exercise sets for the current workout
        RealmList<SetGroup> sortedSetGroups = currentWorkout.getSortedSetGroups();
        // Grab ordered exercise sets for this super set
        RealmResults<SetGroup> sortedSuperSets = currentWorkout.getSortedSuperSets(currentSetGroup.getSuperSetOrder());
        // First see if there is another super set exercise in this super set
        ExerciseSet possibleSuperSetNextExerciseSet = getNextExerciseSetForward(sortedSuperSets, currentSetGroup, currentExerciseSet);
        // Return the next exercise set if we find one
        if (possibleSuperSetNextExerciseSet != null) {
            return possibleSuperSetNextExerciseSet;
        }
        // If we don't find one, then check to see if there are any sets remaining from following exercises
        int exerciseGroupIndex = sortedSetGroups.indexOf(currentSetGroup);
        // If this is the last set there is no next set to find
        if (exerciseGroupIndex == sortedSetGroups.size() - 1) {
            return null;
        }
        // Find the next set group
        for (int i = exerciseGroupIndex + 1; i < sortedSetGroups.size(); i ++) {
            SetGroup nextSetGroup = sortedSetGroups.get(i);
            // Keep looping past super sets that were already handled
            if (nextSetGroup.getSuperSetOrder() == null || !alreadyFinishedSuperSet(currentWorkout, nextSetGroup)) {
                List<ExerciseSet> nextSetGroupExerciseSet = nextSetGroup.getSortedExerciseSets();
                if (nextSetGroupExerciseSet.size() > 0) {
                    return nextSetGroupExerciseSet.get(0);
                }
            }
        }
        return null;
    }

    @Nullable
    private static ExerciseSet findNextExerciseSetFromNotSuperSet(@NonNull ExerciseSet currentExerciseSet) {
        SetGroup currentSetGroup = currentExerciseSet.getSetGroup();
        Workout currentWorkout = currentSetGroup.getWorkout();
        // Grab ordered exercise sets for the current workout
        RealmList<SetGroup> sortedSetGroups = currentWorkout.getSortedSetGroups();
        RealmList<ExerciseSet> sortedExerciseSets = currentSetGroup.getSortedExerciseSets();
        int exerciseSetNumber = currentExerciseSet.getSetNumber();
        int exerciseGroupIndex = sortedSetGroups.indexOf(currentSetGroup);
        // Check to see if there are any sets remaining in this set group
        if (sortedExerciseSets.size() >= exerciseSetNumber + 1) {
            // Returns the next set in the list because exerciseSetNumber is 1 based
            return sortedExerciseSets.get(exerciseSetNumber);
        }

        // Check to see if there are any sets remaining from following exercises
        if (exerciseGroupIndex == sortedSetGroups.size() - 1) {
            // If the current index corresponds with the last item in the ordered exercise list
            // then we just return null because there are no more exercise sets left to be completed.
            return null;
        }

        // Given that we aren't in a super set, iterate through the next exercise sets
        // and return the first exercise one set if we find it.
        for (int i = exerciseGroupIndex + 1; i < sortedSetGroups.size(); i ++) {
            SetGroup nextSetGroup = sortedSetGroups.get(i);

            if (nextSetGroup.getSuperSetOrder() == null) {
                // Return the next set if we find a set group that isn't a super set
                // and return the first exercise set
                List<ExerciseSet> nextSetGroupExerciseSet = nextSetGroup.getSortedExerciseSets();
                // Empty groups are passed over instead of ending the search.
                if (nextSetGroupExerciseSet.size() > 0) {
                    return nextSetGroupExerciseSet.get(0);
                }
            } else {
                // If this is a super set exercise group then we need to check if we have already
                // processed this super set from an earlier cycle. If we have, we shouldn't look at it
                // again and will move on to the next exercise set group.
                if (alreadyFinishedSuperSet(currentWorkout, nextSetGroup)) {
                    continue;
                } else {
                    // If we find a set group that is a super set, check to see if we have
                    // finished all of the super sets earlier. If not, we want to return
                    // the very first exercise for the super set
                    List<ExerciseSet> nextSetGroupExerciseSet = nextSetGroup.getSortedExerciseSets();
                    if (nextSetGroupExerciseSet.size() > 0) {
                        return nextSetGroupExerciseSet.get(0);
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private static ExerciseSet getNextExerciseSetForward(RealmResults<SetGroup> sortedSuperSets, @NonNull SetGroup currentSetGroup, @NonNull ExerciseSet currentExerciseSet) {
        int exerciseSetNumber = currentExerciseSet.getSetNumber();
        int currentIndex = sortedSuperSets.indexOf(currentSetGroup);
        int startingIndex = currentIndex;

        // If this isn't the last sets in this super, return the next one in the super set
        for (int i = currentIndex + 1; ; i ++) {
            if (i == startingIndex) { break; }

            // If we are at the end, wrap it around to the beginning
            if (i == sortedSuperSets.size()) {
                // For a one-member superset the wrap lands straight on the starting index, so only
                // the current group's own next set is checked.
                i = 0;
            }

            SetGroup nextSetGroup = sortedSuperSets.get(i);
            RealmList<ExerciseSet> nextSetGroupExerciseSet = nextSetGroup.getSortedExerciseSets();
            int nextGroupExerciseSetSize = nextSetGroupExerciseSet.size();

            if (i < startingIndex) {
                if (nextGroupExerciseSetSize >= exerciseSetNumber + 1) {
                    return nextSetGroupExerciseSet.get(exerciseSetNumber);
                }
            } else if (i > startingIndex) {
                if (nextGroupExerciseSetSize >= exerciseSetNumber) {
                    return nextSetGroupExerciseSet.get(exerciseSetNumber - 1);
                }
            } else if (i == startingIndex) {
                if (nextGroupExerciseSetSize >= exerciseSetNumber + 1) {
                    return nextSetGroupExerciseSet.get(exerciseSetNumber);
                }
            }

            if (i == startingIndex) { break; }
        }
        // Check to see if the rest of the set matches, if it does then return that exercise
        // this makes it so if you uncheck the first set, the "next exercise" will follow that index
        List<ExerciseSet> currentSetGroupExerciseSet = currentSetGroup.getSortedExerciseSets();
        if (currentSetGroupExerciseSet.size() >= exerciseSetNumber + 1) {
            return currentSetGroupExerciseSet.get(exerciseSetNumber);
        }

        // If nothing matches, that means it was just the last set
        return null;
    }

    /**
     * True for every superset member except the first in its superset order. Later members are
     * reached through the round-robin from the first, so a forward scan of the workout skips them.
     * Groups that are not supersets, or are not found among the superset groups, give false.
     */
    private static boolean alreadyFinishedSuperSet(Workout workout, SetGroup setGroup) {
        Integer superSetOrder = setGroup.getSuperSetOrder();
        if (superSetOrder == null) { return false; }

        List<SetGroup> sortedSuperSets = workout.getSortedSuperSets(superSetOrder);
        int superSetIndex = sortedSuperSets.indexOf(setGroup);
        return superSetIndex > 0;
    }

    @Nullable
    public static String getSuccessMessageForWorkoutsPerWeekGoal(Context context,
                                                                 int preferenceValue,
                                                                 int referenceTime,
                                                                 SimpleArrayMap<String,List<Workout>> workoutsPerWeek) {
        // With a goal of 0 or no recorded weeks, no message is given.
        if (workoutsPerWeek.size() == 0 || preferenceValue == 0) {
            return null;
        }

        int streak = getWorkoutsPerWeekGoalStreak(preferenceValue, referenceTime, workoutsPerWeek);

        if (streak == 0) {
            // don't give users a mediocre success message
            // for not having a streak
            return null;
        }

        // The streak counts weeks with at least the goal, but the message needs this week's count
        // to equal it exactly. So it appears on the workout that reaches the goal, not on later
        // ones that week.
        if (workoutsPerWeekGoalSucceededThisWeek(preferenceValue,
                referenceTime,
                workoutsPerWeek)) {
            if (streak == 1) {
                return context.getString(
                        R.string.finish_workout__success_workouts_per_week_message);
            } else {
                return context.getString(
                        R.string.finish_workout__success_workouts_per_week_streak_message,
                        streak);
            }
        }

        return null;
    }

    private static boolean workoutsPerWeekGoalSucceededThisWeek(int preferenceValue,
                                                                int referenceTime,
                                                                SimpleArrayMap<String,List<Workout>> workoutsPerWeek) {
        Calendar calendar = DateHelper.getLocalizedCalendar(referenceTime);
        String formattedWeekString = FormatterHelper.weekYearFormattedString(calendar);
        List<Workout> workoutsCompletedThisWeek = workoutsPerWeek.get(formattedWeekString);

        return workoutsCompletedThisWeek != null
                && workoutsCompletedThisWeek.size() == preferenceValue;
    }

    /**
     * Counts consecutive weeks backwards from the reference week whose count meets or exceeds the
     * goal; a week missing from the map ends it. Keys must come from the same
     * weekYearFormattedString used to build the map.
     */
    private static int getWorkoutsPerWeekGoalStreak(int preferenceValue,
                                                    int referenceTime,
                                                    SimpleArrayMap<String,List<Workout>> workoutsPerWeek) {
        int streak = 0;
        Calendar targetCalendar = DateHelper.getLocalizedCalendar(referenceTime);

        String formattedString = FormatterHelper.weekYearFormattedString(targetCalendar);
        List<Workout> workouts = workoutsPerWeek.get(formattedString);

        while (workouts != null && workouts.size() >= preferenceValue) {
            streak++;
            targetCalendar.add(Calendar.WEEK_OF_YEAR, -1);
            formattedString = FormatterHelper.weekYearFormattedString(targetCalendar);
            workouts = workoutsPerWeek.get(formattedString);
        }

        return streak;
    }

    /**
     * True when no last logged date exists. Equal completion dates give false.
     */
    public static boolean isLatestWorkout(RealmDB realmDB, Workout workout) {
        Date workoutCompletionDate = workout.getCompletionDate();
        Date lastLoggedWorkoutCompletionDate = realmDB.getLastWorkoutLoggedDate(workout);
        return lastLoggedWorkoutCompletionDate == null
                || workoutCompletionDate.after(lastLoggedWorkoutCompletionDate);
    }

    /**
     * Follows getNextExerciseSet from the first set while sets stay checked and returns the last
     * set of that unbroken run; checked sets after the first unchecked one are ignored. Returns
     * null when there are no groups, the first group is empty, or the very first set is unchecked.
     */
    public static ExerciseSet getLastCompletedExerciseSet(Workout workout) {
        RealmList<SetGroup> sortedSetGroups = workout.getSortedSetGroups();

        if (sortedSetGroups.size() == 0) { return null; }

        SetGroup firstSetGroup = sortedSetGroups.first();
        if (firstSetGroup == null || firstSetGroup.getExerciseSets().size() == 0) { return null; }

        ExerciseSet currentExerciseSet = firstSetGroup.getSortedExerciseSets().first();

        if (!currentExerciseSet.isChecked()) {
            return null;
        }

        while(true) {
            ExerciseSet nextExerciseSet = getNextExerciseSet(currentExerciseSet);

            if (nextExerciseSet == null || !nextExerciseSet.isChecked()) {
                break;
            } else {
                currentExerciseSet = nextExerciseSet;
            }
        }

        return currentExerciseSet;
    }

    public static ExerciseSet getFirstExerciseSet(Workout workout) {
        RealmList<SetGroup> sortedSetGroups = workout.getSortedSetGroups();

        if (sortedSetGroups.size() > 0) {
            SetGroup setGroup = sortedSetGroups.get(0);
            RealmList<ExerciseSet> sortedExerciseSets = setGroup.getSortedExerciseSets();

            if (sortedExerciseSets.size() > 0)  {
                return sortedExerciseSets.get(0);
            }
        }
        return null;
    }

    /**
     * Estimate in seconds, with 120 being the two-minute setup. Each group adds setup, one rest
     * per set and each set's estimated duration; a positive exercise timer wins over the user's.
     * Example: 3 sets, a 90 s timer and 30 s per set give 120 + 270 + 90 = 480.
     */
    public static int getWorkoutDuration(Workout workout, User user) {
        int expectedWorkoutDuration = 0;

        for (SetGroup setGroup : workout.getSortedSetGroups()) {
            Exercise exercise = setGroup.getExercise();

            // Setup -> average 2 minutes to do things like getting the bar out or setting up the machine
            expectedWorkoutDuration += 120;

            // Rest -> average rest between sets. For exercises without their own rest time
            // we default to the user's preference rest time
            if (exercise.getTimerDuration() > 0) {
                expectedWorkoutDuration += exercise.getTimerDuration() * setGroup.getSortedExerciseSets().size();
            } else {
                expectedWorkoutDuration += user.getTimerDuration() * setGroup.getSortedExerciseSets().size();
            }

            // Time to actually do the set -> the estimated duration of each set
            for (ExerciseSet exerciseSet : setGroup.getSortedExerciseSets()) {
                expectedWorkoutDuration += exerciseSet.getEstimatedSetDuration();
            }
        }

        return expectedWorkoutDuration;
    }
}
