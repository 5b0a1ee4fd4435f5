/*
 * Holds several unrelated roles in one type, chosen by the kind byte and kept in four untyped
 * slots that each method casts to what its role needs. With kind 28 the class reads a workout CSV
 * row by row: it validates columns, converts units, groups consecutive rows into workout drafts
 * keyed by date, zone and name, and collects new exercises for saving. Other kinds hold view
 * bindings, dispatch queued HTTP calls under global and per-host limits, track active and added
 * fragments, collect annotation arguments from binary classes, and read or write enum values kept
 * in preferences or in bit fields. Because each method assumes its slot layout, a method must only
 * be called on an instance built by the matching constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.WorkManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import io.sydarix.data.imports.ImportCsvUseCase;
import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.workouts.WorkoutRealm;

import io.sydarix.strong.R;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.text.NumberFormat;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.text.StringsKt;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Each method reads first to fourth under its own casts, so calling a method meant for another
 * kind fails with a ClassCastException or reads unrelated data.
 */
public final class WorkoutCsvImporter implements KotlinJvmBinaryClass.MethodAnnotationVisitor, KotlinJvmBinaryClass.AnnotationArgumentVisitor, KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor, SocketStreams {
    // Selects which of the roles of this class an instance plays; the four slots below depend on it.
    public byte kind;
    /**
     * The meaning of these slots depends on kind. For the CSV importer (kind 28), first is the
     * exercise repository, second the local store, third a German number format and fourth the
     * date formatter. For the dispatcher (kind 19), second holds ready calls, third running async
     * calls, fourth running sync calls, and first the lazily built executor.
     */
    public Object second;
    public Object first;
    public Object third;
    public Object fourth;

