/*
 * One Function1 whose invoke branches on the stored classId byte and runs one small body. Each
 * body casts the captured object and the argument to the types it needs, so the creator must pair
 * each id with matching types; a mismatch fails with a ClassCastException. Ids 8 through 16 take a
 * LocalStore argument and read or write rows inside it: exercises, folders, cell sets,
 * measurements, imported users and workouts, goals, settings and server sync. The other ids adapt
 * UI, Compose, coroutine or serialization callbacks. Any id not listed, negative or above 28,
 * falls to the default branch.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.MotionEvent;
import android.view.View;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserGoalsRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;

/* Runs the lambda body selected by classId against the captured object. */
public final class LambdaDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final byte classId;
    /**
     * The object the selected branch works on, cast to that branch's type on every call.
     */
    public final Object captured;

    public LambdaDispatcher2(Object captured, byte classId) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Most branches return Unit.INSTANCE. Predicate-style branches return a Boolean, and branches
     * 6 and 22 return a String. Branch 10 returns null when its row is gone, and branch 11 returns
     * the inserted row on insert.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.classId;
        switch (b) {
            // Yields true when the file's base name is absent from the set, so a filter keeps
            // unlisted files. For example, "a.mp4.part" is checked as "a.mp4" and is kept when the
            // set holds only "b.mp4".
            case 0: {
                Set set = (LinkedHashSet) this.captured;
                String name = ((File) obj).getName();
                name.getClass();
                // Compare file names without a trailing ".part" suffix
                return !set.contains(name.endsWith(".part") ? name.substring(0, name.length() - ".part".length()) : name);
            }
            // Sets both the start and the end to the same state value, so the range collapses to a
            // single point.
            case 1: {
                androidx.compose.runtime.State state = (androidx.compose.runtime.State) this.captured;
                RangeValueTarget rangeTarget = (RangeValueTarget) obj;
                rangeTarget.getClass();
                rangeTarget.setStartValue(((Number) state.getValue()).floatValue());
                rangeTarget.setEndValue(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            // Cancels the captured job without a cause.
            case 2:
                ((Job) this.captured).cancel((CancellationException) null);
                return Unit.INSTANCE;
            // Removes the media item at the given index from both the stored exercise and the
            // on-screen state. An index outside the state's media list, or one with no entry in
            // exercise.media, changes nothing.
            case 3: {
                NewExerciseActivity activity = (NewExerciseActivity) this.captured;
                int index = (Integer) obj;
                ExerciseEditViewModel viewModel = activity.getViewModel();
                kotlinx.coroutines.flow.MutableStateFlow state = viewModel._state;
                if (index >= 0 && index < ((EditState) state.getValue()).getMedia().size()) {
                    Exercise exercise = viewModel.exercise;
                    MediaItem2 media = (MediaItem2) CollectionUtils.getOrNull(index, exercise.media);
                    if (media != null) {
                        String path = media.localPath;
                        if (path != null) {
                            // A local copy is deleted from disk and dropped from localMediaFiles;
                            // items without a local path skip this step.
                            new File(path).delete();
                            viewModel.localMediaFiles.remove(path);
                        }
                        Exercise current = viewModel.exercise;
                        // Replaces the exercise with a copy whose media list lacks this item,
                        // leaving the rest as the copy helper builds it.
                        viewModel.exercise = Exercise.copy$default(current, null, null, false, null, null, kotlin.collections.CollectionsKt.minus(current.media, media), null, null, 3967);
                        EditState value = (EditState) state.getValue();
                        // Builds a mutable copy of the state's media list and removes the same
                        // index, so the new state value no longer shows the item.
                        List list = CollectionUtils.toMutableList(((EditState) state.getValue()).getMedia());
                        list.remove(index);
                        state.setValue(EditState.copy(value, null, null, null, null, null, false, false, list, null, 12287));
                    }
                }
                return Unit.INSTANCE;
            }
            // Forwards the event and always reports it as handled.
            case 4:
                ((ChangeEventHandler) this.captured).dispatch((Event) obj);
                return true;
            // Turns a scroll delta into a whole-page jump. With a page size of 400 and a delta of
            // 900, 900/400 = 2.25 rounds to 2, so from page 3 the target becomes page 5 before
            // clamping to the valid range. A page size of 0 yields a step of 0.
            case 5: {
                ValueUpdater valueUpdater = (ValueUpdater) this.captured;
                float delta = (Float) obj;
                ChartModel pagerScroller = valueUpdater.getView();
                int roundToInt = CursorUtils.roundToInt(pagerScroller.getPageSize() != 0 ? delta / pagerScroller.getPageSize() : 0.0F);
                int clampPosition = pagerScroller.clampPosition(pagerScroller.currentPage() + roundToInt);
                pagerScroller.scrollState.setTarget(clampPosition);
                return Unit.INSTANCE;
            }
            case 6: {
                SerialDescriptor descriptor = (SerialDescriptor) this.captured;
                int intValue = (Integer) obj;
                // Builds "elementName: serialName" for the element at the given index.
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            }
            // Passes the raw motion event to the filter's touch callback.
            case 7: {
                androidx.compose.ui.input.pointer.PointerInteropFilter touchEventHandler = (androidx.compose.ui.input.pointer.PointerInteropFilter) this.captured;
                MotionEvent motionEvent = (MotionEvent) obj;
                touchEventHandler.getOnTouchEvent().invoke(motionEvent);
                return Unit.INSTANCE;
            }
            // Deletes the stored exercise with the captured id. If no row matches, nothing
            // happens.
            case 8: {
                Exercise exercise = (Exercise) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object[] args = {exercise.id};
                ExerciseRealm exerciseRealm = (ExerciseRealm) measurementQuery.where(ServiceHolder.impl.forClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject();
                if (exerciseRealm != null) {
                    measurementQuery.delete(exerciseRealm);
                }
                return Unit.INSTANCE;
            }
            // Upserts a folder. If no row has the id, a new FolderRealm is inserted and typed
            // TEMPLATE; an existing row keeps its type.
            case 9: {
                Folder folder = (Folder) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object[] args = {folder.id};
                FolderRealm folderRealm = new FolderRealm(folder.id);
                Object stored = measurementQuery.where(ServiceHolder.impl.forClass(FolderRealm.class), "id = $0", Arrays.copyOf(args, 1)).first().getObject();
                if (stored == null) {
                    stored = LocalStore.insertObject(measurementQuery, folderRealm);
                    ((FolderRealm) stored).setType(ItemKind.TEMPLATE);
                }
                FolderRealm folderRealm2 = (FolderRealm) stored;
                // Both new and existing rows get the folder's fields and template links, then a
                // last-changed stamp of now.
                folderRealm2.update(folder);
                folderRealm2.setTemplates(measurementQuery, folder.templateIds);
                folderRealm2.set_lastChanged(InstantDates.toInstant(new Date()));
                return Unit.INSTANCE;
            }
            // Works on the store's own copy of the cell set. A set that is no longer stored
            // returns null instead of Unit.
            case 10: {
                CellSetRealm cellSetRealm = (CellSetRealm) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                CellSetRealm cellSetRealm2 = (CellSetRealm) measurementQuery.findObject(cellSetRealm);
                if (cellSetRealm2 == null) {
                    return null;
                }
                SetGroupRealm removeFromSetGroup = cellSetRealm2.removeFromSetGroup();
                // A group left with no cell sets is taken out of its workout, which then clears
                // its super-set marker when only one member remains.
                if (removeFromSetGroup.getCellSets().isEmpty()) {
                    removeFromSetGroup.removeFromWorkout().clearSuperSetIfSingle(removeFromSetGroup.getSuperSetIndex());
                }
                return Unit.INSTANCE;
            }
            // Upserts a measurement, copying the sample's fields and stamping last-changed with
            // now in both paths. The insert path returns the new row.
            case 11: {
                MetricSample metricSample = (MetricSample) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object[] args = {metricSample.id};
                MeasurementRealm measurementRealm = (MeasurementRealm) measurementQuery.where(ServiceHolder.impl.forClass(MeasurementRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject();
                if (measurementRealm == null) {
                    MeasurementRealm measurementRealm2 = new MeasurementRealm(metricSample.id);
                    measurementRealm2.copyFrom(metricSample);
                    measurementRealm2.setLastChanged(InstantDates.toInstant(new Date()));
                    return LocalStore.insertObject(measurementQuery, measurementRealm2);
                }
                measurementRealm.copyFrom(metricSample);
                measurementRealm.setLastChanged(InstantDates.toInstant(new Date()));
                return Unit.INSTANCE;
            }
            // Imports a user and their workouts. The user row is created only when an id is given
            // and no row has it; an existing user is never overwritten.
            case 12: {
                UserImport userImport = (UserImport) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                String userId = userImport.userId;
                List list = userImport.workouts;
                if (userId != null) {
                    Object[] args = {userId};
                    if (measurementQuery.where(ServiceHolder.impl.forClass(UserRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject() == null) {
                        UserRealm userRealm = new UserRealm();
                        userRealm.setId(userId);
                        userRealm.setName(userImport.name);
                        userRealm.setUsername(userImport.username);
                        LocalStore.insertObject(measurementQuery, userRealm);
                    }
                }
                // Insert every referenced exercise that is not stored yet, once per id
                Set seenIds = new LinkedHashSet<>();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    for (ExerciseGroup exerciseGroup : ((Workout) it.next()).setGroups) {
                        ExerciseSet exerciseSet = exerciseGroup.set;
                        // Groups whose set is not a LoadedExercise, or whose exercise is null,
                        // add nothing.
                        LoadedExercise exerciseSetItem = exerciseSet instanceof LoadedExercise ? (LoadedExercise) exerciseSet : null;
                        if (exerciseSetItem != null) {
                            Exercise exercise = (Exercise) exerciseSetItem.value;
                            if (exercise == null) {
                                continue;
                            }
                            String exerciseId = exercise.id;
                            // The set is updated before the store is queried, so an exercise used
                            // in several workouts is looked up and inserted once.
                            if (!seenIds.contains(exerciseId)) {
                                seenIds.add(exerciseId);
                                Object[] args = {exerciseId};
                                if (measurementQuery.where(ServiceHolder.impl.forClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject() == null) {
                                    LocalStore.insertObject(measurementQuery, AppUtils2.toRealm(exercise));
                                }
                            }
                        }
                    }
                }
                // Each converted workout has its exercise references replaced by the stored rows
                // with the same ids. A reference with no stored match, or none at all, becomes
                // null before the workout is inserted.
                for (Workout workout : (List<Workout>) list) {
                    WorkoutRealm workoutRealm = MiscUtilKt.toWorkoutRealm(workout);
                    for (SetGroupRealm setGroupRealm : (Iterable<SetGroupRealm>) workoutRealm.getSetGroupsList()) {
                        ExerciseRealm exerciseRealm = setGroupRealm.getExercise();
                        ExerciseRealm storedExercise;
                        if (exerciseRealm != null) {
                            Object[] args = {exerciseRealm.getId()};
                            storedExercise = (ExerciseRealm) measurementQuery.where(ServiceHolder.impl.forClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject();
                        } else {
                            storedExercise = null;
                        }
                        setGroupRealm.setExercise(storedExercise);
                    }
                    LocalStore.insertObject(measurementQuery, workoutRealm);
                }
                return Unit.INSTANCE;
            }
            // The pair holds the user id first and the server change Date second. A missing user
            // is logged as a warning and nothing is written.
            case 13: {
                ObjectPair pair = (ObjectPair) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object userId = pair.first;
                Object[] args = {(String) userId};
                UserRealm userRealm = (UserRealm) measurementQuery.where(ServiceHolder.impl.forClass(UserRealm.class), "id == $0", Arrays.copyOf(args, 1)).first().getObject();
                if (userRealm != null) {
                    userRealm.setLastChangedOnServer(InstantDates.toInstant((Date) pair.second));
                } else {
                    Timber.Forest.w("User with id %s not found in Realm", userId);
                }
                return Unit.INSTANCE;
            }
            // Takes the first user among all rows, since TRUEPREDICATE matches every row; with no
            // user, the null check throws. The goals object is replaced by a new one holding only
            // these four values, and then the last-changed stamp is set.
            case 14: {
                Goals goals = (Goals) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object[] args = new Object[0];
                UserRealm userRealm = (UserRealm) CollectionUtils.firstOrNull(measurementQuery.where(ServiceHolder.impl.forClass(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)).findAll());
                userRealm.getClass();
                UserGoalsRealm userGoalsRealm = new UserGoalsRealm();
                userGoalsRealm.setWorkoutsPerWeek(goals.workoutsPerWeek);
                userGoalsRealm.setNutritionCarbs(goals.nutritionCarbs);
                userGoalsRealm.setNutritionFat(goals.nutritionFat);
                userGoalsRealm.setNutritionProtein(goals.nutritionProtein);
                userRealm.setGoals(userGoalsRealm);
                userRealm.updateLastChanged();
                return Unit.INSTANCE;
            }
            // Uses the same first-user lookup as the goals branch, so it throws when no user
            // exists.
            case 15: {
                UserSettings settings2 = (UserSettings) this.captured;
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                Object[] args = new Object[0];
                UserRealm userRealm = (UserRealm) CollectionUtils.firstOrNull(measurementQuery.where(ServiceHolder.impl.forClass(UserRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)).findAll());
                userRealm.getClass();
                io.github.xilinjia.krdb.types.RealmInstant dateHolder = null;
                Date statisticsDate = settings2.statisticsDate;
                // A null statistics date clears the stored date instead of keeping the old one.
                if (statisticsDate != null) {
                    dateHolder = InstantDates.toInstant(statisticsDate);
                }
                userRealm.setStatisticsDate(dateHolder);
                userRealm.setFirstWeekday(settings2.firstWeekday);
                UserPreferences userPreferences = settings2.preferences;
                // Preferences are stored as a JSON string made by the shared converter.
                userRealm.setPreferences(JsonProvider.getConverter().toJson(userPreferences));
                userRealm.setAutoTimerFullScreen(settings2.autoTimerFullScreen);
                userRealm.setSoundEffects(settings2.soundEffects);
                userRealm.setNeverSleep(settings2.neverSleep);
                userRealm.setTimerVibrate(settings2.timerVibrate);
                userRealm.setPreviousSetFromSameTemplate(settings2.previousSetFromSameTemplate);
                userRealm.setRestTimerSound(settings2.restTimerSound);
                userRealm.setLockCompletedSets(settings2.lockCompletedSets);
                userRealm.updateLastChanged();
                return Unit.INSTANCE;
            }
            case 16:
                // Syncs the captured server user into the store with a false flag.
                ServerDataSync.syncUser((LocalStore) obj, (ServerUser) this.captured, false);
                return Unit.INSTANCE;
            // Records the argument as read by the composition.
            case 17:
                ((androidx.compose.runtime.CompositionImpl) this.captured).recordReadOf(obj);
                return Unit.INSTANCE;
            case 18: {
                // The effect job has completed: the recomposer shuts down.
                ((androidx.compose.runtime.Recomposer) this.captured).cancel();
                return Unit.INSTANCE;
            }
            // Stores a non-null config value in the slot; a null value throws.
            case 19: {
                ConfigSlot configHolder = (ConfigSlot) this.captured;
                ConfigValue configValue = (ConfigValue) obj;
                configValue.getClass();
                configHolder.config = configValue;
                return Unit.INSTANCE;
            }
            // Creates a folder named by the argument and places it before the last existing
            // folder. If the last index is 5, the new index is 4; with no folders, it is 0.
            case 20: {
                TemplateListFragment templateListFragment = (TemplateListFragment) this.captured;
                String folderName = (String) obj;
                folderName.getClass();
                TemplatesViewModel viewModel = templateListFragment.getViewModel();
                WidgetRepository workoutRepo = viewModel.getWorkoutRepo();
                Folder lastFolder = (Folder) CollectionUtils.lastOrNull(workoutRepo.folders());
                int index = lastFolder != null ? lastFolder.index - 1 : 0;
                String folderId = IdGenerator.newId();
                // The name is saved under the "custom" key of the folder's name map.
                Map map = Collections.singletonMap("custom", folderName);
                map.getClass();
                WidgetRepository.save(workoutRepo, new Folder(folderId, map, index));
                // Reloading makes the template list pick up the saved folder.
                viewModel.loadTemplates();
                return Unit.INSTANCE;
            }
            // Opens the workout screen for the template id from the host fragment's activity, with
            // actions included. The result returns under request code 4012.
            case 21: {
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.captured;
                String templateId = (String) obj;
                templateId.getClass();
                WorkoutRepository callbacks = itemListAdapter.getCallbacks();
                androidx.fragment.app.FragmentActivity activity = ((TemplateListFragment) callbacks.primary).requireActivity();
                ExpandedWorkoutType launchMode = ExpandedWorkoutType.INCLUDE_ACTIONS;
                launchMode.getClass();
                activity.startActivityForResult(WorkoutIntents.createIntent(activity, launchMode, templateId), 4012, ((ActivityOptions) ActivityOptionsHolder.makeBasic().options).toBundle());
                return Unit.INSTANCE;
            }
            // Labels a group as set count, " x ", and exercise name, for example "3 x " followed
            // by the localized name. When the exercise is missing, the localized unknown-exercise
            // string is used.
            case 22: {
                TemplatesViewModel templatesViewModel = (TemplatesViewModel) this.captured;
                ExerciseGroup exerciseGroup = (ExerciseGroup) obj;
                exerciseGroup.getClass();
                Exercise exercise = (Exercise) exerciseGroup.set.get();
                int size = exerciseGroup.getSets().size();
                String string;
                if (exercise != null) {
                    string = exercise.getLocalizedName();
                } else {
                    string = templatesViewModel.getContext().getString(R.string.exercise_unknown_name);
                    string.getClass();
                }
                return size + " x " + string;
            }
            // With no registry, every value counts as saveable.
            case 23: {
                androidx.compose.runtime.saveable.SaveableStateRegistry predicate = ((StateKey) this.captured).predicate;
                return predicate != null ? predicate.canBeSaved(obj) : true;
            }
            // Wraps the handle's advanced result, computed from its flag, the given milliseconds
            // and its rate, in a new Duration2.
            case 24: {
                ThirdSourceHandle thirdSourceHandle = (ThirdSourceHandle) this.captured;
                Duration2 duration2 = (Duration2) obj;
                long advanced = thirdSourceHandle.advance(thirdSourceHandle.hasValue, duration2.millis, thirdSourceHandle.rate);
                return new Duration2(advanced);
            }
            // Draws onto the given renderer with the captured request's config.
            case 25:
                ChartDrawer.draw((ChartRenderer) obj, ((DrawRequest) this.captured).config);
                return Unit.INSTANCE;
            // Appends the supplier's Float to the list and reports true.
            case 26:
                ((List) obj).add((Float) ((Function0) this.captured).invoke());
                return true;
            // Checks the argument is not null, then returns the supplier's value without using the
            // argument.
            case 27:
                obj.getClass();
                return ((Function0) this.captured).invoke();
            // Cancels the captured job without a cause, the same as branch 2.
            case 28:
                ((Job) this.captured).cancel(null);
                return Unit.INSTANCE;
            // Marks the view activated only when its tag is this exact SetType instance, compared
            // by identity, and deactivates it otherwise.
            default: {
                SetType setType = (SetType) this.captured;
                View view = (View) obj;
                view.getClass();
                view.setActivated(view.getTag() == setType);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same two fields as the two-argument constructor.
     */
    public LambdaDispatcher2(Object captured, Object extra, byte classId) {
        this.classId = classId;
        this.captured = captured;
    }
}
