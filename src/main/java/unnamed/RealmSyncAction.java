/*
 * Each instance is one body for a local-store write transaction: invoke casts its argument to
 * LocalStore and applies the operation chosen by type to items. Types 0 to 3 set or clear the
 * Health Connect change time on measurements or workouts, 4 and 5 create or update exercises and
 * folders, 6 writes personal-record results into workouts, and any other value replaces all
 * warm-up formulas. Records are found by id through a query's first match; types 4 and 5 create
 * missing records, while 0 to 3 and 6 skip them. The item type that each case casts to must match
 * the list given.
 */
package unnamed;

import io.sydarix.data.exercises.CellTypeConfig;
import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.warmupFormula.WarmUpFormulaRealm;
import io.sydarix.data.workouts.BestSetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import io.github.xilinjia.krdb.ext.RealmListExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class RealmSyncAction implements Function1 {
    public final byte type;
    public final List items;

    /**
     * Always builds type 6, the personal-record writer.
     */
    public RealmSyncAction(Object updater, List items) {
        this.type = 6;
        this.items = items;
    }

    /**
     * The byte picks the operation, and every value above 6 or below 0 reaches the warm-up formula
     * replacement.
     */
    public RealmSyncAction(List list, byte b) {
        this.type = b;
        this.items = list;
    }

    // Each type is a separate transaction body run against the given realm transaction.
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    // Items are pairs of a MetricSample and the Date to record; a measurement with
                    // no stored record is skipped.
                    MeasurementRealm measurementRealm = (MeasurementRealm) transaction.query(MeasurementRealm.class, "id == $0", new Object[]{((MetricSample) pair.getFirst()).id}).first().find();
                    if (measurementRealm != null) {
                        measurementRealm.setLastChangedOnHealthConnect(InstantDates.toInstant((Date) pair.getSecond()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Uses the same lookup as type 0, but the pair's Date is ignored and the
                    // stored time is cleared.
                    MeasurementRealm measurementRealm = (MeasurementRealm) transaction.query(MeasurementRealm.class, "id == $0", new Object[]{((MetricSample) ((Pair) it.next()).getFirst()).id}).first().find();
                    if (measurementRealm != null) {
                        measurementRealm.setLastChangedOnHealthConnect(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // The workout counterpart of type 1: it clears the stored Health Connect time
                    // for each pair's workout.
                    WorkoutRealm workoutRealm = (WorkoutRealm) transaction.query(WorkoutRealm.class, "id == $0", new Object[]{((Workout) ((Pair) it.next()).getFirst()).id}).first().find();
                    if (workoutRealm != null) {
                        workoutRealm.setLastChangedOnHealthConnect(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    WorkoutRealm workoutRealm = (WorkoutRealm) transaction.query(WorkoutRealm.class, "id == $0", new Object[]{((Workout) pair.getFirst()).id}).first().find();
                    if (workoutRealm != null) {
                        workoutRealm.setLastChangedOnHealthConnect(InstantDates.toInstant((Date) pair.getSecond()));
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Exercise item = (Exercise) it.next();
                    // Items here are Exercise values, and each is created or updated in turn.
                    ExerciseRealm exercise = (ExerciseRealm) transaction.query(ExerciseRealm.class, "id == $0", new Object[]{item.id}).first().find();
                    // A missing exercise is created with only its id, and the managed copy
                    // returned by copyToRealm is the object updated below.
                    if (exercise == null) {
                        ExerciseRealm exercise2 = new ExerciseRealm();
                        exercise2.setId(item.id);
                        exercise = (ExerciseRealm) LocalStore.copyToRealm(transaction, exercise2);
                    }
                    MediaItem2 thumbnail = item.thumbnail;
                    // Every field below is overwritten from the item rather than merged with what
                    // is stored.
                    exercise.setNames(item.name);
                    exercise.setInstructions(item.instructions);
                    exercise.setCategory(item.primaryConfig);
                    exercise.setGlobal(item.isGlobal);
                    exercise.setHidden(item.isHidden);
                    Iterable cellTypes = item.cellTypeConfigs;
                    ArrayList configs = new ArrayList(CollectionsKt.collectionSizeOrDefault(cellTypes, 10));
                    for (ExerciseTag config : (Iterable<ExerciseTag>) cellTypes) {
                        String text = config.cellType.name;
                        boolean isIsometric = config.isExponent;
                        boolean isRequired = config.isModifiable;
                        // The constructor receives the config's isModifiable value second and its
                        // isExponent value third.
                        configs.add(new CellTypeConfig(text, isRequired, isIsometric));
                    }
                    // toArray into a zero-length array yields an array of exactly the list's size,
                    // which Arrays.copyOf then duplicates for realmListOf.
                    CellTypeConfig[] configArray = (CellTypeConfig[]) configs.toArray(new CellTypeConfig[0]);
                    // Cell type configs, tags and media are each replaced by a freshly built list
                    // on every call.
                    exercise.setCellTypeConfigs(RealmListExtKt.realmListOf(Arrays.copyOf(configArray, configArray.length)));
                    Iterable tags = item.tags;
                    ArrayList tagRealms = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
                    for (Object tagRef : (Iterable<Object>) tags) {
                        String str;
                        // Tag references are as the exercise mapper and the form make them: TagWrapper,
                        // carrying a stored tag's TagRef, or a bare id (a tag with no names). Any
                        // other kind ends invoke, leaving later items unprocessed.
                        if (tagRef instanceof TagWrapper) {
                            str = ((TagRef) ((TagWrapper) tagRef).value).key;
                        } else {
                            if (tagRef instanceof String) {
                                str = (String) tagRef;
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        TagRealm tag = new TagRealm(str);
                        // A TagRealm is built for every reference, but it is stored only when no
                        // tag with that id exists yet.
                        Object tag2 = transaction.query(TagRealm.class, "id = $0", new Object[]{str}).first().find();
                        if (tag2 == null) {
                            tag2 = LocalStore.copyToRealm(transaction, tag);
                        }
                        TagRealm tagRealm = (TagRealm) tag2;
                        // A wrapped tag is the store's own (its names, colour and flags stay as
                        // stored); id-only tags are just marked hidden.
                        if (tagRef instanceof String) {
                            tagRealm.setHidden(true);
                        }
                        tagRealms.add(tagRealm);
                    }
                    TagRealm[] tagArray = (TagRealm[]) tagRealms.toArray(new TagRealm[0]);
                    exercise.setTags(RealmListExtKt.realmListOf(Arrays.copyOf(tagArray, tagArray.length)));
                    // The thumbnail, when not null, is appended after the media items, so for
                    // media [a, b] and thumbnail t the list is a, b, t.
                    List allMedia = CollectionsKt.plus((Collection) item.media, (Iterable) CollectionsKt.listOfNotNull(thumbnail));
                    ArrayList mediaList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allMedia, 10));
                    Iterator mediaIterator = allMedia.iterator();
                    while (mediaIterator.hasNext()) {
                        MediaItem2 source = (MediaItem2) mediaIterator.next();
                        Media media = new Media(source.id, source.mimeType);
                        media.setLocalPath(source.localPath);
                        media.setUploaded(source.uploaded);
                        // The thumbnail flag uses reference identity: in the example only t is
                        // flagged, and an equal but distinct copy in media would not be.
                        media.setThumbnail(source == thumbnail);
                        // MediaItem2 carries no upload failure or processing attempts: the new
                        // Media keeps its defaults for both.
                        mediaList.add(media);
                    }
                    Media[] mediaArray = (Media[]) mediaList.toArray(new Media[0]);
                    exercise.setMedia(RealmListExtKt.realmListOf(Arrays.copyOf(mediaArray, mediaArray.length)));
                    exercise.setPrompts(item.prompts);
                    ExerciseOrigin origin = item.origin;
                    // A null origin or a null created value leaves the link or the creation time
                    // null.
                    exercise.setOriginLink(origin != null ? origin.value : null);
                    Date serverCreated2 = item.created;
                    exercise.set_created(serverCreated2 != null ? InstantDates.toInstant(serverCreated2) : null);
                    // Each updated exercise is stamped with the current time, so every call counts
                    // as a change.
                    exercise.set_lastChanged(InstantDates.toInstant(new Date()));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Folder folder = (Folder) it.next();
                    // As with tags, a FolderRealm is built up front but stored only when the query
                    // finds none.
                    FolderRealm folderRealm = new FolderRealm(folder.id);
                    Object existing = transaction.query(FolderRealm.class, "id = $0", new Object[]{folder.id}).first().find();
                    if (existing == null) {
                        // Only a newly created folder gets ItemKind.TEMPLATE, and an existing
                        // folder keeps its stored type.
                        existing = LocalStore.copyToRealm(transaction, folderRealm);
                        ((FolderRealm) existing).setType(ItemKind.TEMPLATE);
                    }
                    FolderRealm managed = (FolderRealm) existing;
                    // Fields, templates and change time are then applied to new and existing
                    // folders alike.
                    managed.update(folder);
                    managed.setTemplates(transaction, folder.templateIds);
                    managed.set_lastChanged(InstantDates.toInstant(new Date()));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                LocalStore transaction = (LocalStore) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // result.lastChanged is compared with equals below, so it must not be null.
                    PersonalRecordResult result = (PersonalRecordResult) it.next();
                    Date date = result.lastChanged;
                    WorkoutRealm candidate = (WorkoutRealm) transaction.query(WorkoutRealm.class, "id == $0", new Object[]{result.workoutId}).first().find();
                    if (candidate != null) {
                        // The result is written only if the workout's stored change date still
                        // equals the one the result was computed from; otherwise the result is
                        // stale, so it is logged and skipped.
                        if (!date.equals(candidate.getLastChangedDate())) {
                            String id = candidate.getId();
                            Timber.Forest.w("Workout %s has changed since PR calculation. Skipping update", id);
                        } else {
                            LinkedHashMap sets = result.bestSets;
                            // Existing best sets are cleared before the new ones are built; each
                            // map key pairs an exercise id with a GoalType, whose enum name
                            // becomes the PR type.
                            candidate.getBestSets().clear();
                            List bestSetList = candidate.getBestSets();
                            ArrayList bestSets = new ArrayList(sets.size());
                            Iterator entries = sets.entrySet().iterator();
                            while (entries.hasNext()) {
                                Map.Entry entry = (Map.Entry) entries.next();
                                BestSetRealm set = new BestSetRealm();
                                set.setPrType(((GoalType) ((ObjectPair) entry.getKey()).second).name());
                                Object exerciseObject = transaction.query(ExerciseRealm.class, "id == $0", new Object[]{(String) ((ObjectPair) entry.getKey()).first}).first().find();
                                // A missing exercise or set throws NullPointerException here,
                                // which stops invoke partway, after the clear above.
                                Objects.requireNonNull(exerciseObject);
                                set.setExercise((ExerciseRealm) exerciseObject);
                                Object setObject = transaction.query(CellSetRealm.class, "id == $0", new Object[]{((WorkoutCandidate) entry.getValue()).cellSet.id}).first().find();
                                Objects.requireNonNull(setObject);
                                set.setSet((CellSetRealm) setObject);
                                bestSets.add(set);
                            }
                            // New best sets are added in the map's entry order, which a
                            // LinkedHashMap keeps as insertion order.
                            bestSetList.addAll(bestSets);
                            Map sets2 = result.setGroupHighlights;
                            for (SetGroupRealm setGroup : candidate.getNamedSetGroups()) {
                                setGroup.getHighlightSets().clear();
                                // Every named set group loses its highlights, and only groups
                                // whose id has a map entry get that entry's cell set back.
                                WorkoutCandidate workoutCandidate = (WorkoutCandidate) sets2.get(setGroup.getId());
                                CellSet highlightSet = workoutCandidate != null ? workoutCandidate.cellSet : null;
                                String id2 = highlightSet != null ? highlightSet.id : null;
                                if (id2 != null) {
                                    List highlightSets = setGroup.getHighlightSets();
                                    Object cellSet = transaction.query(CellSetRealm.class, "id == $0", new Object[]{id2}).first().find();
                                    Objects.requireNonNull(cellSet);
                                    highlightSets.add(cellSet);
                                }
                            }
                            // Stamps the cache with the date the result was computed from, not
                            // with the current time.
                            candidate.setLastCacheChanged(InstantDates.toInstant(date));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LocalStore transaction = (LocalStore) obj;
                // TRUEPREDICATE matches every object, so all stored formulas are deleted first,
                // and an empty list leaves none.
                transaction.delete(transaction.query(WarmUpFormulaRealm.class, "TRUEPREDICATE", new Object[0]));
                // Items must be WarmUpFormula values, and they are inserted in list order.
                for (WarmUpFormula formula : (List<WarmUpFormula>) this.items) {
                    WarmUpFormulaRealm warmUpFormula = new WarmUpFormulaRealm();
                    warmUpFormula.setId(formula.id);
                    warmUpFormula.setPercentage(formula.percentage);
                    warmUpFormula.setReps(formula.reps);
                    LocalStore.copyToRealm(transaction, warmUpFormula);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
