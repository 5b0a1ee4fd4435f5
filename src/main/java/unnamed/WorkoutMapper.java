/*
 * Converts a pair of a User and a last-changed Date, plus an optional list of custom bars, into a
 * ServerUser. Each preference map that needs conversion is copied into a LinkedHashMap in the
 * source's iteration order, with enum values turned into their names and non-finite numbers
 * replaced. Maps that need no conversion are passed through unchanged. The first weekday, goals,
 * purchase data and bars are flattened into the legacy nested types, and fields this method does
 * not fill are passed as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Builds the server representation of a user together with their custom bars.
public abstract class WorkoutMapper {

    /**
     * The snapshot's first element must be a User and its second a Date. A null bars list gives
     * null legacy bars rather than an empty list.
     */
    public static final ServerUser mapToWorkoutDto(kotlin.Pair snapshot, ArrayList bars) {
        User user = (User) snapshot.getFirst();
        String id = user.id;
        Subscription subscription = user.subscription;
        String username = user.username;
        // The authProvider slot receives the auth record's email.
        String authProvider = user.auth.email;
        String name = user.name;
        UserSettings settings = user.settings;
        UserPreferences prefs = settings.preferences;
        Map weightUnitsSource = prefs.getWeightUnits();
        Map weightUnits = new LinkedHashMap<>(MapUtils.mapCapacity(weightUnitsSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) weightUnitsSource.entrySet()) {
            // Units are sent as enum constant names, so renaming a WeightUnit constant changes
            // what the server receives.
            weightUnits.put(entry.getKey(), ((WeightUnit) entry.getValue()).name());
        }
        Map distanceUnitsSource = prefs.getDistanceUnits();
        Map distanceUnits = new LinkedHashMap<>(MapUtils.mapCapacity(distanceUnitsSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) distanceUnitsSource.entrySet()) {
            distanceUnits.put(entry.getKey(), ((DistanceUnit) entry.getValue()).name());
        }
        // These timer maps are handed over here without conversion or copying.
        Map restTimers = prefs.getRestTimers();
        Map warmupRestTimers = prefs.getWarmupRestTimers();
        Map supersetRestTimers = prefs.getSupersetRestTimers();
        Map dropSetRestTimers = prefs.getDropSetRestTimers();
        Map baseWeightsSource = prefs.getBaseWeights();
        Map baseWeights = new LinkedHashMap<>(MapUtils.mapCapacity(baseWeightsSource.size()));
        // NaN fails the abs comparison just as infinity does, so both become 0.0, while a finite
        // 20.0 stays 20.0.
        for (Map.Entry entry : (Set<Map.Entry>) baseWeightsSource.entrySet()) {
            // Non-finite weights are replaced by zero.
            baseWeights.put(entry.getKey(),
                    Math.abs(((Number) entry.getValue()).doubleValue()) <= Double.MAX_VALUE
                    ? ((Number) entry.getValue()).doubleValue() : 0.0);
        }
        Map barTypesSource = prefs.getBarTypes();
        Map barTypes = new LinkedHashMap<>(MapUtils.mapCapacity(barTypesSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) barTypesSource.entrySet()) {
            barTypes.put(entry.getKey(), ((BarType) entry.getValue()).name());
        }
        Map autoStartRestTimers = prefs.getAutoStartRestTimers();
        Map availablePlatesSource = prefs.getAvailablePlates();
        Map availablePlates = new LinkedHashMap<>(MapUtils.mapCapacity(availablePlatesSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) availablePlatesSource.entrySet()) {
            Object key = entry.getKey();
            Iterable value = (Iterable) entry.getValue();
            ArrayList names = new ArrayList<>();
            // A null entry in a plate list is dropped, so a three-element list containing one null
            // gives two names.
            for (ExerciseTypeEnum type : (Iterable<ExerciseTypeEnum>) value) {
                String typeName;
                if (type != null) {
                    typeName = type.name();
                } else {
                    typeName = null;
                }
                if (typeName != null) {
                    names.add(typeName);
                }
            }
            availablePlates.put(key, names);
        }
        Map lengthUnitsSource = prefs.getLengthUnits();
        Map lengthUnits = new LinkedHashMap<>(MapUtils.mapCapacity(lengthUnitsSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) lengthUnitsSource.entrySet()) {
            // Length units use the DistanceUnit enum, the same as distance units.
            lengthUnits.put(entry.getKey(), ((DistanceUnit) entry.getValue()).name());
        }
        Map resistanceWeightUnitsSource = prefs.getResistanceWeightUnits();
        Map resistanceWeightUnits = new LinkedHashMap<>(MapUtils.mapCapacity(resistanceWeightUnitsSource.size()));
        for (Map.Entry entry : (Set<Map.Entry>) resistanceWeightUnitsSource.entrySet()) {
            resistanceWeightUnits.put(entry.getKey(), ((WeightUnit) entry.getValue()).name());
        }
        Map restTimerIncrementValues = prefs.getRestTimerIncrementValues();
        // The argument order must match the ServerPreferences constructor, because most slots are
        // Maps and a swap would still compile.
        ServerPreferences preferences = new ServerPreferences(weightUnits, distanceUnits, restTimers, warmupRestTimers,
                supersetRestTimers, dropSetRestTimers, baseWeights, barTypes, autoStartRestTimers, availablePlates,
                lengthUnits, resistanceWeightUnits, restTimerIncrementValues);

        int firstWeekDayValue = settings.firstWeekday;
        // Calendar.SUNDAY and Calendar.SATURDAY map to their own week days, while MONDAY and any
        // other value, such as Calendar.WEDNESDAY, map to MONDAY.
        ServerUser.WeekDay firstWeekDay = firstWeekDayValue != Calendar.SUNDAY
                ? firstWeekDayValue != Calendar.MONDAY
                        ? firstWeekDayValue != Calendar.SATURDAY ? ServerUser.WeekDay.MONDAY : ServerUser.WeekDay.SATURDAY
                        : ServerUser.WeekDay.MONDAY
                : ServerUser.WeekDay.SUNDAY;

        // Non-finite goal values are dropped.
        Goals goals = user.goals;
        Float nutritionCarbs;
        // For example, a carbs goal of Float.NaN is sent as null, and a missing Goals object sends
        // all four goal values as null.
        if (goals == null || (nutritionCarbs = goals.nutritionCarbs) == null || !(Math.abs(nutritionCarbs.floatValue()) <= Float.MAX_VALUE)) {
            nutritionCarbs = null;
        }
        Float nutritionProtein;
        if (goals == null || (nutritionProtein = goals.nutritionProtein) == null || !(Math.abs(nutritionProtein.floatValue()) <= Float.MAX_VALUE)) {
            nutritionProtein = null;
        }
        Float nutritionFat;
        if (goals == null || (nutritionFat = goals.nutritionFat) == null || !(Math.abs(nutritionFat.floatValue()) <= Float.MAX_VALUE)) {
            nutritionFat = null;
        }
        // workoutsPerWeek needs no finiteness check because it is an Integer.
        Integer workoutsPerWeek = goals != null ? goals.workoutsPerWeek : null;
        ServerUser.LegacyGoals legacyGoals = new ServerUser.LegacyGoals(nutritionCarbs, nutritionProtein, nutritionFat, workoutsPerWeek);

        Date startHistoryFromDate = settings.statisticsDate;
        // lastChanged comes from the pair rather than the user, so the caller decides which
        // timestamp is sent.
        Date lastChanged = (Date) snapshot.getSecond();
        Date created = user.created;
        // The upgrades are copied into a list with toList before being sent.
        ServerUser.LegacyPurchase legacyPurchase = new ServerUser.LegacyPurchase(
                kotlin.collections.CollectionsKt.toList((Iterable) subscription.upgrades),
                subscription.proExpirationDate,
                subscription.secondaryExpirationDate);

        ArrayList legacyCustomBars;
        if (bars != null) {
            legacyCustomBars = new ArrayList<>(CollectionSizes.sizeOrDefault(bars, 10));
            for (Bar bar : (ArrayList<Bar>) bars) {
                String barId = bar.id;
                String barName = bar.name;
                Double kilograms = bar.kilograms;
                // Bar weights follow the same rule as goals: null or non-finite becomes null. So a
                // bar whose pounds are infinite is sent with only its kilograms.
                if (kilograms == null || !(Math.abs(kilograms.doubleValue()) <= Double.MAX_VALUE)) {
                    kilograms = null;
                }
                Double pounds = bar.pounds;
                if (pounds == null || !(Math.abs(pounds.doubleValue()) <= Double.MAX_VALUE)) {
                    pounds = null;
                }
                legacyCustomBars.add(new ServerUser.LegacyCustomBar(barId, barName, kilograms, pounds));
            }
        } else {
            legacyCustomBars = null;
        }

        // The positional nulls fill ServerUser slots this mapper does not set; keep them in the
        // same positions if the constructor changes.
        return new ServerUser(id, username, authProvider, name, null, null, null, preferences, firstWeekDay,
                legacyGoals, legacyPurchase, legacyCustomBars, startHistoryFromDate, lastChanged, created, null);
    }
}
