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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Write body run with a transaction; the type byte picks one of eight bodies over items. Element
 * types differ per body, so items must match the chosen type.
 */
public final class RealmSyncAction implements Function1 {
    public final byte type;
    public final List items;

    /**
     * The updater is not stored; this constructor always selects the personal-record write (type
     * 6).
     */
    public RealmSyncAction(PersonalRecordsUpdater updater, List items) {
        this.type = 6;
        this.items = items;
    }

    public RealmSyncAction(List list, byte b) {
        this.type = b;
        this.items = list;
    }

    // Each type is a separate transaction body run against the given realm transaction.
    @Override
    public final Object invoke(Object obj) {
        // Item types by case: 0 and 1 pairs of MetricSample and Date, 2 and 3 pairs of Workout and
        // Date, 4 Exercise, 5 Folder, 6 PersonalRecordResult, otherwise WarmUpFormula.
        switch (this.type) {
            case 0: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    jk5 pair = (jk5) it.next();
                    // Measurements with no local record are skipped; only existing ones get the
                    // pair's Date as their sync time.
                    MeasurementRealm measurementRealm = (MeasurementRealm) (zc6) ((xa7) transaction.l(dj6.a.b(MeasurementRealm.class), "id == $0", new Object[]{((MetricSample) pair.a).id}).first()).a();
                    if (measurementRealm != null) {
                        measurementRealm.setLastChangedOnHealthConnect(Instant.fromDate((Date) pair.b));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Clears the sync time; the Date half of each pair is not read.
                    MeasurementRealm measurementRealm = (MeasurementRealm) (zc6) ((xa7) transaction.l(dj6.a.b(MeasurementRealm.class), "id == $0", new Object[]{((MetricSample) ((jk5) it.next()).a).id}).first()).a();
                    if (measurementRealm != null) {
                        measurementRealm.setLastChangedOnHealthConnect(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Same as case 1 but for workouts: records not found locally are skipped.
                    WorkoutRealm workoutRealm = (WorkoutRealm) (zc6) ((xa7) transaction.l(dj6.a.b(WorkoutRealm.class), "id == $0", new Object[]{((Workout) ((jk5) it.next()).a).id}).first()).a();
                    if (workoutRealm != null) {
                        workoutRealm.setLastChangedOnHealthConnect(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    jk5 pair = (jk5) it.next();
                    WorkoutRealm workoutRealm = (WorkoutRealm) (zc6) ((xa7) transaction.l(dj6.a.b(WorkoutRealm.class), "id == $0", new Object[]{((Workout) pair.a).id}).first()).a();
                    if (workoutRealm != null) {
                        workoutRealm.setLastChangedOnHealthConnect(Instant.fromDate((Date) pair.b));
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Exercise item = (Exercise) it.next();
                    ExerciseRealm exercise = (ExerciseRealm) (zc6) ((xa7) transaction.l(dj6.a.b(ExerciseRealm.class), "id == $0", new Object[]{item.id}).first()).a();
                    // Upsert: when no exercise has this id, a new one holding only the id is
                    // inserted, and the managed copy returned by the insert is filled below.
                    if (exercise == null) {
                        ExerciseRealm exercise2 = new ExerciseRealm();
                        exercise2.setId(item.id);
                        exercise = (ExerciseRealm) jq7.S(transaction, exercise2);
                    }
                    ExerciseMedia thumbnail = item.thumbnail;
                    exercise.setNameDictionary(item.name);
                    exercise.setInstructionsDictionary(item.instructions);
                    exercise.setCategoryEnum(item.primaryConfig);
                    exercise.setGlobal(item.isGlobal);
                    exercise.setHidden(item.isHidden);
                    Iterable cellTypes = item.cellTypeConfigs;
                    ArrayList configs = new ArrayList(fw0.j0(cellTypes, 10));
                    for (ExerciseTag config : (Iterable<ExerciseTag>) cellTypes) {
                        String text = config.cellType.key;
                        boolean isIsometric = config.isIsometric;
                        boolean isRequired = config.isRequired;
                        configs.add(new CellTypeConfig(text, isRequired, isIsometric));
                    }
                    CellTypeConfig[] configArray = (CellTypeConfig[]) configs.toArray(new CellTypeConfig[0]);
                    exercise.setCellTypeConfigs(rq4.B(Arrays.copyOf(configArray, configArray.length)));
                    Iterable tags = item.tags;
                    ArrayList tagRealms = new ArrayList(fw0.j0(tags, 10));
                    for (ExerciseSet tagRef : (Iterable<ExerciseSet>) tags) {
                        String str;
                        // Tag references are either ResolvedTag, carrying full data, or Origin,
                        // carrying only an id. Any other subtype ends invoke with null, leaving
                        // later items unprocessed.
                        if (tagRef instanceof ResolvedTag) {
                            str = ((TagData) ((ResolvedTag) tagRef).tag).id;
                        } else {
                            if (tagRef instanceof Origin) {
                                str = ((Origin) tagRef).id;
                            } else {
                                DispatchFunction2.unreachable();
                                return null;
                            }
                        }
                        TagRealm tag = new TagRealm(str);
                        // Reuses an existing tag with this id, otherwise inserts a new one.
                        zc6 tag2 = (zc6) ((xa7) RealmQueries.findFirst(new Object[]{str}, 1, transaction, dj6.a.b(TagRealm.class), "id = $0")).a();
                        if (tag2 == null) {
                            tag2 = jq7.S(transaction, tag);
                        }
                        TagRealm tagRealm = (TagRealm) tag2;
                        tagRef.getClass();
                        if (tagRef instanceof ResolvedTag) {
                            TagData t = (TagData) ((ResolvedTag) tagRef).tag;
                            t.getClass();
                            Map dict = t.nameDictionary;
                            dict.getClass();
                            // The name dictionary is replaced as a whole, so names absent from the
                            // source are removed locally.
                            tagRealm.getNameDictionaryManaged().clear();
                            tagRealm.getNameDictionaryManaged().putAll(dict);
                            tagRealm.setColor(t.color);
                            tagRealm.setGlobal(t.isGlobal);
                            tagRealm.setHidden(t.isHidden);
                            Date serverCreated = t.created;
                            tagRealm.setCreated(serverCreated != null ? Instant.fromDate(serverCreated) : null);
                        } else {
                            if (tagRef instanceof Origin) {
                                // Origin-only tags are just marked hidden; their other fields are
                                // not written here.
                                tagRealm.setHidden(true);
                            } else {
                                DispatchFunction2.unreachable();
                                return null;
                            }
                        }
                        tagRealms.add(tagRealm);
                    }
                    TagRealm[] tagArray = (TagRealm[]) tagRealms.toArray(new TagRealm[0]);
                    exercise.setTags(rq4.B(Arrays.copyOf(tagArray, tagArray.length)));
                    ArrayList allMedia = ew0.O0(item.media, qi6.H(thumbnail));
                    ArrayList mediaList = new ArrayList(fw0.j0(allMedia, 10));
                    Iterator mediaIterator = allMedia.iterator();
                    while (mediaIterator.hasNext()) {
                        ExerciseMedia source = (ExerciseMedia) mediaIterator.next();
                        Media media = new Media(source.id, source.url);
                        media.setLocalPath(source.localPath);
                        media.setUploaded(source.uploaded);
                        // Identity comparison: only the exact thumbnail object is flagged, not an
                        // equal copy found in item.media.
                        media.setThumbnail(source == thumbnail);
                        media.setUploadFailed(source.uploadFailed);
                        media.setProcessingAttempts(source.processingAttempts);
                        mediaList.add(media);
                    }
                    Media[] mediaArray = (Media[]) mediaList.toArray(new Media[0]);
                    exercise.setMedia(rq4.B(Arrays.copyOf(mediaArray, mediaArray.length)));
                    exercise.setPrompts(item.prompts);
                    Origin origin = item.origin;
                    exercise.setOriginLink(origin != null ? origin.id : null);
                    Date serverCreated2 = item.createdDate;
                    exercise.setCreated(serverCreated2 != null ? Instant.fromDate(serverCreated2) : null);
                    // Stamped with the current time of this write, not with a time from the source
                    // item.
                    exercise.setLastChanged(Instant.fromDate(new Date()));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    Folder folder = (Folder) it.next();
                    FolderRealm folderRealm = new FolderRealm(folder.id);
                    zc6 existing = (zc6) ((xa7) transaction.l(dj6.a.b(FolderRealm.class), "id = $0", new Object[]{folder.id}).first()).a();
                    // The TEMPLATE type is set only when the folder is first created; existing
                    // folders keep their type.
                    if (existing == null) {
                        existing = jq7.S(transaction, folderRealm);
                        ((FolderRealm) existing).setTypeFrom(ItemKind.TEMPLATE);
                    }
                    FolderRealm managed = (FolderRealm) existing;
                    managed.copyFrom(folder);
                    managed.setTemplateIds(transaction, folder.templateIds);
                    managed.setLastChanged(Instant.fromDate(new Date()));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                jq7 transaction = (jq7) obj;
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    PersonalRecordResult result = (PersonalRecordResult) it.next();
                    Date date = result.lastChanged;
                    WorkoutRealm candidate = (WorkoutRealm) (zc6) ((xa7) transaction.l(dj6.a.b(WorkoutRealm.class), "id == $0", new Object[]{result.workoutId}).first()).a();
                    if (candidate != null) {
                        // The best sets were computed against a workout snapshot. When the
                        // workout's last-changed date differs, the result is stale, so the workout
                        // is left untouched. date must be non-null.
                        if (!date.equals(candidate.getLastChangedDate())) {
                            String id = candidate.getId();
                            Timber.a.f("Workout %s has changed since PR calculation. Skipping update", id);
                        } else {
                            LinkedHashMap sets = result.bestSets;
                            // Cleared first so the list holds only this result's sets.
                            candidate.getBestSets().clear();
                            List bestSetList = candidate.getBestSets();
                            ArrayList bestSets = new ArrayList(sets.size());
                            Iterator entries = sets.entrySet().iterator();
                            while (entries.hasNext()) {
                                Map.Entry entry = (Map.Entry) entries.next();
                                BestSetRealm set = new BestSetRealm();
                                // Each key pairs an exercise id with a PR type, stored by enum
                                // name.
                                set.setPrType(((GoalType) ((ObjectPair) entry.getKey()).second).name());
                                ej6 factory = dj6.a;
                                zc6 exerciseObject = (zc6) ((xa7) RealmQueries.findFirst(new Object[]{(String) ((ObjectPair) entry.getKey()).first}, 1, transaction, factory.b(ExerciseRealm.class), "id == $0")).a();
                                // The exercise and the set must already exist locally; a missing
                                // one throws NullPointerException out of the write body.
                                Objects.requireNonNull(exerciseObject);
                                set.setExercise((ExerciseRealm) exerciseObject);
                                zc6 setObject = (zc6) ((xa7) RealmQueries.findFirst(new Object[]{((WorkoutCandidate) entry.getValue()).set.id}, 1, transaction, factory.b(CellSetRealm.class), "id == $0")).a();
                                Objects.requireNonNull(setObject);
                                set.setSet((CellSetRealm) setObject);
                                bestSets.add(set);
                            }
                            bestSetList.addAll(bestSets);
                            Map sets2 = result.setGroupHighlights;
                            for (SetGroupRealm setGroup : (List<SetGroupRealm>) candidate.getNamedSetGroups()) {
                                // Every named set group loses its highlights, including groups
                                // with no entry in setGroupHighlights, which stay empty.
                                setGroup.getHighlightSets().clear();
                                WorkoutCandidate workoutCandidate = (WorkoutCandidate) sets2.get(setGroup.getId());
                                CellSet highlightSet = workoutCandidate != null ? workoutCandidate.set : null;
                                String id2 = highlightSet != null ? highlightSet.id : null;
                                if (id2 != null) {
                                    List highlightSets = setGroup.getHighlightSets();
                                    zc6 cellSet = (zc6) ((xa7) RealmQueries.findFirst(new Object[]{id2}, 1, transaction, dj6.a.b(CellSetRealm.class), "id == $0")).a();
                                    Objects.requireNonNull(cellSet);
                                    highlightSets.add(cellSet);
                                }
                            }
                            // Records which last-changed date the cache matches; equal to the
                            // workout's date by the check above.
                            candidate.setLastCacheChanged(Instant.fromDate(date));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                jq7 transaction = (jq7) obj;
                // TRUEPREDICATE matches every formula, so all are deleted and items reinserted;
                // the stored set then equals the list exactly, and an empty list leaves none.
                transaction.T(transaction.l(dj6.a.b(WarmUpFormulaRealm.class), "TRUEPREDICATE", new Object[0]).a());
                for (WarmUpFormula formula : (List<WarmUpFormula>) this.items) {
                    WarmUpFormulaRealm warmUpFormula = new WarmUpFormulaRealm();
                    warmUpFormula.setId(formula.id);
                    warmUpFormula.setPercentage(formula.percentage);
                    warmUpFormula.setReps(formula.reps);
                    jq7.S(transaction, warmUpFormula);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
