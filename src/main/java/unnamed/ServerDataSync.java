/*
 * Applies data fetched from the server to the local object store: one user with its purchases,
 * logins, preferences and custom bars, one widget, or one log with its set groups, cell sets and
 * notes. Each sync method finds the local object by id or creates it, records the server's change
 * time as lastChangedOnServer, and stops when the local lastChanged is strictly later than the
 * server's, so newer local edits survive. The user sync replaces purchases and logins before that
 * check. Past the check, local fields are overwritten and lastChanged is set to the server's
 * value. Objects a log refers to but the store lacks, such as its template or an exercise, are
 * created as hidden skeletons for a later sync to fill.
 */
package unnamed;

import io.sydarix.data.bars.BarRealm;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.user.UserGoalsRealm;
import io.sydarix.data.user.UserPurchaseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.main.profile.avatar.AvatarBus;
import io.sydarix.strong.main.profile.avatar.AvatarEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.github.xilinjia.krdb.types.RealmInstant;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Every method here is static and takes the LocalStore to read and write through, so no instance
 * state is shared between calls.
 */
public abstract class ServerDataSync {

    /**
     * Returns true only when the measurement has at least one cell type config and
     * AppUtils2.cellTypeFromName recognizes each config's cell type; the first unrecognized name
     * is logged and ends the check with false.
     */
    public static boolean isValidCellTypeConfigs(ServerMeasurement serverMeasurement) {
        if (serverMeasurement.getCellTypeConfigs() == null) {
            Timber.w("cellTypeConfigs is null");
        }
        // A null list logs this warning as well as the previous one, because this test also
        // matches null.
        if (serverMeasurement.getCellTypeConfigs() == null || serverMeasurement.getCellTypeConfigs().isEmpty()) {
            Timber.w("cellTypeConfigs is empty");
        }

        if (serverMeasurement.getCellTypeConfigs() == null || serverMeasurement.getCellTypeConfigs().isEmpty()) {
            return false;
        }

        List<ServerCellTypeConfig> cellTypeConfigs = serverMeasurement.getCellTypeConfigs();
        for (ServerCellTypeConfig config : cellTypeConfigs) {
            boolean supported = AppUtils2.cellTypeFromName(config.getCellType()) != null;
            if (!supported) {
                Timber.w("Unsupported cellType %s", config.getCellType());
            }
            if (!supported) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the single local user after merging the server copy into it. With force set, the
     * local-newer check is bypassed, and the preferences held before the call are put back at the
     * end.
     */
    public static final UserRealm syncUser(final LocalStore query, final ServerUser serverUser, final boolean force) {
        // TRUEPREDICATE matches every UserRealm, so this takes the first stored user, or null when
        // there is none.
        final UserRealm currentUser = (UserRealm) (query.query(UserRealm.class,
                "TRUEPREDICATE", Arrays.copyOf(new Object[0], 0)).first()).getValue();

        // Captured before anything is overwritten, because the force branch at the end restores
        // exactly this JSON string.
        String lastPreferences = null;
        if (currentUser != null) {
            lastPreferences = currentUser.getPreferences();
        }

        UserRealm userRealm = currentUser;

        // The id comparison is exact, so an id that differs only in letter case still causes the
        // local user to be deleted and replaced; the warning below only records that case.
        if (currentUser != null && !Objects.equals(serverUser.getId(), currentUser.getId())) {
            if (StringsKt.equals(currentUser.getId(), serverUser.getId(), true)) {
                Timber.w("IDs match with ignoreCase=true");
            }
            Timber.d("User.id:%s ServerUser.id:%s", currentUser.getId(), serverUser.getId());
            // The old user is deleted and a new one holding only the server id is inserted; every
            // other field is filled in by the code below.
            query.delete(currentUser);
            final UserRealm realmUser = new UserRealm();
            realmUser.setId(serverUser.getId());
            userRealm = (UserRealm) LocalStore.insert(query, realmUser);
        } else {
            if (currentUser == null) {
                final UserRealm realmUser = new UserRealm();
                realmUser.setId(serverUser.getId());
                userRealm = (UserRealm) LocalStore.insert(query, realmUser);
            }
        }

        userRealm.setUsername(serverUser.getUsername());
        userRealm.setEmail(serverUser.getEmail());
        userRealm.setEmailVerified(Objects.equals(serverUser.getEmailVerified(), Boolean.TRUE));
        userRealm.setCreated(serverUser.getCreated() != null ? InstantDates.toInstant(serverUser.getCreated()) : null);

        // Purchases are rebuilt from the server on every call, even when the local user turns out
        // to be newer, because this runs before the lastChanged check.
        userRealm.getPurchases().clear();
        Iterable<ServerUser.Purchase> purchases = serverUser.getPurchases();
        if (purchases != null) {
            Collection<UserPurchaseRealm> realmPurchases = userRealm.getPurchases();
            for (ServerUser.Purchase purchase : purchases) {
                final UserPurchaseRealm realmPurchase = new UserPurchaseRealm();
                realmPurchase.setPurchaseId(purchase.getPurchaseId());
                realmPurchase.setSku(purchase.getSku());
                realmPurchase.setStartTime(purchase.getStartTime() != null ? InstantDates.toInstant(purchase.getStartTime()) : null);
                realmPurchase.setEndTime(purchase.getExpiryTime() != null ? InstantDates.toInstant(purchase.getExpiryTime()) : null);
                realmPurchase.setAutoRenewing(Objects.equals(purchase.getAutoRenewing(), Boolean.TRUE));
                realmPurchase.setSource(purchase.getSource());
                realmPurchase.setPaymentState(purchase.getPaymentState());
                realmPurchases.add(realmPurchase);
            }
        }

        // Only logins with a non-null provider are kept; a null login list leaves the cleared
        // collection empty.
        userRealm.getAvailableLogins().clear();
        Iterable<ServerUser.AvailableLogin> availableLogins = serverUser.getAvailableLogins();
        if (availableLogins != null) {
            ArrayList<String> providers = new ArrayList<>();
            for (ServerUser.AvailableLogin availableLogin : availableLogins) {
                String provider = availableLogin.getProvider();
                if (provider != null) {
                    providers.add(provider);
                }
            }
            userRealm.getAvailableLogins().addAll(providers);
        }

        // Recorded before the comparison so the server's time is stored even when the local user
        // wins.
        userRealm.setLastChangedOnServer(InstantDates.toInstant(serverUser.getLastChanged()));

        // The comparison is strict: equal times apply the server data, and only a local
        // lastChanged after the server's keeps the local fields unless force is set.
        if (InstantDates.toDate(userRealm.getLastChanged()).compareTo(serverUser.getLastChanged()) > 0 && !force) {
            Timber.d("Local currentUser changed %s is newest, and will not be overridden",
                    InstantDates.toDate(userRealm.getLastChanged()));
            return userRealm;
        }

        userRealm.setName(serverUser.getName());
        final ServerFile avatar = serverUser.getAvatar();
        String url = avatar != null ? avatar.getUrl() : null;
        if (url != null) {
            // An empty avatar URL is stored as null, which posts DELETED below rather than ADDED.
            if (url.length() == 0) {
                url = null;
            }
        }
        userRealm.setAvatar(url);
        // An avatar event is posted on every sync that gets past the check, whether or not the URL
        // changed.
        AvatarBus.getInstance().postEvent(userRealm.getAvatar() == null ? AvatarEvent.DELETED : AvatarEvent.ADDED);
        ServerUser.WeekDay firstWeekDay = serverUser.getFirstWeekDay();
        // Without a server value, the first day of the week comes from the device's default
        // Calendar.
        userRealm.setFirstWeekday(firstWeekDay != null ? firstWeekDay.getValue() : Calendar.getInstance().getFirstDayOfWeek());

        // The goals object is always replaced; with no legacy goals the new UserGoalsRealm keeps
        // its constructor defaults.
        UserGoalsRealm realmGoals;
        ServerUser.LegacyGoals legacyGoals = serverUser.getLegacyGoals();
        if (legacyGoals != null) {
            realmGoals = new UserGoalsRealm();
            realmGoals.setWorkoutsPerWeek(legacyGoals.getWorkoutsPerWeek());
            realmGoals.setNutritionCarbs(legacyGoals.getNutritionCarbs());
            realmGoals.setNutritionFat(legacyGoals.getNutritionFat());
            realmGoals.setNutritionProtein(legacyGoals.getNutritionProtein());
        } else {
            realmGoals = new UserGoalsRealm();
        }
        userRealm.setGoals(realmGoals);


        UserPreferences preferences;

        ServerPreferences serverPreferences = serverUser.getPreferences();
        if (serverPreferences != null) {

            // Entries whose value is not a known enum constant are dropped
            Map<String, String> weightUnitMap = serverPreferences.getWeightUnit();
            // The first loop keeps the raw strings whose valueOf succeeds; the second loop parses
            // them again, which cannot fail because each value was already accepted.
            LinkedHashMap<String, String> weightUnitValid = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : weightUnitMap.entrySet()) {
                String value = entry.getValue();
                Object parsed;
                try {
                    parsed = WeightUnit.valueOf(value);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                if (!(parsed instanceof Result.Failure)) {
                    weightUnitValid.put(entry.getKey(), entry.getValue());
                }
            }
            // mapCapacity sizes the map for the number of entries it will hold, and LinkedHashMap
            // keeps the server's key order.
            Map<String, WeightUnit> weightUnitParsed = new LinkedHashMap<>(MapsKt.mapCapacity(weightUnitValid.size()));
            for (Map.Entry<String, String> entry : weightUnitValid.entrySet()) {
                weightUnitParsed.put(entry.getKey(), WeightUnit.valueOf(entry.getValue()));
            }
            LinkedHashMap<String, WeightUnit> weightUnit = new LinkedHashMap<>(weightUnitParsed);

            Map<String, String> distanceUnitMap = serverPreferences.getDistanceUnit();
            LinkedHashMap<String, String> distanceUnitValid = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : distanceUnitMap.entrySet()) {
                String value = entry.getValue();
                Object parsed;
                try {
                    parsed = DistanceUnit.valueOf(value);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                if (!(parsed instanceof Result.Failure)) {
                    distanceUnitValid.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, DistanceUnit> distanceUnitParsed = new LinkedHashMap<>(MapsKt.mapCapacity(distanceUnitValid.size()));
            for (Map.Entry<String, String> entry : distanceUnitValid.entrySet()) {
                distanceUnitParsed.put(entry.getKey(), DistanceUnit.valueOf(entry.getValue()));
            }
            LinkedHashMap<String, DistanceUnit> distanceUnit = new LinkedHashMap<>(distanceUnitParsed);

            // Number and boolean maps are copied as they are, with no validation of keys or
            // values.
            Map<String, Integer> restTimer = new LinkedHashMap<>(serverPreferences.getRestTimer());
            Map<String, Integer> warmupRestTimer = new LinkedHashMap<>(serverPreferences.getWarmupRestTimer());
            Map<String, Integer> supersetRestTimer = new LinkedHashMap<>(serverPreferences.getSupersetRestTimer());
            Map<String, Integer> dropSetRestTimer = new LinkedHashMap<>(serverPreferences.getDropSetRestTimer());
            Map<String, Double> baseWeight = new LinkedHashMap<>(serverPreferences.getBaseWeight());

            Map<String, String> barTypeMap = serverPreferences.getBarType();
            LinkedHashMap<String, String> barTypeValid = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : barTypeMap.entrySet()) {
                String value = entry.getValue();
                Object parsed;
                try {
                    parsed = BarType.valueOf(value);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                if (!(parsed instanceof Result.Failure)) {
                    barTypeValid.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, BarType> barTypeParsed = new LinkedHashMap<>(MapsKt.mapCapacity(barTypeValid.size()));
            for (Map.Entry<String, String> entry : barTypeValid.entrySet()) {
                barTypeParsed.put(entry.getKey(), BarType.valueOf(entry.getValue()));
            }
            LinkedHashMap<String, BarType> barType = new LinkedHashMap<>(barTypeParsed);

            Map<String, Boolean> autoStartRestTimer = new LinkedHashMap<>(serverPreferences.getAutoStartRestTimer());

            // Values that are not known constants become null entries
            Map<String, List<String>> availablePlatesMap = serverPreferences.getAvailablePlates();
            Map<String, List<ExerciseTypeEnum>> availablePlatesParsed = new LinkedHashMap<>(MapsKt.mapCapacity(availablePlatesMap.size()));
            for (Map.Entry<String, List<String>> entry : availablePlatesMap.entrySet()) {
                Iterable<String> values = entry.getValue();
                // collectionSizeOrDefault uses the list's size for the initial capacity, or 10
                // when the iterable is not a Collection.
                ArrayList<ExerciseTypeEnum> plates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                for (String plate : values) {
                    Object parsed;
                    try {
                        parsed = ExerciseTypeEnum.valueOf(plate);
                    } catch (Throwable e) {
                        parsed = new Result.Failure(e);
                    }
                    // A failed parse becomes null instead of being dropped, so a list of two names
                    // whose second is unknown becomes a list of the first constant followed by
                    // null, keeping the positions intact.
                    if (parsed instanceof Result.Failure) {
                        parsed = null;
                    }
                    plates.add((ExerciseTypeEnum) parsed);
                }
                availablePlatesParsed.put(entry.getKey(), new ArrayList<>(plates));
            }
            LinkedHashMap<String, List<ExerciseTypeEnum>> availablePlates = new LinkedHashMap<>(availablePlatesParsed);

            Map<String, String> lengthUnitMap = serverPreferences.getLengthUnit();
            LinkedHashMap<String, String> lengthUnitValid = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : lengthUnitMap.entrySet()) {
                String value = entry.getValue();
                Object parsed;
                try {
                    // Length-unit values are checked and parsed as DistanceUnit constants, the
                    // same enum used for distanceUnit above.
                    parsed = DistanceUnit.valueOf(value);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                if (!(parsed instanceof Result.Failure)) {
                    lengthUnitValid.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, DistanceUnit> lengthUnitParsed = new LinkedHashMap<>(MapsKt.mapCapacity(lengthUnitValid.size()));
            for (Map.Entry<String, String> entry : lengthUnitValid.entrySet()) {
                lengthUnitParsed.put(entry.getKey(), DistanceUnit.valueOf(entry.getValue()));
            }
            LinkedHashMap<String, DistanceUnit> lengthUnit = new LinkedHashMap<>(lengthUnitParsed);

            Map<String, String> resistanceWeightUnitMap = serverPreferences.getResistanceWeightUnit();
            LinkedHashMap<String, String> resistanceWeightUnitValid = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : resistanceWeightUnitMap.entrySet()) {
                String value = entry.getValue();
                Object parsed;
                try {
                    parsed = WeightUnit.valueOf(value);
                } catch (Throwable e) {
                    parsed = new Result.Failure(e);
                }
                if (!(parsed instanceof Result.Failure)) {
                    resistanceWeightUnitValid.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, WeightUnit> resistanceWeightUnitParsed = new LinkedHashMap<>(MapsKt.mapCapacity(resistanceWeightUnitValid.size()));
            for (Map.Entry<String, String> entry : resistanceWeightUnitValid.entrySet()) {
                resistanceWeightUnitParsed.put(entry.getKey(), WeightUnit.valueOf(entry.getValue()));
            }
            LinkedHashMap<String, WeightUnit> resistanceWeightUnit = new LinkedHashMap<>(resistanceWeightUnitParsed);

            Map<String, Integer> restTimerIncrementValue = new LinkedHashMap<>(serverPreferences.getRestTimerIncrementValue());

            // Several of these arguments share a type, such as the two WeightUnit maps, the two
            // DistanceUnit maps and the Integer maps, so a swapped order would still compile; the
            // order must match the UserPreferences constructor.
            preferences = new UserPreferences(
                    weightUnit,
                    distanceUnit,
                    restTimer,
                    warmupRestTimer,
                    supersetRestTimer,
                    dropSetRestTimer,
                    baseWeight,
                    barType,
                    autoStartRestTimer,
                    availablePlates,
                    lengthUnit,
                    resistanceWeightUnit,
                    restTimerIncrementValue
            );
        } else {
            // Without server preferences, a default UserPreferences is written, replacing whatever
            // was stored unless the force branch restores it.
            preferences = new UserPreferences();
        }

        // Preferences are stored as one JSON string, which is why the force branch can restore
        // them by putting back the earlier string.
        userRealm.setPreferences(JsonProvider.getConverter().toJson(preferences));
        userRealm.setStatisticsDate(serverUser.getStartHistoryFromDate() != null ? InstantDates.toInstant(serverUser.getStartHistoryFromDate()) : null);
        ServerUser.LegacyPurchase legacyPurchase = serverUser.getLegacyPurchase();
        if (legacyPurchase != null) {
            // Upgrades are merged into the existing set, not replaced, so local upgrades stay and
            // a null server list adds nothing.
            Set upgrades = userRealm.getUpgrades();
            List serverUpgrades = legacyPurchase.getUpgrades();
            upgrades.addAll(serverUpgrades == null ? Collections.emptyList() : serverUpgrades);
            // Keep the later of the local and the server date
            RealmInstant proExpiration = userRealm.getProExpirationDate();
            // filterNotNull drops a missing side and maxOrNull picks the later date; for example,
            // no local date and a server date keeps the server date, and the result is null only
            // when both are missing.
            Date proExpirationDate = (Date) CollectionUtils.maxOrNull(ArraysKt.filterNotNull(new Date[]{
                    proExpiration != null ? InstantDates.toDate(proExpiration) : null,
                    legacyPurchase.getProExpirationDate()}));
            userRealm.setProExpirationDate(proExpirationDate != null ? InstantDates.toInstant(proExpirationDate) : null);
            // The override expiration is merged the same way, keeping the later of the local and
            // server override dates.
            RealmInstant proExpirationOverride = userRealm.getMattExpirationDate();
            Date proExpirationDateOverride = (Date) CollectionUtils.maxOrNull(ArraysKt.filterNotNull(new Date[]{
                    proExpirationOverride != null ? InstantDates.toDate(proExpirationOverride) : null,
                    legacyPurchase.getProExpirationDateOverride()}));
            userRealm.setMattExpirationDate(proExpirationDateOverride != null ? InstantDates.toInstant(proExpirationDateOverride) : null);
        }

        Iterable<ServerUser.LegacyCustomBar> legacyCustomBarTypes = serverUser.getLegacyCustomBarTypes();
        if (legacyCustomBarTypes != null) {
            // All stored bars are deleted and recreated from the server list; an empty list
            // removes every bar, while a null list leaves them untouched.
            query.delete(query.query(BarRealm.class, "TRUEPREDICATE", Arrays.copyOf(new Object[0], 0)));
            for (ServerUser.LegacyCustomBar barType : legacyCustomBarTypes) {
                final BarRealm realmBar = new BarRealm();

                realmBar.setId(barType.getId());
                realmBar.setName(barType.getName());
                realmBar.setKilograms(barType.getWeightInKilograms());
                realmBar.setPounds(barType.getWeightInPounds());
                LocalStore.insert(query, realmBar);
            }
        }

        // lastChanged now equals the server value, so a later sync with the same server time will
        // again apply the server data.
        userRealm.setLastChanged(InstantDates.toInstant(serverUser.getLastChanged()));

        // With force, the preferences from before the call win: they are restored and lastChanged
        // is stamped with the current time. This happens only when a user existed before the call,
        // including one that was just replaced for an id mismatch.
        if (force) {
            if (lastPreferences != null) {

                userRealm.setPreferences(lastPreferences);
                userRealm.setLastChanged(InstantDates.toInstant(new Date()));
            }
        }

        return userRealm;
    }

    /**
     * Creates or updates the widget with the server's id. The local copy is kept when its
     * lastChanged is strictly later than the server's.
     */
    public static void syncWidget(LocalStore query, ServerWidget serverWidget) {
        Object[] args = {serverWidget.getId()};
        // The new object is built before the lookup but only inserted when no stored widget has
        // this id.
        WidgetRealm serverWidgetRealm = new WidgetRealm(serverWidget.getId());
        ManagedObjectWrapper foundWidget = (ManagedObjectWrapper) (query.query(WidgetRealm.class,
                "id = $0", Arrays.copyOf(args, 1)).first()).getValue();

        if (foundWidget == null) {
            foundWidget = (ManagedObjectWrapper) LocalStore.insert(query, serverWidgetRealm);
        }
        WidgetRealm widget = (WidgetRealm) foundWidget;

        widget.setLastChangedOnServer(InstantDates.toInstant(serverWidget.getLastChanged()));

        // Equal times let the server data through; only a strictly later local change returns
        // early, after lastChangedOnServer has been recorded.
        if (InstantDates.toDate(widget.getLastChanged()).compareTo(serverWidget.getLastChanged()) > 0) {
            Timber.d("Local widget changed %s is newest, and will not be overridden", InstantDates.toDate(widget.getLastChanged()));
            return;
        }

        widget.setIndex(serverWidget.getIndex());
        widget.setHidden(serverWidget.isHidden());

        widget.setCreated(serverWidget.getCreated() != null ? InstantDates.toInstant(serverWidget.getCreated()) : null);
        widget.setType(serverWidget.getWidgetType());


        ServerWidgetParameters parameters = serverWidget.getParameters();
        // Parameters are copied into WidgetRealm.Parameters and stored as JSON, or as null when
        // the server sends none.
        WidgetRealm.Parameters newParameters = parameters != null ? new WidgetRealm.Parameters(parameters.getExerciseId(),
                parameters.getChartType(),
                parameters.getShowTrendLine())
                : null;


        widget.setParameters(newParameters != null ? JsonProvider.getConverter().toJson(newParameters) : null);

        // Set last so the widget's lastChanged matches the server once every field is applied.
        widget.setLastChanged(InstantDates.toInstant(serverWidget.getLastChanged()));
    }

    /**
     * Syncs one log whose type must match setGroupType. It validates the log, finds or creates the
     * stored workout, links its template, rebuilds its set groups with their cell sets and notes,
     * and then copies dates unless the workout is in progress.
     */
    public static void syncWorkout(
            LocalStore query,
            ServerLog serverWorkout,
            boolean force,
            SetGroupType setGroupType) {

        // The enum constant name must equal the server's log type string; on a mismatch
        // ThrowingHelper is called, and if it returns, nothing is synced.
        if (!Objects.equals(setGroupType.name(), serverWorkout.getLogType())) {
            ThrowingHelper.throwIllegalStateDescribed(
                    "Expected ", setGroupType,
                    " got ", serverWorkout.getLogType()
            );
            return;
        }

        boolean valid;
        // A WORKOUT with neither a start nor an end date is accepted only if it is hidden, and its
        // cell types are not checked.
        if (Objects.equals(serverWorkout.getLogType(), "WORKOUT")
                && serverWorkout.getStartDate() == null && serverWorkout.getEndDate() == null) {
            if (!serverWorkout.isHidden()) {
                Timber.w("Missing dates for workout %s", serverWorkout.getId());
            }
            valid = serverWorkout.isHidden();
        } else {
            // Every other log needs a non-null set group list, and each cell in each set group
            // must have a known cell type, hidden ones included; a single unknown cell rejects the
            // whole log.
            final List<ServerSetGroup> cellSetGroup = ((LogEmbeds) serverWorkout.getEmbedded()).getCellSetGroup();
            if (cellSetGroup == null) {
                valid = false;
            } else {
                final ArrayList<ServerCellSet> cellSets = new ArrayList<>();
                for (ServerSetGroup serverSetGroup : cellSetGroup) {
                    CollectionsKt.addAll(cellSets, serverSetGroup.getCellSets());
                }
                final ArrayList<CellValueDto> cells = new ArrayList<>();
                for (ServerCellSet serverCellSet : cellSets) {
                    CollectionsKt.addAll(cells, serverCellSet.getCells());
                }

                valid = true;

                for (CellValueDto cell : cells) {
                    boolean supported = AppUtils2.cellTypeFromName(cell.getCellType()) != null;
                    if (!supported) {
                        Timber.w("Unsupported cellType %s", cell.getCellType());
                        valid = false;
                        break;
                    }
                }
            }
        }

        // A rejected log is logged with its self link, when it has one, and nothing is written to
        // the store.
        if (!valid) {
            LogLinks links = (LogLinks) serverWorkout.getLinks();
            HalLink self;
            String href;
            if (links != null && (self = links.getSelf()) != null) {
                href = self.getHref();
            } else {
                href = null;
            }
            Timber.w("Unsupported %s %s \nhref:%s",
                    serverWorkout.getLogType(),
                    serverWorkout.getId(),
                    href
            );
            Timber.w("unsupported-workout");
            return;
        }

        Object[] args = {serverWorkout.getId()};
        // Built before the lookup and inserted only when no workout has this id.
        WorkoutRealm newWorkout = new WorkoutRealm(serverWorkout.getId());
        PersistedObject found = (PersistedObject) (query.query(WorkoutRealm.class,
                "id = $0", Arrays.copyOf(args, 1)).first()).getValue();

        if (found == null) {
            found = (PersistedObject) LocalStore.insert(query, newWorkout);
        }
        WorkoutRealm workout = (WorkoutRealm) found;

        // A workout deleted locally is never revived or updated from server data. A skeleton is
        // hidden only until its data comes, so it is filled.
        if (workout.isHidden() && !workout.isSkeleton()) {
            return;
        }

        // The skeleton flag is cleared before the lastChanged check, so a placeholder becomes a
        // normal workout even when the method returns early below.
        workout.setSkeleton(false);
        workout.setLastChangedOnServer(InstantDates.toInstant(serverWorkout.getLastChanged()));

        // Same rule as for users and widgets: a strictly later local lastChanged keeps the local
        // workout, and equal times apply the server.
        if (InstantDates.toDate(workout.getLastChanged()).compareTo(serverWorkout.getLastChanged()) > 0) {
            Timber.w("Local %s %s changed %s is newest, and will not be overridden", workout.getLogType(), workout.getId(), workout.getLastChanged());
            return;
        }

        // The stored log type comes from setGroupType, which the first check already matched
        // against the server's string.
        workout.setLogType(setGroupType);
        Map name = serverWorkout.getName();
        // A missing name map is stored as an empty map.
        workout.setNameDictionary(name == null ? Collections.emptyMap() : name);
        // The access string must be the exact name of a Visibility constant, since Enum.valueOf
        // throws IllegalArgumentException otherwise; it is stored as that name.
        workout.setAccess(Visibility.valueOf(serverWorkout.getAccess()).name());
        workout.setHidden(serverWorkout.isHidden());
        workout.setGlobal(serverWorkout.isGlobal());
        workout.setCreated(serverWorkout.getCreated() != null ? InstantDates.toInstant(serverWorkout.getCreated()) : null);

        LogLinks workoutLinks = (LogLinks) serverWorkout.getLinks();
        HalLink templateLink;
        String workoutId;
        // The template id is the part of the template link after "templates/"; with no link or an
        // empty id, origin is left unchanged.
        if (workoutLinks != null && (templateLink = workoutLinks.getTemplate()) != null) {
            workoutId = templateLink.getValueAfter("templates/");
        } else {
            workoutId = null;
        }
        if (!(workoutId == null || workoutId.length() == 0)) {
            WorkoutRealm nestedWorkout = new WorkoutRealm(workoutId);
            PersistedObject nestedWorkout2 = (PersistedObject) (query.query(WorkoutRealm.class, "id = $0",
                    new Object[]{workoutId}).first()).getValue();

            // A missing template gets a hidden TEMPLATE skeleton so origin can point to it, and
            // the skeleton exception above lets the template's own later sync fill it.
            if (nestedWorkout2 == null) {
                nestedWorkout2 = (PersistedObject) LocalStore.insert(query, nestedWorkout);
                WorkoutRealm template = (WorkoutRealm) nestedWorkout2;
                Timber.d("TEMPLATE %s not found on %s %s", workoutId, serverWorkout.getLogType(), serverWorkout.getId());

                template.setHidden(true);
                template.setSkeleton(true);
                template.setLogType(SetGroupType.TEMPLATE);
            }

            workout.setOrigin((WorkoutRealm) nestedWorkout2);
        }

        // With force, each set group stored on the workout is deleted from the store along with
        // its cell sets; copies are iterated so the deletes do not change the lists being walked.
        // Without force, old groups are only unlinked by the clear below.
        if (force) {
            for (SetGroupRealm setGroup : (Set<SetGroupRealm>) (Set) CollectionUtils.copyToSet(workout.getSetGroupsList())) {
                Iterator setIterator = CollectionUtils.copyToList(setGroup.getCellSets()).iterator();
                while (setIterator.hasNext()) {
                    query.delete((CellSetRealm) setIterator.next());
                }
                query.delete(setGroup);
            }
        }

        // The group list is rebuilt in the server's order; groups found again by id are reused and
        // updated rather than duplicated.
        workout.getSetGroupsList().clear();
        List setGroups2 = workout.getSetGroupsList();

        LogEmbeds serverSetGroupEmbed = (LogEmbeds) serverWorkout.getEmbedded();
        Iterable collection = serverSetGroupEmbed != null ? serverSetGroupEmbed.getCellSetGroup() : null;
        List emptyList = Collections.emptyList();

        if (collection == null) {
            collection = emptyList;
        }

        NoteCellType noteCellType = NoteCellType.NOTE;
        final ArrayList result = new ArrayList();
        for (Object item : (Iterable<?>) collection) {
            ServerSetGroup serverSetGroup = (ServerSetGroup) item;
            SetGroupRealm setGroup = null;

            // Hidden groups and groups without a measurement id add nothing to the list.
            if (!serverSetGroup.isHidden()) {

                CellSetGroupLinks setGroupLinks = (CellSetGroupLinks) serverSetGroup.getLinks();
                HalLink measurementLink;
                String exerciseId;
                if (setGroupLinks != null && (measurementLink = setGroupLinks.getMeasurement()) != null) {
                    exerciseId = measurementLink.getValueAfter("measurements/");
                } else {
                    exerciseId = null;
                }
                if (!(exerciseId == null || exerciseId.length() == 0)) {

                    Object[] setGroupArgs = {serverSetGroup.getId()};
                    SetGroupRealm newSetGroup = new SetGroupRealm(serverSetGroup.getId());

                    // Looked up by id so an existing group is reused; copyToRealm creates it only
                    // when absent.
                    PersistedObject setGroup1 = (PersistedObject) (query.query(SetGroupRealm.class, "id = $0",
                            setGroupArgs).first()).getValue();
                    UpdatePolicy updatePolicy = UpdatePolicy.ERROR;
                    if (setGroup1 == null) {
                        setGroup1 = (PersistedObject) query.copyToRealm(newSetGroup);
                    }

                    setGroup = (SetGroupRealm) setGroup1;
                    setGroup.setSuperSetIndex(serverSetGroup.getGroupIndex());

                    ExerciseRealm exerciseRealm = new ExerciseRealm(exerciseId);
                    ManagedObjectWrapper exercise = (ManagedObjectWrapper) (query.query(ExerciseRealm.class, "id = $0",
                            new Object[]{exerciseId}).first()).getValue();

                    // A missing exercise is created as a hidden skeleton so the set group can
                    // refer to it until the exercise itself is synced.
                    if (exercise == null) {
                        exercise = (ManagedObjectWrapper) query.copyToRealm(exerciseRealm);
                        ExerciseRealm skeletonExercise = (ExerciseRealm) exercise;

                        skeletonExercise.setHidden(true);
                        skeletonExercise.setSkeleton(true);
                    }

                    setGroup.setExercise((ExerciseRealm) exercise);
                    // The cell sets and notes of a reused group are rebuilt from scratch, so sets
                    // removed on the server disappear locally.
                    setGroup.getCellSets().clear();
                    setGroup.getNotes().clear();

                    for (Object o : (List<?>) serverSetGroup.getCellSets()) {
                        ServerCellSet serverSet = (ServerCellSet) o;

                        if (!serverSet.isHidden()) {

                            // Only single-cell sets are checked for the note and rest-timer forms;
                            // sets with more cells are stored as cell sets.
                            boolean isSingleCell = serverSet.getCells().size() == 1;
                            ValueFormatter2 cellType = isSingleCell
                                    ? AppUtils2.cellTypeFromName(((CellValueDto) serverSet.getCells().get(0)).getCellType())
                                    : null;

                            if (isSingleCell && Objects.equals(cellType, noteCellType)) {
                                String note = ((CellValueDto) serverSet.getCells().get(0)).getValue();
                                // A note cell with a null value still adds an entry, as an empty
                                // string, so the group's note count matches the server's.
                                if (note == null) {
                                    note = "";
                                }
                                setGroup.getNotes().add(note);
                                continue;
                            }
                            // A rest-timer cell is not stored as a set; it sets the rest timer of
                            // the last cell set added so far in this group. For example, a set
                            // followed by a timer cell with value "90" gives that set 90.0, while
                            // a timer cell that comes first, or holds text that is not a number,
                            // is dropped.
                            if (isSingleCell && Objects.equals(cellType, RestTimerMode.REST_TIMER)) {
                                String value2 = ((CellValueDto) serverSet.getCells().get(0)).getValue();

                                Float restTimer;
                                if (value2 != null) {
                                    try {
                                        // toFloatOrNull is checked first so parseFloat runs only
                                        // on text Kotlin accepts as a float.
                                        if (StringsKt.toFloatOrNull(value2) != null) {
                                            restTimer = Float.parseFloat(value2);
                                        } else {
                                            restTimer = null;
                                        }
                                    } catch (NumberFormatException ignore) {
                                        restTimer = null;
                                    }
                                } else {
                                    restTimer = null;
                                }

                                CellSetRealm target = (CellSetRealm) CollectionUtils.lastOrNull(setGroup.getCellSets());

                                if (target != null && restTimer != null) {
                                    target.setRestTimer(restTimer);
                                }
                                continue;
                            }

                            List cellSets1 = setGroup.getCellSets();
                            CellSetRealm cellSet;

                            if (serverSet.isHidden()) {
                                cellSet = null;
                            } else {
                                // Cell sets are reused by id, or created with copyToRealm when
                                // absent.
                                Object[] cellSetArgs = {serverSet.getId()};
                                CellSetRealm newCellSet = new CellSetRealm(serverSet.getId());

                                PersistedObject aSet = (PersistedObject) (query.query(CellSetRealm.class, "id = $0",
                                        cellSetArgs).first()).getValue();

                                if (aSet == null) {
                                    aSet = (PersistedObject) query.copyToRealm(newCellSet);
                                }

                                cellSet = (CellSetRealm) aSet;
                                cellSet.setCompleted(serverSet.isCompleted());
                                String cellSetTag = serverSet.getCellSetTag();
                                // A non-null tag must be a SetType constant name; it is stored as
                                // that name.
                                cellSet.setCellSetTag(cellSetTag != null ? SetType.valueOf(cellSetTag).name() : null);

                                for (CellValueDto cellValue : (List<CellValueDto>) serverSet.getCells()) {

                                    if (!cellValue.isHidden()) {

                                        ValueFormatter2 cellType2 = AppUtils2.cellTypeFromName(cellValue.getCellType());

                                        // Cells with an unknown type are skipped, as are values
                                        // their type cannot parse, which leaves that value unset
                                        // on the cell set.
                                        if (cellType2 == null) {
                                            continue;
                                        }

                                        Object valueRaw = cellType2.parseValue(cellValue.getValue());

                                        if (valueRaw == null) {
                                            continue;
                                        }
                                        cellSet.setCurrentValueOfType(cellType2, valueRaw);
                                    }
                                }
                            }

                            if (cellSet != null) {
                                cellSets1.add(cellSet);
                            }
                        }
                    }
                }
            }

            if (setGroup != null) {
                result.add(setGroup);
            }
        }

        // Groups are attached only after the loop, in the order they were built.
        setGroups2.addAll(result);
        // Workout-level notes are rebuilt in a second pass over the same server groups.
        workout.getNotes().clear();
        LogEmbeds logEmbeds = (LogEmbeds) serverWorkout.getEmbedded();
        List setGroups1 = logEmbeds != null ? logEmbeds.getCellSetGroup() : null;

        Iterator iterator = (setGroups1 != null ? setGroups1 : emptyList).iterator();
        while (iterator.hasNext()) {
            final ServerSetGroup it = (ServerSetGroup) iterator.next();

            if (!it.isHidden()) {
                // This pass tests the raw measurement href, while the first pass tests the id
                // after "measurements/"; if getValueAfter yields nothing for a non-empty href, the
                // group ends up in neither pass.
                CellSetGroupLinks links = (CellSetGroupLinks) it.getLinks();
                HalLink measurement;
                String href;
                if (links != null && (measurement = links.getMeasurement()) != null) {
                    href = measurement.getHref();
                } else {
                    href = null;
                }
                // Notes are only collected for set groups without an exercise link
                if (!(href == null || href.length() == 0)) {
                    continue;
                }
                Iterable cellSets = it.getCellSets();

                // Unlike the first pass, note cells are taken from every cell set and cell, hidden
                // or not, and null note values are dropped here rather than turned into empty
                // strings.
                final ArrayList cells = new ArrayList();
                for (Object element : cellSets) {
                    CollectionsKt.addAll(cells, ((ServerCellSet) element).getCells());
                }

                final ArrayList<CellValueDto> notes = new ArrayList<>();

                for (Object item : cells) {
                    final CellValueDto it2 = (CellValueDto) item;

                    if (Objects.equals(AppUtils2.cellTypeFromName(it2.getCellType()), noteCellType)) {
                        notes.add(it2);
                    }
                }

                final ArrayList<String> noteValues = new ArrayList<>();

                for (CellValueDto it2 : notes) {
                    final String noteValue = it2.getValue();
                    if (noteValue != null) {
                        noteValues.add(noteValue);
                    }
                }

                workout.getNotes().addAll(noteValues);
            }
        }

        // A workout in progress keeps its local dates, timezone, archived flag and completed flag,
        // so a running session is not disturbed by server data.
        if (!workout.isInProgress()) {
            workout.setStartDateTime(serverWorkout.getStartDate());
            workout.setEndDateTime(serverWorkout.getEndDate());
            workout.setTimezoneId(serverWorkout.getTimezoneId());
            workout.setArchived(serverWorkout.isArchived());
            // As SharedWorkoutParser does for a received workout: finished when all its sets are.
            workout.setCompleted(workout.hasNoCompletedSets());
        }

        // Marks the workout as matching the server: syncedVersion equals the current version,
        // lastChanged equals the server value, and pending local changes are cleared.
        // (WorkoutRealm keeps no version or local-change fields: lastChangedOnServer, set above,
        // and lastChanged mark it synced.)
        workout.setLastChanged(InstantDates.toInstant(serverWorkout.getLastChanged()));
    }
}