    /**
     * Builds the kind 16 helper: first maps each enum entry's resolved name to its proto, second
     * is a lazily computed value, and third is a memoized function. Both of the last two are
     * created from the owner's storage manager.
     */
    public WorkoutCsvImporter(DeserializedClass owner) {
        kind = 16;
        this.fourth = owner;
        Iterable iterable = owner.proto.enumEntries;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int initialCapacity = capacity >= 16 ? capacity : 16;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object entry : iterable) {
            EnumEntryProto proto = (EnumEntryProto) entry;
            // Names come from the owner's name table. If two entries resolve to the same name, the
            // later one replaces the earlier in the map.
            map.put(NameLookup.getName(owner.context.nameTable, proto.nameIndex), entry);
        }
        first = map;
        DeserializedClass current = (DeserializedClass) this.fourth;
        second = current.context.components.storageManager
                .createLazyValue(new KeyedCall(this, current, (byte) 4));
        LockingStorage storage = ((DeserializedClass) this.fourth).context.components.storageManager;
        KeyedCall call = new KeyedCall(this, (byte) 18);
        third = new MemoizedFunction(storage, call);
    }

    /**
     * Parses a workout CSV file into workouts and the exercises that have to be created for them.
     * Rows are grouped into workouts by date, time zone and workout name; dates are parsed in the row's time zone.
     */
    public ImportResult parseWorkoutsCsv(CSVParser csvSequence) {
        try {
            // An empty header list means the parser found no header row, so the import stops
            // before any row is read.
            List<String> headers = csvSequence.getHeaderNames();
            if (headers.isEmpty()) throw new ImportCsvUseCase.ImportException("File is empty or has no header row");

            // Detect weight/distance unit from header columns
            String weightHeader = headers.stream().filter(hdr -> StringsKt.startsWith(hdr, "Weight", true)).findFirst().orElse(null);
            String distHeader = headers.stream().filter(hdr -> StringsKt.startsWith(hdr, "Distance", true)).findFirst().orElse(null);
            WeightUnit weightUnit = weightHeader != null ? parseWeightUnit(weightHeader) : WeightUnit.KILOGRAMS;
            DistanceUnit distanceUnit = distHeader != null ? parseDistanceUnit(distHeader) : DistanceUnit.METERS;
            // Imported values are converted to the units sets are stored in (kilograms, meters)
            WeightUnit baseWeightUnit = WeightUnit.KILOGRAMS;
            DistanceUnit baseDistanceUnit = DistanceUnit.METERS;

            // Collect exercises encountered in CSV with tracking data
            Map<String, ExerciseImportInfo> exerciseInfo = new LinkedHashMap<>();
            List<WorkoutDraft> workouts = new ArrayList<>();
            // Only consecutive rows are merged into one workout. If a key comes back after a
            // different key, a second workout draft is started for it.
            String lastWorkoutKey = null;

            Iterator rows = csvSequence.iterator();
            while (rows.hasNext()) {
                CSVRecord row = (CSVRecord) rows.next();
                int rowNum = (int) row.getRecordNumber() + 1; // 1-based for error messages
                try {
                    String dateStr = readRequiredColumn(row, "Date", rowNum);
                    String workoutName = readRequiredColumn(row, "Workout", rowNum);
                    // The duration column is required and must be a whole number. The check below
                    // also rejects 0 and negative values, so a row with "0" fails instead of being
                    // skipped.
                    int workoutDurationSec = readWorkoutDuration(row, rowNum);

                    if (workoutDurationSec <= 0) {
                        throw newRowError("Workout Duration (s)", "must be positive", workoutDurationSec, rowNum);
                    }

                    String exerciseName = readRequiredColumn(row, "Exercise", rowNum);

                    // Set
                    String setTypeStr = readOptionalColumn(row, "Set");

                    String groupStr = readOptionalColumn(row, "Group");
                    Integer group = null;
                    if (groupStr != null) {
                        group = parseGroup(rowNum, groupStr);
                    }

                    Double weight = null;
                    if (weightHeader != null) {
                        String weightStr = readOptionalColumn(row, weightHeader);
                        // Weights may be negative; only unparseable text is rejected here.
                        // Negative values later mark the exercise as assisted.
                        if (weightStr != null)
                            weight = parseRequiredDouble(weightStr, rowNum, weightHeader);
                    }
                    String repsStr = readOptionalColumn(row, "Reps");
                    // Reps go through parseWholeNumber, so "8" and "8,0" both give 8, while "8.5"
                    // is rejected.
                    Integer reps = repsStr != null ? parseWholeNumber(repsStr, rowNum, "Reps") : null;
                    String rpeStr = readOptionalColumn(row, "RPE");
                    Double rpe = null;
                    if (rpeStr != null) {
                        double rpeD = parseRequiredDouble(rpeStr, rowNum, "RPE");
                        // The remainder test enforces half steps. For example, 7.5 passes, 7.3
                        // fails because 7.3 % 0.5 is about 0.3, and 5.5 fails the range check.
                        if (rpeD < 6.0 || rpeD > 10.0 || rpeD % 0.5 != 0.0)
                            throw newRowError("RPE", "must be between 6.0 and 10.0 in steps of 0.5", rpeD, rowNum);
                        rpe = rpeD;
                    }
                    String durationStr = readOptionalColumn(row, "Duration (s)");
                    Float durationSec = null;
                    if (durationStr != null) {
                        float d = (float) parseRequiredDouble(durationStr, rowNum, "Duration (s)");
                        // Accepts 0 up to, but not including, 360000 seconds (100 hours). Because
                        // both tests are negated, NaN fails them as well.
                        if (!(d >= 0f) || !(d < 100 * 60 * 60)) {
                            throw newRowError("Duration (s)", "must be non-negative", d, rowNum);
                        }
                        durationSec = d;
                    }
                    Double distance = null;
                    if (distHeader != null) {
                        String distStr = readOptionalColumn(row, distHeader);
                        if (distStr != null) {
                            double d = parseRequiredDouble(distStr, rowNum, distHeader);
                            if (d < 0) throw newRowError(distHeader, "must be non-negative", d, rowNum);
                            distance = d;
                        }
                    }
                    String restTimerStr = readOptionalColumn(row, "Rest Timer (s)");
                    // Rest timer values are parsed as numbers but have no range check, so any
                    // finite or negative value is stored as given.
                    Float restTimerSeconds = restTimerStr != null ? (float) parseRequiredDouble(restTimerStr, rowNum, "Rest Timer (s)") : null;
                    String notes = readOptionalColumn(row, "Exercise Notes");
                    // "Notes" is read only when "Exercise Notes" is missing from the header or
                    // blank in this row; the same fallback applies to workout notes below.
                    if (notes == null) notes = readOptionalColumn(row, "Notes");
                    String workoutNotes = readOptionalColumn(row, "Workout Note");
                    if (workoutNotes == null) workoutNotes = readOptionalColumn(row, "Workout Notes");
                    // A weight counts only when it is present and not zero, so a row with weight 0
                    // and no reps is treated like a row without weight.
                    boolean hasWeight = weight != null && (!Intrinsics.areEqual(weight, 0.0) || Double.compare(weight, 0.0) < 0);
                    boolean hasReps = reps != null && reps != 0;
                    boolean hasTimeDistance = distance != null && !Intrinsics.areEqual(distance, 0.0);
                    boolean hasDuration = durationSec != null && !Intrinsics.areEqual(durationSec, 0.0f);
                    // Weight or reps take precedence. A row with both reps and distance is classed
                    // as WEIGHT_REPS, and its distance is then dropped by the switch further down.
                    ExerciseDataType rowDataType = null;
                    if (hasWeight || hasReps) {
                        rowDataType = ExerciseDataType.WEIGHT_REPS;
                    } else if (hasTimeDistance || hasDuration) {
                        rowDataType = ExerciseDataType.DISTANCE_DURATION;
                    }
                    // Rows with none of the four values are skipped before any workout or exercise
                    // is created. If every row is skipped, the file fails with "No workout data
                    // found".
                    if (rowDataType == null) continue;

                    // Convert CSV values to the preferred units
                    Double convertedWeight = weight != null ? weightUnit.convert(weight, baseWeightUnit) : null;
                    Double convertedDistance = distance != null ? distanceUnit.convert(distance, baseDistanceUnit) : null;

                    // Parse timezone
                    String dateTimeZoneStr = readOptionalColumn(row, "Timezone");
                    // Without a Timezone value, the row's local time is read in the device's
                    // default zone. A value ending in "[device]" keeps its parsed zone for the
                    // time, but the draft gets a null zone name.
                    ZoneId zoneId = dateTimeZoneStr != null ? parseTimeZone(rowNum, dateTimeZoneStr) : ZoneId.systemDefault();
                    boolean deviceTimezone = dateTimeZoneStr != null && StringsKt.endsWith(StringsKt.trim(dateTimeZoneStr).toString(), "[device]", true);
                    Date dateWithoutTimezone = parseDateTime(dateStr, zoneId, rowNum);
                    long workoutStartedAtMs = dateWithoutTimezone.getTime();
                    // The multiplication is done in long. For example, a duration of 3600 adds
                    // 3,600,000 ms to the start time.
                    long workoutEndedAtMs = workoutStartedAtMs + (workoutDurationSec * 1000L);

                    // Create composite key from date, timezone, deviceTimezone, and workout name
                    String workoutKey = dateStr + "|" + zoneId.getId() + "|" + deviceTimezone + "|" + workoutName;

                    // Create workout if this row has different workout metadata than the last
                    if (!Intrinsics.areEqual(workoutKey, lastWorkoutKey)) {
                        String timeZoneName = deviceTimezone ? null : zoneId.getId();
                        WorkoutDraft workoutPlaceholder = new WorkoutDraft(
                                workoutName,
                                dateWithoutTimezone,
                                new Date(workoutEndedAtMs),
                                timeZoneName,
                                workoutNotes
                        );
                        workouts.add(workoutPlaceholder);
                        lastWorkoutKey = workoutKey;
                    }

                    // Update latest workout with exercise info
                    WorkoutDraft latestWorkout = (WorkoutDraft) CollectionUtils.last(workouts);

                    // Get or create exercise info
                    ExerciseImportInfo currentExerciseInfo = exerciseInfo.get(exerciseName);
                    if (currentExerciseInfo == null) {
                        // The repository decides whether the name is known. An unknown name gets a
                        // new exercise with a random UUID, the name stored under the "custom" key,
                        // and no cell type configs.
                        Exercise exercise = ((ExerciseMeasurementRepository) first).findExerciseByName(exerciseName);

                        boolean isExisting = true;
                        if (exercise == null) {
                            isExisting = false;
                            exercise = new Exercise(
                                    Objects.requireNonNull(UUID.randomUUID().toString()),
                                    MapsKt.mapOf(TuplesKt.to("custom", exerciseName)),
                                    MapsKt.emptyMap(),
                                    false, false,
                                    CollectionsKt.emptyList(),
                                    null,
                                    2304
                            );
                        }

                        currentExerciseInfo = new ExerciseImportInfo(exerciseName, exercise, isExisting);
                        exerciseInfo.put(exerciseName, currentExerciseInfo);
                    }

                    // Track data type for this exercise
                    Exercise exercise = currentExerciseInfo.exercise;
                    List<ExerciseTag> supportedWeightUnits = exercise.cellTypeConfigs;

                    boolean isKnownExercise = currentExerciseInfo.existing;

                    // The first counted row of an exercise fixes its data type, and every later
                    // row must match it. For an exercise already in the repository, that first row
                    // must also agree with inferDataType when inference gives a type.
                    ExerciseDataType csvExerciseDataType = currentExerciseInfo.dataType;
                    if (csvExerciseDataType == null) {
                        if (isKnownExercise) {
                            ExerciseDataType inferredDataType = inferDataType(exercise);
                            if (inferredDataType != null && inferredDataType != rowDataType) {
                                String exerciseDataType = inferredDataType.label();
                                String errorType = rowDataType.label();
                                throw new ImportCsvUseCase.ImportException("Row " + rowNum + ": " + "exercise '" + exerciseName + "' expects " + exerciseDataType + " data, got " + errorType);
                            }
                        }
                        currentExerciseInfo.dataType = rowDataType;
                    } else if (csvExerciseDataType != rowDataType) {
                        String exerciseDataType = csvExerciseDataType.label();
                        String errorType = rowDataType.label();
                        throw new ImportCsvUseCase.ImportException("Row " + rowNum + ": " + "exercise '" + exerciseName + "' expects " + exerciseDataType + " data, got " + errorType);
                    }

                    // An exercise accepts negative weights only if one of its cell type configs
                    // has this kind. New exercises are not checked and take negatives freely.
                    WeightedBodyweightCategory negativeWeightKind = WeightedBodyweightCategory.ASSISTED_BODYWEIGHT;

                    if (hasWeight) {
                        double weightValue = convertedWeight;
                        // These flags build up over all rows of the exercise. toExerciseCategory
                        // reads them to choose a category for new exercises.
                        if (Double.compare(weightValue, 0.0) < 0) {
                            currentExerciseInfo.hasNegativeWeight = true;
                        }
                        if (weightValue > 0.0) {
                            currentExerciseInfo.hasPositiveWeight = true;
                        }

                        if (isKnownExercise && Double.compare(weightValue, 0.0) < 0) {
                            List<ExerciseTag> supportedWeightUnitTyped = Objects.requireNonNull(exercise.cellTypeConfigs);
                            boolean supportsNegative = supportedWeightUnitTyped.stream().anyMatch(u -> Intrinsics.areEqual(u.cellType, negativeWeightKind));
                            if (!supportsNegative) {
                                throw new ImportCsvUseCase.ImportException("Row " + rowNum + ": " + "exercise '" + exerciseName + "' does not support negative weight");
                            }
                        }
                    }

                    if (hasTimeDistance) {
                        currentExerciseInfo.hasDistance = true;
                    }

                    Double finalWeight = null;
                    Integer finalReps = null;
                    Double finalDistance = null;
                    Float finalDuration = null;
                    switch (rowDataType) {
                        case WEIGHT_REPS -> {
                            // For known exercises that support assisted weight, and for any
                            // negative weight, the absolute value is stored. For example, -15 kg
                            // is stored as 15, and the sign is kept only in the exercise's
                            // category.
                            boolean weightSupported = isKnownExercise && Objects.requireNonNull(supportedWeightUnits).stream().anyMatch(u -> Intrinsics.areEqual(u.cellType, negativeWeightKind));
                            double weightValue = convertedWeight != null ? convertedWeight : 0.0;
                            // Stored weights are always non-negative
                            if (weightSupported || Double.compare(weightValue, 0.0) < 0) {
                                weightValue = Math.abs(weightValue);
                            }
                            int repsValue = reps != null ? reps : 0;
                            // A known exercise keeps only the fields its cell types use. A new
                            // exercise keeps both, with missing reps stored as 0 and missing
                            // weight as 0.0.
                            if (!isKnownExercise || exercise.hasBoundedSumCellType()) {
                                finalWeight = weightValue;
                            }
                            if (!isKnownExercise || exercise.hasOtherCellType()) {
                                finalReps = repsValue;
                            }
                        }
                        case DISTANCE_DURATION -> {
                            // Only nonzero distance and duration are kept, so a duration-only row
                            // stores a null distance.
                            if (hasTimeDistance) finalDistance = convertedDistance;
                            if (hasDuration) finalDuration = durationSec;
                        }
                    }

                    WorkoutDraft currentWorkout = latestWorkout;
                    List<WorkoutExerciseDraft> workoutExercises = currentWorkout.exercises;
                    // A new exercise entry opens only when the name differs from the last entry in
                    // this workout. Two blocks of the same exercise split by another exercise
                    // become two entries. Group and notes come only from the row that opens the
                    // entry.
                    if (workoutExercises.isEmpty() || !Intrinsics.areEqual(workoutExercises.get(workoutExercises.size() - 1).exerciseName, exerciseName)) {
                        List splitNotes = null;
                        if (notes != null) {
                            List<String> nonBlankParts = new ArrayList<>();
                            // Note blocks are split on a "---" line surrounded by blank lines, and
                            // blank parts are dropped. For example, "a\n\n---\n\nb" becomes ["a",
                            // "b"].
                            for (Object part : StringsKt.split(notes, new String[]{"\n\n---\n\n"}, false, 6)) {
                                if (!StringsKt.isBlank((String) part)) {
                                    nonBlankParts.add((String) part);
                                }
                            }
                            splitNotes = nonBlankParts;
                        }
                        if (splitNotes == null) splitNotes = CollectionsKt.emptyList();
                        WorkoutExerciseDraft currentExercise = new WorkoutExerciseDraft(
                                exerciseName,
                                group,
                                splitNotes
                        );
                        workoutExercises.add(currentExercise);
                    }

                    WorkoutExerciseDraft currentExercise = (WorkoutExerciseDraft) CollectionUtils.last(workoutExercises);

                    // Each counted row adds exactly one set with a fresh random id, in file order.
                    currentExercise.sets.add(new CellSet(
                            Objects.requireNonNull(UUID.randomUUID().toString()),
                            parseSetType(setTypeStr),
                            finalWeight,
                            finalReps,
                            rpe,
                            finalDistance,
                            finalDuration,
                            restTimerSeconds
                    ));

                } catch (ImportCsvUseCase.ImportException e) {
                    // Row-level import errors are passed on unchanged. Other exceptions are
                    // wrapped with the row prefix, and "Unknown error" is used when they carry no
                    // message.
                    throw e;
                } catch (Exception e) {
                    throw new ImportCsvUseCase.ImportException("Row " + rowNum + ": " + Objects.requireNonNullElse(e.getMessage(), "Unknown error"), e);
                }
            }

            if (workouts.isEmpty()) {
                throw new ImportCsvUseCase.ImportException("No workout data found in the file");
            }

            // Step 2: Create exercise definitions with inferred metadata
            Map<String, Exercise> createdExercises = new LinkedHashMap<>();
            Exercise exerciseBase;
            List exerciseMuscleGroups;
            for (Map.Entry<String, ExerciseImportInfo> entry : exerciseInfo.entrySet()) {
                String name = entry.getKey();
                ExerciseImportInfo info = entry.getValue();
                exerciseBase = info.exercise;

                // For new exercises, set category and muscle groups if we have inference data
                if (!info.existing) {
                    ExerciseCategory category = toExerciseCategory(info);
                    exerciseMuscleGroups = (category != null)
                            ? category.defaultFields()
                            : null;

                    exerciseBase = Exercise.copy$default(exerciseBase, null, null, false,
                            exerciseMuscleGroups == null ? CollectionsKt.emptyList() : exerciseMuscleGroups,
                            null, null, null, null, 4063);
                }

                createdExercises.put(name, exerciseBase);
            }

            // Step 3: Create the final workouts with their sets
            List finalworkouts = new ArrayList<>();
            for (WorkoutDraft workoutPlaceholder : workouts) {
                // Each draft resolves its exercise names against createdExercises, so every name
                // used by a set must have an entry there.
                finalworkouts.add(workoutPlaceholder.build(createdExercises));
            }

            // Collect only newly created exercises that need to be saved in DB.
            List<ExerciseImportInfo> newlyCreatedExerciseInfos = exerciseInfo.values().stream().filter(ex -> !ex.existing).collect(Collectors.toList());
            List<Exercise> newlyCreatedExercises = newlyCreatedExerciseInfos.stream()
                    .map(ex -> MapsKt.getValue(createdExercises, ex.name))
                    .collect(Collectors.toList());

            return new ImportResult(finalworkouts, newlyCreatedExercises);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null in three cases: the header lacks the column, the row is too short to have set
     * it, or the value is blank. Any other value is returned with its surrounding whitespace
     * untouched.
     */
    public static String readOptionalColumn(CSVRecord row, String columnName) {
        Map columns = row.getParser().getHeaderMap();
        if (columns == null || !columns.containsKey(columnName)) {
            return null;
        }
        String value = row.isSet(columnName) ? row.get(columnName) : null;
        if (value == null || StringsKt.isBlank(value)) return null;
        return value;
    }

    /**
     * Checks the required children in layout order, and id always names the first one that is
     * missing. The app bar and scroll view are only checked, not kept; the binding (kind 2) holds
     * the root, frame layout, chip group and toolbar.
     */
    public static WorkoutCsvImporter inflateChipToolbarLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_import_chips, null, false);
        int id = R.id.app_bar_layout;
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout) != null) {
            id = R.id.activity_import_chips_frame_layout;
            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.activity_import_chips_frame_layout);
            if (layout != null) {
                id = R.id.activity_import_chips_horizontal_scroll_view;
                if ((HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.activity_import_chips_horizontal_scroll_view) != null) {
                    id = R.id.group;
                    ChipGroup group = (ChipGroup) ViewBindings.findChildViewById(view, R.id.group);
                    if (group != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            return new WorkoutCsvImporter((RelativeLayout) view, layout, group, toolbar, (byte) 2);
                        }
                    }
                }
            }
        }
        // When a child is missing, the message naming its resource is passed to io.sentry.m.l and
        // the caller receives null instead of a binding.
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Works like the chip toolbar binding: each required view is checked in turn, the first
     * missing id is reported, and a kind 23 binding holds the root, both labels and the list
     * layout.
     */
    public static WorkoutCsvImporter inflateLabeledListLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.exercise_labeled_list, null, false);
        int id = R.id.exercise_labeled_list_text_view;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, R.id.exercise_labeled_list_text_view);
        if (firstLabel != null) {
            id = R.id.exercise_labeled_list_text_view_2;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, R.id.exercise_labeled_list_text_view_2);
            if (secondLabel != null) {
                id = R.id.exercise_labeled_list_linear_layout;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.exercise_labeled_list_linear_layout);
                if (layout != null) {
                    return new WorkoutCsvImporter((ConstraintLayout) view, firstLabel, secondLabel, layout, (byte) 23);
                }
            }
        }
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The letters are turned into a number by Helpers.parseGroupLetters. An
     * IllegalArgumentException from it becomes a row error that quotes the original text.
     */
    public static int parseGroup(int rowNum, String groupString) {
        try {
            try {
                return Helpers.parseGroupLetters(groupString);
            } catch (IllegalArgumentException e) {
                throw newRowError("Group", "must be a sequential letter (A, B, C... Z, AA, AB...)", groupString, rowNum);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only "ft", in any case, selects feet, for example "Distance (ft)". Any other header text,
     * such as "Distance (km)", falls back to meters.
     */
    public static DistanceUnit parseDistanceUnit(String distanceUnit) {
        if (StringsKt.contains(distanceUnit, "ft", true)) {
            return DistanceUnit.FEET;
        } else {
            return DistanceUnit.METERS;
        }
    }

    /**
     * Matching ignores case through a root-locale uppercase, so "w", "Warmup" and "WARM_UP" all
     * give WARM_UP. Unknown values and a null input both give null.
     */
    public static SetType parseSetType(String type) {
        if (type == null) return null;
        String upperType = type.toUpperCase(Locale.ROOT);
        return switch (upperType) {
            case "WARM_UP", "WARMUP", "W" -> SetType.WARM_UP;
            case "FAILURE", "F" -> SetType.FAILURE;
            case "DROP_SET", "DROPSET", "D" -> SetType.DROP_SET;
            default -> null;
        };
    }

    /**
     * Any header containing "lb", in any case, means pounds; every other weight header is read as
     * kilograms.
     */
    public static WeightUnit parseWeightUnit(String weightUnitStr) {
        if (StringsKt.contains(weightUnitStr, "lb", true)) {
            return WeightUnit.POUNDS;
        } else {
            return WeightUnit.KILOGRAMS;
        }
    }

    /**
     * Strips a trailing "[device]" marker (8 characters) and keeps the text before the first '('.
     * For example, "Europe/Paris (+02:00) [device]" becomes "Europe/Paris". An id that ZoneId.of
     * rejects becomes a row error that quotes the original text.
     */
    public static ZoneId parseTimeZone(int rowNum, String zoneString) {
        try {
            String zoneText;
            // Remove the trailing [device] marker
            if (StringsKt.endsWith(StringsKt.trim(zoneString).toString(), "[device]", true)) {
                String trimmed = StringsKt.trim(zoneString).toString();
                int keep = trimmed.length() - 8;
                zoneText = StringsKt.trim(StringsKt.take(trimmed, keep < 0 ? 0 : keep)).toString();
            } else {
                zoneText = zoneString;
            }
            String id = StringsKt.trimEnd(StringsKt.substringBefore(zoneText, '(', zoneText)).toString();
            try {
                return ZoneId.of(id);
            } catch (DateTimeException e) {
                throw newRowError("Timezone", "must be a time zone like 'Europe/Paris (+02:00)'", zoneString, rowNum);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves finished calls out of the running queues, queues a new call and starts every ready call
     * that fits within the overall and per-host limits. Bits of {@code mask} mark absent arguments.
     */
    public static void finishAndPromote(WorkoutCsvImporter dispatcher, QueuedCall enqueued, HttpCall finishedSync,
            QueuedCall finishedAsync, int mask) {
        // Each mask bit discards one argument: 1 drops enqueued, 2 drops finishedSync and 4 drops
        // finishedAsync. The recursive call below passes 3, which keeps only the finished async
        // call.
        if ((mask & 1) != 0) {
            enqueued = null;
        }
        if ((mask & 2) != 0) {
            finishedSync = null;
        }
        if ((mask & 4) != 0) {
            finishedAsync = null;
        }
        // The shutdown state is read once, before the lock is taken, and this one value decides
        // whether ready calls are started or failed.
        boolean shutdown = dispatcher.executorService().isShutdown();
        CallList executable;
        // All three deques change only while holding the dispatcher's monitor. Callbacks and
        // executor submission happen after the lock is released.
        synchronized (dispatcher) {
            if (finishedSync != null && !((ArrayDeque) dispatcher.fourth).remove(finishedSync)) {
                throw new IllegalStateException("Call wasn't in-flight!");
            }
            if (finishedAsync != null) {
                // The per-host counter is decremented before the removal check, so a call that is
                // not found still lowers its host's count before the exception is thrown.
                finishedAsync.callsPerHost.decrementAndGet();
                if (!((ArrayDeque) dispatcher.third).remove(finishedAsync)) {
                    throw new IllegalStateException("Call wasn't in-flight!");
                }
            }
            if (enqueued != null) {
                ((ArrayDeque) dispatcher.second).add(enqueued);
                // Sharing the AtomicInteger with an existing call to the same host makes every
                // call to that host count against one counter.
                QueuedCall existing = dispatcher.findExistingCall(enqueued.call.request.url().host());
                if (existing != null) {
                    enqueued.callsPerHost = existing.callsPerHost;
                }
            }
            if ((finishedSync != null || finishedAsync != null) && (shutdown || ((ArrayDeque) dispatcher.third).isEmpty())) {
                ((ArrayDeque) dispatcher.fourth).isEmpty();
            }
            if (!shutdown) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = ((ArrayDeque) dispatcher.second).iterator();
                while (iterator.hasNext()) {
                    QueuedCall call = (QueuedCall) iterator.next();
                    // Promotion stops once 64 async calls are running. A call whose host already
                    // has 5 running stays queued, while later calls for other hosts can still be
                    // promoted past it.
                    if (((ArrayDeque) dispatcher.third).size() >= 64) {
                        break;
                    }
                    if (call.callsPerHost.get() < 5) {
                        iterator.remove();
                        call.callsPerHost.incrementAndGet();
                        list.add(call);
                        ((ArrayDeque) dispatcher.third).add(call);
                    }
                }
                executable = new CallList(list);
            } else {
                // After shutdown, every ready call is drained and handed to the loop below, which
                // fails each one with "executor rejected" without running it.
                List list = CollectionUtils.toList((ArrayDeque) dispatcher.second);
                ((ArrayDeque) dispatcher.second).clear();
                executable = new CallList(list);
            }
        }
        int size = executable.calls.size();
        for (int i = 0; i < size; i++) {
            QueuedCall call = (QueuedCall) executable.calls.get(i);
            if (shutdown) {
                InterruptedIOException e = new InterruptedIOException("executor rejected");
                e.initCause(null);
                call.call.noMoreExchanges(e);
                call.callback.onFailure(e);
            } else {
                Executor executor = dispatcher.executorService();
                boolean started = false;
                try {
                    executor.execute(call);
                    started = true;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException failure = new InterruptedIOException("executor rejected");
                    failure.initCause(e);
                    call.call.noMoreExchanges(failure);
                    call.callback.onFailure(failure);
                } finally {
                    // A promoted call that the executor rejected was already counted as running.
                    // Reporting it as a finished async call removes it, lowers its host count and
                    // promotes other ready calls.
                    if (!started) {
                        finishAndPromote(dispatcher, null, null, call, 3);
                    }
                }
            }
        }
    }

    /**
     * Read a required column, throwing error if missing or empty
     */
    public static String readRequiredColumn(CSVRecord row, String columnName, int rowNum) throws ImportCsvUseCase.ImportException {
        // A column missing from the header and a column present but blank produce different
        // messages. Both go through Errors.failRow with the row number.
        Map columns = row.getParser().getHeaderMap();
        if (columns != null && columns.containsKey(columnName)) {
            String value = row.isSet(columnName) ? row.get(columnName) : null;
            if (value != null && !StringsKt.isBlank(value)) {
                return value;
            }
            Errors.failRow(rowNum, ": '", columnName, "' is required but empty");
            return null;
        }
        Errors.failRow(rowNum, ": Missing required column '", columnName, "'");
        return null;
    }

    public static ExerciseDataType inferDataType(Exercise exercise) {
        // Checks run in a fixed order: weight or rep cell types win over special cell types, and a
        // duration config is checked last. Null means the exercise imposes no type, so its first
        // counted row decides it.
        if (exercise.hasOtherCellType() || exercise.hasBoundedSumCellType()) {
            return ExerciseDataType.WEIGHT_REPS;
        }
        if (exercise.hasSpecialCellType()) {
            return ExerciseDataType.DISTANCE_DURATION;
        }
        List<ExerciseTag> supportedWeightUnits = exercise.cellTypeConfigs;
        if (supportedWeightUnits == null || supportedWeightUnits.isEmpty()) {
            return null;
        }
        boolean hasDurationField = supportedWeightUnits.stream().anyMatch(u -> Intrinsics.areEqual(u.cellType, DurationDefinition.DURATION));
        if (hasDurationField) {
            return ExerciseDataType.DISTANCE_DURATION;
        }
        return null;
    }

    /**
     * Counts matches with a linear scan; an empty text gives 0.
     */
    public static int countOccurrences(String text, char character) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == character) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns null only when no data type was recorded. For weighted rows the checks run in order:
     * any negative weight gives assisted, then the name keywords are tried. For example, "Weighted
     * Dumbbell Dip" yields DUMBBELL, because "dumbbell" is tested before "weighted".
     */
    public static ExerciseCategory toExerciseCategory(ExerciseImportInfo inferred) {
        ExerciseDataType dataType = inferred.dataType;
        String exerciseName = inferred.name;
        if (dataType == null) {
            return null;
        }

        boolean hasPositiveWeight = inferred.hasPositiveWeight;
        boolean isCardio = inferred.hasDistance;
        boolean isAssistedMachine = inferred.hasNegativeWeight;

        return switch (dataType) {
            case WEIGHT_REPS -> {
                if (isAssistedMachine) {
                    yield ExerciseCategory.ASSISTED_BODYWEIGHT;
                }
                if (StringsKt.contains(exerciseName, "barbell", true)) {
                    yield ExerciseCategory.BARBELL;
                }
                if (StringsKt.contains(exerciseName, "dumbbell", true)) {
                    yield ExerciseCategory.DUMBBELL;
                }
                if (StringsKt.contains(exerciseName, "weighted", true)) {
                    yield ExerciseCategory.BODYWEIGHT;
                }
                if (StringsKt.contains(exerciseName, "assisted", true)) {
                    yield ExerciseCategory.ASSISTED_BODYWEIGHT;
                }
                // With no positive weight and no keyword, only reps or zero weights were seen, so
                // the exercise counts as bodyweight; otherwise it falls to MACHINE_OTHER.
                if (!hasPositiveWeight) {
                    yield ExerciseCategory.BODYWEIGHT;
                }
                yield ExerciseCategory.MACHINE_OTHER;
            }
            case DISTANCE_DURATION -> {
                // A single row with a nonzero distance makes the exercise cardio; pure duration
                // exercises get DURATION.
                if (isCardio) {
                    yield ExerciseCategory.CARDIO;
                }
                yield ExerciseCategory.DURATION;
            }
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    /**
     * Produces messages like "Row 7: 'RPE' must be between 6.0 and 10.0 in steps of 0.5, got
     * '11.0'" for an RPE value of 11.
     */
    public static ImportCsvUseCase.ImportException newRowError(String field, String message, Object value, int rowNum) {
        return new ImportCsvUseCase.ImportException("Row " + rowNum + ": '" + field + "' " + message + ", got '" + value + "'",
                (Throwable) null);
    }

    /**
     * Lists the distinct import times of non-hidden workouts, newest first. The local store is in
     * the second slot, and without a store the result is empty.
     */
    public List importDates() {
        LocalStore session = (LocalStore) this.second;
        ArrayList list = null;
        if (session != null) {
            Object[] args = {Boolean.FALSE};
            RealmQueryResult query = session.query(ServiceHolder.impl.classKeyFor(WorkoutRealm.class), "isHidden == $0", Arrays.copyOf(args, 1))
                    .query("TRUEPREDICATE DISTINCT(importedAt)");
            SortOrder direction = SortOrder.DESCENDING;
            Iterable results = query.sort("importedAt", direction).find();
            list = new ArrayList<>();
            for (WorkoutRealm realm : (Iterable<WorkoutRealm>) results) {
                RealmInstant importedAt = realm.getImportedAt();
                Date date;
                if (importedAt != null) {
                    date = InstantDates.toDate(importedAt);
                } else {
                    date = null;
                }
                if (date != null) {
                    list.add(date);
                }
            }
        }
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * For kind 20: a missing preference key returns the default, while a stored name with no
     * matching constant returns null from the map lookup.
     */
    public Enum readEnum(KProperty property) {
        LinkedHashMap valuesByName = (LinkedHashMap) this.fourth;
        String string = ((SharedPreferences) first).getString((String) second, null);
        if (string == null) {
            return (Enum) third;
        }
        return (Enum) valuesByName.get(string);
    }

    /**
     * For kind 21: the property's int is decoded into a slot index, and that index picks the enum
     * constant from the entries in the fourth slot.
     */
    public Enum readFlag(KProperty property, Object receiver) {
        kotlin.enums.EnumEntries values = (kotlin.enums.EnumEntries) this.fourth;
        int index = ((BitDecoder) third).decode(((Number) ((KMutableProperty1) first).get(receiver)).intValue()).index();
        return (Enum) values.get(index);
    }

    /**
     * Active managers are keyed by the fragment's who id. A non-null entry is left in place, but a
     * null entry left by makeInactive is replaced.
     */
    public void makeActive(androidx.fragment.app.a manager) {
        FragmentNode fragment = manager.c;
        String who = fragment.who;
        HashMap active = (HashMap) this.first;
        if (active.get(who) != null) {
            return;
        }
        active.put(fragment.who, manager);
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * Retained fragments are removed from the retained set first. The active entry is set to null
     * only when it still holds this same manager, so the key stays with a null value.
     */
    public void makeInactive(androidx.fragment.app.a manager) {
        HashMap active = (HashMap) this.first;
        FragmentNode fragment = manager.c;
        if (fragment.retainInstance) {
            ((RetainedFragments) fourth).remove(fragment);
        }
        if (active.get(fragment.who) == manager && (androidx.fragment.app.a) active.put(fragment.who, null) != null
                && androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * For kind 15: immediate work runs on the executor, and TaskHooks.onDispatched is then called.
     * Other work is posted to the queue as a job for the pending work.
     */
    public void dispatch() {
        if (((PendingWork) this.fourth).immediate) {
            Executor executor = (Executor) this.first;
            WorkTarget target = (WorkTarget) this.second;
            executor.execute(new TaskRunnable(target, (byte) 26));
            TaskHooks.onDispatched();
            return;
        }
        WorkQueue queue = (WorkQueue) this.third;
        PendingWork work = (PendingWork) this.fourth;
        queue.post(new JobRunnable(work, (byte) 3), true);
    }

    /**
     * The fourth slot's formatter tries five patterns in order, ignores case and uses English
     * month names. The local time is then placed in the row's zone; in a daylight-saving gap,
     * java.time moves it forward by the gap.
     */
    public Date parseDateTime(String dateTimeString, ZoneId zoneId, int rowNum) throws ImportCsvUseCase.ImportException {
        try {
            LocalDateTime localDateTime = LocalDateTime.parse(dateTimeString, (DateTimeFormatter) fourth);
            return new Date(localDateTime.atZone(zoneId).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            Errors.failRow(rowNum, ": Could not parse date '", dateTimeString,
                    "'. Expected format: yyyy-MM-dd HH:mm:ss (e.g. 2024-01-15 13:30:00)");
            return null;
        }
    }

    /**
     * Plain decimal text is tried first, so "1.500" gives 1.5, not 1500. Only text that fails,
     * such as "1,5", is parsed with the German format and gives 1.5.
     */
    public Double parseLocalizedDouble(String value) {
        Number number = StringsKt.toDoubleOrNull(value);
        if (number != null) {
            return number.doubleValue();
        }
        try {
            // NumberFormat.parse reads from the start and may stop early, so "12abc" parses as 12
            // rather than failing.
            Number parsed = ((NumberFormat) third).parse(value);
            if (parsed != null) {
                return parsed.doubleValue();
            }
        } catch (Exception e) {
            // not a number in the localized format either
        }
        return null;
    }

    public double parseRequiredDouble(String value, int rowNum, String fieldName) {
        try {
            Double parsed = parseLocalizedDouble(value);
            if (parsed == null) throw newRowError(fieldName, "must be a number", value, rowNum);
            return parsed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Integer text is accepted directly; otherwise a number that parses and has no fractional part
     * is cast to int. For example, "5,0" gives 5 while "5.5" raises a row error.
     */
    public int parseWholeNumber(String value, int rowNum, String fieldName) {
        try {
            Number intValue = StringUtils.toIntOrNull(value);
            if (intValue != null) return intValue.intValue();
            Number doubleValue = parseLocalizedDouble(value);
            if (doubleValue != null) {
                double number = doubleValue.doubleValue();
                if (number == (long) number) {
                    return (int) number;
                }
            }
            throw newRowError(fieldName, "must be a whole number", value, rowNum);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** How often c occurs in text; the import picks its delimiter and quote by these counts. */
    public static int countChar(String text, char c) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    public int readWorkoutDuration(CSVRecord row, int rowNum) throws ImportCsvUseCase.ImportException {
        // The workout duration is required, so a missing or blank value fails before the
        // whole-number check.
        return parseWholeNumber(readRequiredColumn(row, "Workout Duration (s)", rowNum), rowNum, "Workout Duration (s)");
    }

    /**
     * A null bundle removes the saved state for that who id. Either way, the previous bundle, or
     * null, is returned.
     */
    public Bundle putSavedState(Bundle bundle, String who) {
        HashMap savedState = (HashMap) this.third;
        if (bundle != null) {
            return (Bundle) savedState.put(who, bundle);
        }
        return (Bundle) savedState.remove(who);
    }

    /**
     * The enum is stored by name, and a null value stores null under the key. apply writes the
     * change in the background without reporting a result.
     */
    public void writeEnum(KProperty property, Enum value) {
        SharedPreferences.Editor editor = ((SharedPreferences) first).edit();
        editor.putString((String) second, value != null ? value.name() : null);
        editor.apply();
    }

    /**
     * Replaces only the slot's bits. For width 2, offset 3, bits 1 and current 31: mask is 3, 31 &
     * ~24 gives 7, and adding 1 << 3 gives 15.
     */
    public void writeFlag(Object receiver, KProperty property, Enum value) {
        KMutableProperty1 flags = (KMutableProperty1) this.first;
        BitSlot slot = (BitSlot) ((ArrayList) second).get(value.ordinal());
        int current = ((Number) flags.get(receiver)).intValue();
        int mask = (1 << slot.width) - 1;
        int offset = slot.offset;
        flags.set(receiver, (current & ~(mask << offset)) + (slot.bits << offset));
    }

    /**
     * Parameter annotations are stored under the member signature plus "@" and the index, for
     * example "sig@2". All annotations of that parameter share one list, created on first use.
     */
    public AnnotationArgumentCollector visitParameterAnnotation(int index, ClassId classId, SourceElement source) {
        MemberSignature signature = (MemberSignature) this.first;
        MemberSignature parameterSignature = new MemberSignature(new StringBuilder(signature.signature).append('@').append(index).toString());
        MemberAnnotationCollector collector = (MemberAnnotationCollector) this.fourth;
        HashMap annotations = collector.memberAnnotations;
        List list = (List) annotations.get(parameterSignature);
        if (list == null) {
            list = new ArrayList<>();
            annotations.put(parameterSignature, list);
        }
        return collector.loader.loadAnnotation(classId, source, list);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        ArrayList list = new ArrayList<>();
        AnnotationArgumentCollector collector = ((AnnotationLoader) first).loadNestedAnnotation(classId, SourceElement.NO_SOURCE, list);
        return new WorkoutCsvImporter(collector, this, list);
    }

    @Override
    public void visit(Object value) {
        ArrayList elements = (ArrayList) this.second;
        AnnotationLoader loader = (AnnotationLoader) this.first;
        Name name = (Name) this.third;
        ConstantValue constant = ConstantValueFactory.INSTANCE.createConstantValue(value, loader.module);
        if (constant == null) {
            String message = "Unsupported annotation argument: " + name;
            constant = ErrorValue.Companion.create(message);
        }
        elements.add(constant);
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name entryName) {
        ((ArrayList) second).add(new kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue(enumClassId, entryName));
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement source) {
        // Annotations visited here are loaded into the list in the second slot, which visitEnd for
        // kind 0 stores under the member signature.
        return ((MemberAnnotationCollector) third).loader.loadAnnotation(classId, source, (ArrayList) second);
    }

    @Override
    public StreamSource source() {
        return (SocketSource) third;
    }

    @Override
    public void visitEnd() {
        // Kind 0 stores a member's annotations, kind 10 closes a nested annotation, and any other
        // kind (such as 11) closes an array argument.
        switch (kind) {
            case 0:
                {
                    ArrayList annotations = (ArrayList) this.second;
                    // An empty list is not stored, so members without annotations get no map
                    // entry.
                    if (!annotations.isEmpty()) {
                        ((MemberAnnotationCollector) this.third).memberAnnotations.put((MemberSignature) first, annotations);
                    }
                    return;
                }
            case 10:
                {
                    ((AnnotationArgumentCollector) this.third).visitEnd();
                    ((ArrayList) ((WorkoutCsvImporter) this.fourth).second)
                            .add(new AnnotationValue((AnnotationDescriptor) CollectionsKt.single((ArrayList) this.second)));
                    return;
                }
            default:
                {
                    AnnotationArgumentCollector collector = (AnnotationArgumentCollector) this.fourth;
                    Name name = (Name) this.third;
                    ArrayList elements = (ArrayList) this.second;
                    // When the annotation class declares the parameter, the elements are stored as
                    // a typed array with null elements compacted away. Otherwise only a "value"
                    // array of a repeatable container is used, and its annotations are added to
                    // the result one by one.
                    ValueParameterDescriptor parameter = DescriptorResolverUtils.getAnnotationParameterByName(name, collector.annotationClass);
                    if (parameter != null) {
                        HashMap arguments = collector.arguments;
                        List list = kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.compact(elements);
                        KotlinType type = parameter.getType();
                        arguments.put(name, new TypedArrayValue(list, type));
                    } else if (collector.loader.isRepeatableContainer(collector.annotationClassId)
                            && Intrinsics.areEqual(name.asString(), "value")) {
                        // Annotations repeated inside a container are collected one by one
                        ArrayList nested = new ArrayList<>();
                        for (Object element : elements) {
                            if (element instanceof AnnotationValue) {
                                nested.add(element);
                            }
                        }
                        Collection result = collector.result;
                        for (AnnotationValue annotationValue : (ArrayList<AnnotationValue>) nested) {
                            result.add(annotationValue.getValue());
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue literal) {
        ((ArrayList) second).add(new KClassValue(literal));
    }

    public void addFragment(FragmentNode fragment) {
        // Adding the same fragment twice is reported through Errors.failWith. The list is changed
        // under its own lock so that addedFragments can copy it safely.
        if (!((ArrayList) second).contains(fragment)) {
            synchronized ((ArrayList) second) {
                ((ArrayList) second).add(fragment);
            }
            fragment.added = true;
            return;
        }
        Errors.failWith(fragment, "Fragment already added: ");
    }

    @Override
    public void visit(Name name, Object value) {
        ((AnnotationArgumentCollector) this.first).visit(name, value);
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue literal) {
        ((AnnotationArgumentCollector) this.first).visitClassLiteral(name, literal);
    }

    /**
     * Adds nodes in post-order, so each node comes after everything it depends on; for edges A→B→C
     * the result is [C, B, A]. The visiting set holds the current path, and meeting a node on it
     * means a cycle.
     */
    public void depthFirstSearch(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList edges = (ArrayList) ((androidx.collection.SimpleArrayMap) third).get(node);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    depthFirstSearch(edges.get(i), result, visiting);
                }
            }
            visiting.remove(node);
            result.add(node);
            return;
        }
        Failures.fail("This graph contains cyclic dependencies");
    }

    @Override
    public StreamSink sink() {
        return (SocketSink) fourth;
    }

    /**
     * The executor is built once, under the dispatcher's lock. It has no core threads, no thread
     * cap and a 60 second idle timeout, and its hand-off queue starts a thread for each task at
     * once.
     */
    public ExecutorService executorService() {
        ThreadPoolExecutor executor;
        synchronized (this) {
            executor = (ThreadPoolExecutor) this.first;
            if (executor == null) {
                TimeUnit unit = TimeUnit.SECONDS;
                SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                String name = okhttp3.internal.Util.okHttpName + " Dispatcher";
                java.util.concurrent.ThreadFactory threadFactory = okhttp3.internal.Util.threadFactory(name, false);
                executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
                this.first = executor;
            }
        }
        return executor;
    }

    public FragmentNode findActiveFragment(String who) {
        androidx.fragment.app.a manager = (androidx.fragment.app.a) ((HashMap) first).get(who);
        if (manager != null) {
            return manager.c;
        }
        return null;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        return ((AnnotationArgumentCollector) this.first).visitArray(name);
    }

    /**
     * Running calls are searched before ready ones, so a new call shares its counter with the
     * first call found for the same host.
     */
    public QueuedCall findExistingCall(String host) {
        Iterator running = ((ArrayDeque) third).iterator();
        while (running.hasNext()) {
            QueuedCall call = (QueuedCall) running.next();
            if (Intrinsics.areEqual(call.call.request.url().host(), host)) {
                return call;
            }
        }
        Iterator ready = ((ArrayDeque) second).iterator();
        while (ready.hasNext()) {
            QueuedCall call = (QueuedCall) ready.next();
            if (Intrinsics.areEqual(call.call.request.url().host(), host)) {
                return call;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Kind 14 shows the wrapped socket; every other kind uses the default object text.
        switch (this.kind) {
            case 14:
                {
                    return ((Socket) first).toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name entryName) {
        ((AnnotationArgumentCollector) this.first).visitEnum(name, enumClassId, entryName);
    }

    /**
     * Searches active fragments and then, for each one that does not match, its child manager's
     * store recursively. The first match in map iteration order is returned.
     */
    public FragmentNode findFragmentByWho(String who) {
        for (androidx.fragment.app.a manager : (Collection<androidx.fragment.app.a>) ((HashMap) first).values()) {
            if (manager != null) {
                FragmentNode fragment = manager.c;
                if (!who.equals(fragment.who)) {
                    fragment = ((WorkoutCsvImporter) fragment.childManager.store).findFragmentByWho(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public ArrayList activeFragmentStateManagers() {
        ArrayList list = new ArrayList<>();
        for (androidx.fragment.app.a manager : (Collection<androidx.fragment.app.a>) ((HashMap) first).values()) {
            if (manager != null) {
                list.add(manager);
            }
        }
        return list;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return ((AnnotationArgumentCollector) this.first).visitAnnotation(name, classId);
    }

    /**
     * Null entries left by makeInactive appear as null elements, so the list size equals the
     * number of keys ever made active and not yet removed.
     */
    public ArrayList activeFragments() {
        ArrayList list = new ArrayList<>();
        for (androidx.fragment.app.a manager : (Collection<androidx.fragment.app.a>) ((HashMap) first).values()) {
            if (manager != null) {
                list.add(manager.c);
                continue;
            }
            list.add(null);
        }
        return list;
    }

    /**
     * Returns a copy taken under the list's lock, so callers can iterate it while fragments are
     * being added.
     */
    public List addedFragments() {
        if (((ArrayList) second).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) second) {
            return new ArrayList<>((ArrayList) second);
        }
    }

    /**
     * Generic constructor for kinds that need only the four slots filled, such as the view
     * bindings of kinds 2 and 23.
     */
    public WorkoutCsvImporter(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public WorkoutCsvImporter(ExerciseMeasurementRepository primary, ExerciseMeasurementRepository secondary, WorkManager service, Object factory) {
        kind = 22;
        this.first = primary;
        this.second = secondary;
        this.third = service;
        this.fourth = factory;
    }

    public WorkoutCsvImporter(KMutableProperty1 flags, BitDecoder decoder, kotlin.enums.EnumEntries values, ArrayList slots) {
        kind = 21;
        this.first = flags;
        this.third = decoder;
        this.fourth = values;
        this.second = slots;
    }

    /**
     * Kind 18 prepares the graph (edge map, result list, visiting set and a pool), kind 19 the
     * three dispatcher deques, and kind 25 the fragment maps and the added list. Other kinds leave
     * all slots null.
     */
    public WorkoutCsvImporter(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                first = new androidx.core.util.Pools.SimplePool(10);
                third = new androidx.collection.SimpleArrayMap();
                second = new ArrayList<>();
                fourth = new HashSet<>();
                return;
            case 19:
                second = new ArrayDeque<>();
                third = new ArrayDeque<>();
                fourth = new ArrayDeque<>();
                return;
            case 25:
                second = new ArrayList<>();
                first = new HashMap<>();
                third = new HashMap<>();
                return;
            default:
                return;
        }
    }

    /**
     * The source and sink get this instance, so both use the same socket and the shared
     * AtomicInteger in the second slot.
     */
    public WorkoutCsvImporter(Socket socket) throws IOException {
        kind = 14;
        this.first = socket;
        second = new AtomicInteger();
        third = new SocketSource(this);
        fourth = new SocketSink(this);
    }

    /**
     * Keeps four of the views for kind 12; the owner and the first image button parameter are not
     * stored.
     */
    public WorkoutCsvImporter(SectionCardView owner, ImageButton first, TextView second, TextView third, ImageButton button, MaterialButton fourth) {
        kind = 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets up the CSV importer (kind 28). The German number format accepts comma decimals, and the
     * formatter accepts the first of several date patterns that matches, with hours given as one
     * or two digits.
     */
    public WorkoutCsvImporter(ExerciseMeasurementRepository exercises, LocalStore session) {
        kind = 28;
        this.first = exercises;
        this.second = session;
        third = NumberFormat.getNumberInstance(Locale.GERMANY);
        fourth = new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendOptional(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
                .appendOptional(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm"))
                .appendOptional(DateTimeFormatter.ofPattern("d MMM yyyy H:mm"))
                .appendOptional(DateTimeFormatter.ofPattern("d MMM yyyy',' H:mm"))
                .appendOptional(DateTimeFormatter.ofPattern("d M yyyy H:mm")).parseStrict().toFormatter(Locale.ENGLISH);
    }

    public WorkoutCsvImporter(Context context) {
        kind = 9;
        // Keeps the application context, not the one passed in; with a null context, fallback
        // values fill the fourth slot.
        first = context != null ? context.getApplicationContext() : null;
        third = Values.DEFAULT;
        if (context == null) {
            fourth = FallbackValues.DEFAULT;
        }
    }

    /**
     * Builds a name-to-constant map from the enum class, sized like the map in the first
     * constructor with a minimum of 16, so readEnum can look up stored names.
     */
    public WorkoutCsvImporter(SharedPreferences preferences, String key, Enum defaultValue, Class enumClass) {
        kind = 20;
        this.first = preferences;
        this.second = key;
        this.third = defaultValue;
        Object[] enumConstants = enumClass.getEnumConstants();
        int capacity = MapsKt.mapCapacity(enumConstants.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object constant : enumConstants) {
            map.put(((Enum) constant).name(), constant);
        }
        fourth = map;
    }

    /**
     * The collector goes into both the third and fourth slots; visitEnd for kind 0 reads it from
     * the third slot.
     */
    public WorkoutCsvImporter(MemberAnnotationCollector collector, MemberSignature signature) {
        kind = 0;
        fourth = collector;
        kind = 0;
        third = collector;
        this.first = signature;
        second = new ArrayList<>();
    }

    public WorkoutCsvImporter(AnnotationLoader loader, Name name, AnnotationArgumentCollector collector) {
        kind = 11;
        this.first = loader;
        this.third = name;
        this.fourth = collector;
        second = new ArrayList<>();
    }

    /**
     * The collector is placed in both first and third, so forwarded visits and visitEnd reach the
     * same object.
     */
    public WorkoutCsvImporter(AnnotationArgumentCollector collector, WorkoutCsvImporter parent, ArrayList elements) {
        kind = 10;
        this.third = collector;
        this.fourth = parent;
        this.second = elements;
        first = collector;
    }

    public WorkoutCsvImporter(StateSource source) {
        kind = 7;
        this.first = source;
        second = null;
        third = StateDefaults.INITIAL;
        fourth = null;
    }

    public WorkoutCsvImporter(ViewGroup group, View view, View view1, View view2, View view3, byte kind) {
        this.kind = kind;
        first = view;
        second = view1;
        third = view2;
        fourth = view3;
    }

    public WorkoutCsvImporter(PendingWork work, Executor executor, WorkTarget target, WorkQueue queue, WorkOwner owner) {
        kind = 15;
        this.fourth = work;
        this.first = executor;
        this.second = target;
        this.third = queue;
    }

    /**
     * The handler uses the current thread's looper, or the main looper when there is none. The
     * routing listener is registered on the track at once, using that handler.
     */
    public WorkoutCsvImporter(AudioTrack track, AudioOutputListener listener) {
        kind = 8;
        this.first = track;
        this.second = listener;
        Handler handler = new Handler(android.os.Looper.myLooper() != null ? android.os.Looper.myLooper() : android.os.Looper.getMainLooper());
        third = handler;
        RoutingChangeListener routingListener = new RoutingChangeListener(this);
        fourth = routingListener;
        track.addOnRoutingChangedListener(routingListener, handler);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
