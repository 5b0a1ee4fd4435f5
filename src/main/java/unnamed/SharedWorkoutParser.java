/*
 * Turns a shared server log into a Workout built from local database model objects, or returns
 * null when the log cannot be represented. parse first decides whether the log is supported: a
 * dateless workout passes only when hidden, and any other log must embed set groups whose every
 * cell type is recognised by AppUtils2.cellTypeFromName. It then copies the log's fields onto a
 * WorkoutRealm and walks the visible set groups. Groups without a measurement link only contribute
 * workout notes. Other groups become SetGroupRealm objects whose exercise is found in the store or
 * rebuilt from the embedded measurement, and whose cell sets become CellSetRealm objects.
 */
package unnamed;

import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class SharedWorkoutParser {
    /**
     * Store used to look up existing exercises and tags while a log is parsed; the parser keeps no
     * other state between calls.
     */
    public final LocalStore realm;

    public SharedWorkoutParser(LocalStore realm) {
        this.realm = realm;
    }

    /**
     * Returns null when the log fails the support check or when a group needs a new exercise whose
     * cell type configs are invalid. Otherwise it returns the result of
     * MiscUtilKt.toWorkoutDefault applied to the built workout.
     */
    public final Workout parse(ServerLog data) {
        LocalStore realm = this.realm;
        Timber.Forest logger = Timber.Forest;
        logger.d("Parsing shared %s", data.getLogType());
        boolean supported;
        // A workout without dates is only accepted when it is hidden
        if (Intrinsics.areEqual(data.getLogType(), "WORKOUT") && data.getStartDate() == null && data.getEndDate() == null) {
            // Only a visible dateless workout is logged here, because it is the one that gets
            // rejected; a hidden one passes the check silently.
            if (!data.isHidden()) {
                logger.d("Missing dates for workout %s", data.getId());
            }
            supported = data.isHidden();
        } else {
            // This branch also covers a WORKOUT with only one of its two dates set. The embedded
            // data must be present here, otherwise requireNonNull throws NullPointerException.
            LogEmbeds embeds = Objects.requireNonNull(data.getEmbedded());
            List<ServerSetGroup> list = embeds.getCellSetGroup();
            // A missing group list makes the log unsupported. An empty list leaves no cells to
            // test, so supported stays true and the log is accepted.
            if (list != null) {
                ArrayList<ServerCellSet> cellSets = new ArrayList<>();
                for (ServerSetGroup group : list) {
                    CollectionsKt.addAll(cellSets, group.getCellSets());
                }
                ArrayList<CellValueDto> cells = new ArrayList<>();
                for (ServerCellSet cellSet : cellSets) {
                    CollectionsKt.addAll(cells, cellSet.getCells());
                }
                supported = true;
                // The scan stops at the first cell type that cellTypeFromName does not recognise.
                // For example, cells of two known types followed by one unknown type end the loop
                // on the third cell with supported false.
                for (CellValueDto cell : cells) {
                    if (AppUtils2.cellTypeFromName(cell.getCellType()) == null) {
                        Timber.Forest.d("Unsupported cellType %s", cell.getCellType());
                        supported = false;
                        break;
                    }
                }
            } else {
                supported = false;
            }
        }
        if (!supported) {
            Timber.Forest logger2 = Timber.Forest;
            LogLinks links = data.getLinks();
            HalLink selfLink;
            String href;
            // The href is used only in the debug message and is null when the log has no links or
            // no self link.
            if (links != null && (selfLink = links.getSelf()) != null) {
                href = selfLink.getHref();
            } else {
                href = null;
            }
            logger2.d("Unsupported %s %s\nhref:%s", data.getLogType(), data.getId(), href);
            logger2.tag("unsupported-workout");
            // The failure is reported through ErrorReporter and parsing stops, so callers must
            // handle a null result.
            ErrorReporter.report("Unsupported workout");
            return null;
        }
        UserRealm user = new UserRealm();
        user.setName("Some Other User");
        user.setId("other-user");
        user.setFirstWeekday(2);
        WorkoutRealm workout = new WorkoutRealm(data.getId());
        Map nameDictionary = data.getName();
        // A missing name map is replaced by an empty map, so the workout never receives a null
        // dictionary.
        if (nameDictionary == null) {
            nameDictionary = MapsKt.emptyMap();
        }
        workout.setNameDictionary(nameDictionary);
        workout.setHidden(data.isHidden());
        workout.setGlobal(data.isGlobal());
        workout.setStartDateTime(data.getStartDate());
        workout.setEndDateTime(data.getEndDate());
        // SetGroupType.valueOf throws IllegalArgumentException if the log type is not the exact
        // name of an enum constant.
        workout.setLogType(SetGroupType.valueOf(data.getLogType()));
        workout.setArchived(data.isArchived());
        LogEmbeds embeds2 = data.getEmbedded();
        // A null embedded value is possible only on the hidden-dateless path, because the other
        // path already required it. Such a workout is built with no groups.
        List cellSetGroup = embeds2 != null ? embeds2.getCellSetGroup() : null;
        if (cellSetGroup == null) {
            cellSetGroup = CollectionsKt.emptyList();
        }
        Iterator it = cellSetGroup.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ServerSetGroup setGroup = (ServerSetGroup)next;
            // Hidden groups are dropped completely, including any notes they carry.
            if (setGroup.isHidden()) {
                continue;
            }
            CellSetGroupLinks groupLink = setGroup.getLinks();
            HalLink measurementLink = groupLink != null ? groupLink.getMeasurement() : null;
            // The exercise id comes from the group's measurement link. It is null when the group
            // has no links or no measurement link, and that selects the notes branch below.
            String measurementId = measurementLink != null ? measurementLink.getValueAfter("measurements/") : null;
            if (measurementId == null) {
                // A group without a measurement carries the workout's notes
                NoteCellType textType = NoteCellType.NOTE;
                ArrayList<CellValueDto> groupCells = new ArrayList<>();
                for (ServerCellSet cellSet : setGroup.getCellSets()) {
                    CollectionsKt.addAll(groupCells, cellSet.getCells());
                }
                ArrayList<CellValueDto> textCells = new ArrayList<>();
                for (CellValueDto cell : groupCells) {
                    if (Intrinsics.areEqual(AppUtils2.cellTypeFromName(cell.getCellType()), textType)) {
                        textCells.add(cell);
                    }
                }
                // Note cells with a null value are skipped, so only real texts are appended to the
                // workout notes, in cell-set order.
                ArrayList<String> notes = new ArrayList<>();
                for (CellValueDto cell : textCells) {
                    String s = cell.getValue();
                    if (s != null) {
                        notes.add(s);
                    }
                }
                workout.getNotes().addAll(notes);
            } else {
                // Hidden is set to false because hidden groups were already skipped above.
                SetGroupRealm setGroupDb = new SetGroupRealm(setGroup.getId());
                setGroupDb.setHidden(false);
                setGroupDb.setSuperSetIndex(setGroup.getGroupIndex());
                // Lookup goes first by exact id, then by an originLink ending with the id. A new
                // exercise gets a generated id, so a later parse finds it by the second query. For
                // example, an originLink ending in "measurements/abc" matches measurement id
                // "abc", and that exercise is reused.
                ExerciseRealm exercise = (ExerciseRealm) realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0",
                        new Object[] {measurementId}).first().find();
                if (exercise == null) {
                    exercise = (ExerciseRealm) realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "originLink ENDSWITH $0",
                            new Object[] {measurementId}).first().find();
                    if (exercise == null) {
                        // When neither query finds an exercise, the group must embed its
                        // measurement, otherwise requireNonNull throws NullPointerException.
                        CellSetGroupEmbeds groupEmbeds = Objects.requireNonNull(setGroup.getEmbedded());
                        ServerMeasurement measurement = Objects.requireNonNull(groupEmbeds.getMeasurement());
                        Timber.Forest logger2 = Timber.Forest;
                        Map measurementName = measurement.getName();
                        logger2.d("Parsing shared exercise %s",
                                measurementName != null ? (String) MapUtils.firstKey(measurementName) : null);
                        // Invalid configs abort the whole parse with null instead of dropping just
                        // this group.
                        if (!ServerDataSync.isValidCellTypeConfigs(measurement)) {
                            String str = "Unsupported exercise %s\nhref:%s\ncreatedAt:%s";
                            String id = measurement.getId();
                            MeasurementLinks measurementLink2 = measurement.getLinks();
                            HalLink selfLink2;
                            String selfHref;
                            if (measurementLink2 != null && (selfLink2 = measurementLink2.getSelf()) != null) {
                                selfHref = selfLink2.getHref();
                            } else {
                                selfHref = null;
                            }
                            logger2.d(str, id, selfHref, measurement.getCreated());
                            logger2.tag("unsupported-exercise");
                            ErrorReporter.report("Unsupported exercise");
                            return null;
                        }
                        exercise = new ExerciseRealm(StringUtils.generateId());
                        MeasurementLinks measurementLink3 = measurement.getLinks();
                        HalLink selfLink = measurementLink3 != null ? measurementLink3.getSelf() : null;
                        // The self link stored as originLink is what the ENDSWITH query above
                        // matches on later parses.
                        exercise.setOriginLink(selfLink != null ? selfLink.getHref() : null);
                        exercise.setGlobal(measurement.isGlobal());
                        Map nameDictionary2 = measurement.getName();
                        if (nameDictionary2 == null) {
                            nameDictionary2 = MapsKt.emptyMap();
                        }
                        exercise.setNames(nameDictionary2);
                        Map instructionDictionary = measurement.getInstructions();
                        if (instructionDictionary == null) {
                            instructionDictionary = MapsKt.emptyMap();
                        }
                        exercise.setInstructions(instructionDictionary);
                        List cellTypeConfigs = exercise.getCellTypeConfigs();
                        Iterable<ServerCellTypeConfig> serverConfigs = Objects.requireNonNull(measurement.getCellTypeConfigs());
                        // The list is presized to the config count when serverConfigs is a
                        // Collection, and to 10 otherwise.
                        ArrayList<CellTypeConfig> configs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serverConfigs, 10));
                        for (ServerCellTypeConfig serverCellTypeConfig : serverConfigs) {
                            configs.add(new CellTypeConfig(serverCellTypeConfig.getCellType(),
                                    serverCellTypeConfig.getMandatory(), serverCellTypeConfig.isExponent()));
                        }
                        cellTypeConfigs.addAll(configs);
                        // The category is computed only after names, instructions and cell type
                        // configs are set, so categoryOf receives the filled exercise.
                        exercise.setCategory(ExerciseRealm.Companion.categoryOf(exercise));
                        List tags = exercise.getTags();
                        MeasurementLinks measurementLink4 = measurement.getLinks();
                        Iterable<HalLink> tagLinks;
                        Collection foundTags;
                        if (measurementLink4 != null && (tagLinks = measurementLink4.getTag()) != null) {
                            ArrayList<TagRealm> tagList = new ArrayList<>();
                            foundTags = tagList;
                            for (HalLink tagLink : tagLinks) {
                                // Each tag is looked up by the id taken after "tags/" in its link.
                                // Tags missing from the store are dropped, and none are created
                                // here.
                                TagRealm firstOrNull = (TagRealm) realm.query(Reflection.getOrCreateKotlinClass(TagRealm.class), "id == $0",
                                        new Object[] {tagLink.getValueAfter("tags/")}).first().find();
                                if (firstOrNull != null) {
                                    tagList.add(firstOrNull);
                                }
                            }
                        } else {
                            foundTags = null;
                        }
                        // With no links or no tag links, the exercise gets an empty tag list.
                        if (foundTags == null) {
                            foundTags = CollectionsKt.emptyList();
                        }
                        tags.addAll(foundTags);
                        // The media list is cleared first, so it holds exactly the server's files,
                        // in server order.
                        exercise.getMedia().clear();
                        List<ServerFile> media = measurement.getMedia();
                        if (media != null) {
                            Collection<Media> mediaList = exercise.getMedia();
                            for (ServerFile serverFile : media) {
                                mediaList.add(new Media(serverFile.getUrl(), serverFile.getContentType()));
                            }
                        }
                        exercise.set_lastChanged(InstantDates.toInstant(measurement.getLastChanged()));
                    }
                }
                setGroupDb.setExercise(exercise);
                for (ServerCellSet cellSet : setGroup.getCellSets()) {
                    if (cellSet.isHidden()) {
                        continue;
                    }
                    // Cell sets with exactly one cell are checked for the two special types. A
                    // single NOTE cell becomes a group note, and a single REST_TIMER cell sets the
                    // rest timer of the previous set. Sets with zero or several cells always
                    // become normal sets.
                    int sets = cellSet.getCells().size();
                    ValueFormatter2 cellType = sets == 1 ? AppUtils2.cellTypeFromName(cellSet.getCells().get(0).getCellType()) : null;
                    int limit = 1;
                    if (sets == limit && Intrinsics.areEqual(cellType, NoteCellType.NOTE)) {
                        String str2 = cellSet.getCells().get(0).getValue();
                        // A null note value is stored as an empty string, so the note list keeps
                        // one entry per note cell set.
                        if (str2 == null) {
                            str2 = "";
                        }
                        setGroupDb.getNotes().add(str2);
                        continue;
                    }
                    if (sets == limit && Intrinsics.areEqual(cellType, RestTimerMode.REST_TIMER)) {
                        String string2 = cellSet.getCells().get(0).getValue();
                        Float restTimer;
                        if (string2 != null) {
                            try {
                                // toFloatOrNull screens the text before parsing. For example, "90"
                                // gives 90.0f, while "abc" or a null value gives null and the rest
                                // timer is discarded.
                                if (StringsKt.toFloatOrNull(string2) != null) {
                                    restTimer = Float.parseFloat(string2);
                                } else {
                                    restTimer = null;
                                }
                            } catch (NumberFormatException e) {
                                restTimer = null;
                            }
                        } else {
                            restTimer = null;
                        }
                        // The rest timer applies to the last cell set already added, so the order
                        // of cell sets matters. A rest-timer set that comes first in its group has
                        // nothing to attach to and is ignored.
                        CellSetRealm previousCellSet = CollectionsKt.lastOrNull(setGroupDb.getCellSets());
                        if (previousCellSet != null && restTimer != null) {
                            previousCellSet.setRestTimer(restTimer.floatValue());
                        }
                    } else {
                        CellSetRealm cellSetDb = new CellSetRealm(cellSet.getId());
                        cellSetDb.setCompleted(cellSet.isCompleted());
                        cellSetDb.setHidden(false);
                        String cellSetTag = cellSet.getCellSetTag();
                        // SetType.valueOf throws IllegalArgumentException for a tag name that
                        // matches no constant. A null tag leaves the tag type null.
                        cellSetDb.setTagType(cellSetTag != null ? SetType.valueOf(cellSetTag) : null);
                        for (CellValueDto cell : cellSet.getCells()) {
                            // Cells that are empty, have an unknown type or fail parseValue are
                            // skipped. The set is still added even if none of its cells remain.
                            if (cell.isEmpty()) {
                                continue;
                            }
                            ValueFormatter2 cellType2 = AppUtils2.cellTypeFromName(cell.getCellType());
                            if (cellType2 == null) {
                                continue;
                            }
                            Object cellValue = cellType2.parseValue(cell.getValue());
                            if (cellValue == null) {
                                continue;
                            }
                            // Each surviving cell stores its parsed value under its own type, so a
                            // second cell of the same type goes to the same slot as the first.
                            cellSetDb.setCurrentValueOfType(cellType2, cellValue);
                        }
                        setGroupDb.getCellSets().add(cellSetDb);
                    }
                }
                workout.setGroups.add(setGroupDb);
            }
        }
        // The completion flag and last-changed time are set only after every group has been added,
        // because they describe the finished workout.
        workout.setCompleted(workout.hasNoCompletedSets());
        workout.setLastChanged(InstantDates.toInstant(data.getLastChanged()));
        // The server timestamp is left unset on the parsed copy, while lastChanged is taken from
        // the log through InstantDates.toInstant.
        workout.setLastChangedOnServer(null);
        return MiscUtilKt.toWorkoutDefault(workout);
    }
}
