/*
 * Packs thirty Kotlin function-reference actions for the workout log screen into one class. invoke
 * switches on functionId, casts its argument to the cell type that branch expects, and acts on the
 * LogWorkoutViewModel held in the inherited receiver field. Simple branches forward the cell to
 * one view model method. The others update sets and timers through the view model's store,
 * querying realm rows by id, writing inside realmStore.write and then emitting FALSE on
 * WorkoutTimerStore.eventBus. Every branch returns Unit except case 8, which returns a
 * feature-flag value.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import timber.log.Timber;

public final class SetActionHandler extends FunctionReference implements Function1 {
    // Selects which presenter action this reference invokes.
    public final byte functionId;

    /**
     * The first six arguments go to FunctionReference unchanged, and b becomes functionId, so this
     * single class serves every action below.
     */
    public SetActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.functionId = b;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // A functionId that doesn't match the argument's runtime type fails with
        // ClassCastException at the cast. Ids outside 0 to 28 fall through to the default branch.
        switch (this.functionId) {
            // Cases 0 and 5 behave the same, passing the cell to deleteNote.
            case 0:
                InputCell p12 = (InputCell) p1;
                ((LogWorkoutViewModel) this.receiver).deleteNote(p12);
                return Unit.INSTANCE;
            case 1:
                ExerciseHeaderCell p13 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editWarmupSets(p13);
                return Unit.INSTANCE;
            case 2:
                ExerciseHeaderCell p14 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editSuperset(p14);
                return Unit.INSTANCE;
            case 3:
                ExerciseHeaderCell p15 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).replaceExercise(p15);
                return Unit.INSTANCE;
            case 4:
                NumberInputCell p16 = (NumberInputCell) p1;
                LogWorkoutViewModel workoutLogPresenter2 = (LogWorkoutViewModel) this.receiver;
                ExerciseMeasurementRepository exerciseMeasurementRepository = workoutLogPresenter2.exerciseRepo;
                ExerciseSet exerciseSet = p16.cellSetData.exerciseSet;
                Exercise payload = exerciseSet == null ? null : (Exercise) exerciseSet.get();
                String str = payload != null ? payload.id : null;
                // The exercise id is read from the set behind this number cell. If the set or its
                // exercise is missing, str is null and getClass throws NullPointerException.
                str.getClass();
                Exercise[] exercises = new Exercise[1];
                ExerciseSet foundExercise = exerciseMeasurementRepository.findExerciseWrapper(str);
                foundExercise.getClass();
                // A copy of the stored exercise, built with the copy$default mask shown, is
                // inserted back through the repository. foundExercise must be non-null.
                exercises[0] = Exercise.copy$default((Exercise) foundExercise.get(), null, null, false, null, null, null, null, null, 3583);
                ExerciseMeasurementRepository.insertArray(exerciseMeasurementRepository, exercises);
                return Unit.INSTANCE;
            case 5:
                InputCell p17 = (InputCell) p1;
                ((LogWorkoutViewModel) this.receiver).deleteNote(p17);
                return Unit.INSTANCE;
            case 6:
                CellSetData cellSetData = (CellSetData) p1;
                LogWorkoutViewModel workoutLogPresenter3 = (LogWorkoutViewModel) this.receiver;
                // Toggles a set's checked state. z is whether the view model's timer is enabled,
                // z2 is the state before the toggle, and z3 is the new state.
                boolean z = workoutLogPresenter3.isTimerEnabled;
                WorkoutTimerStore workoutTimerStore = workoutLogPresenter3.store;
                String str2 = cellSetData.id;
                Workout workout = workoutLogPresenter3.workout;
                RestTimerAction restTimerAction = RestTimerAction.IGNORE;
                if (workout == null) {
                    // If throwUninitialized returns, throw null still raises NullPointerException,
                    // so the code below never runs with a null workout. The same pattern guards
                    // preferences and user further down.
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // Only workout logs allow checking; other log types throw before anything is
                // written.
                if (workout.logType != SetGroupType.WORKOUT) {
                    throw new IllegalStateException("Checking sets is only allowed for workouts");
                }
                Timber.d("Check set %s %s", str2, cellSetData.setTag != null ? cellSetData.setTag : Integer.valueOf(cellSetData.setNumber));
                // The cell set is fetched by the data's id and must exist. Its id is the one that
                // gets completed and timed.
                CellSet cellSet = workoutTimerStore.getCellSet(str2);
                cellSet.getClass();
                String str3 = cellSet.id;
                boolean z2 = cellSetData.checked;
                boolean z3 = !z2;
                UserPreferences userPreferences = workoutLogPresenter3.preferences;
                if (userPreferences == null) {
                    Objects2.throwUninitialized("preferences");
                    throw null;
                }
                User user = workoutLogPresenter3.user;
                if (user == null) {
                    Objects2.throwUninitialized("user");
                    throw null;
                }
                // The rest timer action stays IGNORE unless the trueDefault preference is on and
                // the timer is not enabled. In that case it is START for a live workout and SKIP
                // otherwise.
                if (((Boolean) userPreferences.get(DefaultValueKind.trueDefault, user)).booleanValue() && !z) {
                    restTimerAction = workoutLogPresenter3.isLiveWorkout() ? RestTimerAction.START : RestTimerAction.SKIP;
                }
                workoutTimerStore.completeCellSet(str3, z3, restTimerAction);
                // A rest timer is started here only when the set goes from unchecked to checked,
                // the timer is enabled and the workout is live.
                if (!z2 && z && workoutLogPresenter3.isLiveWorkout()) {
                    Workout workout2 = workoutLogPresenter3.workout;
                    if (workout2 == null) {
                        Objects2.throwUninitialized("workout");
                        throw null;
                    }
                    ExerciseGroup findSetGroup = LogWorkoutViewModel.findGroupForSet(workout2, str3);
                    // The set's group and its exercise must both be found, or getClass throws
                    // NullPointerException.
                    findSetGroup.getClass();
                    UserPreferences userPreferences2 = workoutLogPresenter3.preferences;
                    if (userPreferences2 == null) {
                        Objects2.throwUninitialized("preferences");
                        throw null;
                    }
                    ExerciseSet exerciseSet2 = findSetGroup.exerciseSet;
                    Exercise exercise;
                    if (exerciseSet2 != null) {
                        exercise = (Exercise) exerciseSet2.get();
                    } else {
                        exercise = null;
                    }
                    exercise.getClass();
                    // Warm-up sets read the warm-up rest preference for this exercise, and all
                    // other sets read the work-set one. The value is in seconds, so 90 becomes
                    // 90000 ms.
                    RestTimerSetKind restKind = cellSet.cellSetTag == SetType.WARM_UP ? RestTimerSetKind.WARM_UP_SETS : RestTimerSetKind.WORK_SETS;
                    long restDuration = ((Number) userPreferences2.get(restKind.getKey(), exercise)).intValue() * 1000L;
                    // A zero or negative rest time starts nothing. Otherwise the timer runs from
                    // now to now plus the rest time: now 1000 with rest 90000 ms gives an end of
                    // 91000.
                    if (restDuration > 0L) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Workout workout3 = workoutLogPresenter3.workout;
                        if (workout3 == null) {
                            Objects2.throwUninitialized("workout");
                            throw null;
                        }
                        workoutTimerStore.updateWorkoutTimer(workout3.id, str3, null, currentTimeMillis, restDuration + currentTimeMillis, true);
                        User user2 = workoutLogPresenter3.user;
                        if (user2 == null) {
                            Objects2.throwUninitialized("user");
                            throw null;
                        }
                        // The full-screen rest timer is shown only when the user's setting is on,
                        // and refresh runs before it.
                        if (user2.settings.autoTimerFullScreen) {
                            workoutLogPresenter3.refresh();
                            workoutLogPresenter3.showRestTimer();
                        }
                    }
                }
                // Only checking is tracked, not unchecking.
                if (!z2) {
                    workoutLogPresenter3.trackEvent(TrackingEvent.CHECKBOX_CHECKED);
                }
                return Unit.INSTANCE;
            case 7:
                CellSetData cellSetData2 = (CellSetData) p1;
                LogWorkoutViewModel workoutLogPresenter5 = (LogWorkoutViewModel) this.receiver;
                WorkoutTimerStore workoutTimerStore2 = workoutLogPresenter5.store;
                String str4 = cellSetData2.id;
                Workout workout4 = workoutLogPresenter5.workout;
                if (workout4 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // Deletes a set. The set's group is looked up before the write, so the group id is
                // still known afterwards.
                ExerciseGroup findSetGroup2 = LogWorkoutViewModel.findGroupForSet(workout4, str4);
                // The query takes the first CellSetRealm whose id matches; find yields null when
                // none does.
                CellSetRealm cellSetRealm = (CellSetRealm) workoutTimerStore2.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", str4).first().find();
                if (cellSetRealm != null) {
                    // The write and the eventBus emission happen only when a realm row with this
                    // id exists.
                    workoutTimerStore2.realmStore.write(new LambdaDispatcher2(cellSetRealm, (byte) 10));
                    WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
                }
                String str5 = findSetGroup2 != null ? findSetGroup2.id : null;
                // With no group, an empty id is looked up instead of null.
                if (str5 == null) {
                    str5 = "";
                }
                ExerciseGroup setGroup = workoutTimerStore2.getSetGroup(str5);
                // If the group is gone or flagged deleted after the write, the removal is tracked
                // as a group deletion; otherwise it is tracked as a single set deletion.
                if (setGroup == null || setGroup.deleted) {
                    workoutLogPresenter5.trackEvent(TrackingEvent.SET_GROUP_DELETED);
                } else {
                    workoutLogPresenter5.trackEvent(TrackingEvent.SET_DELETED);
                }
                return Unit.INSTANCE;
            case 8:
                AppSettings appSettings = ((LogWorkoutViewModel) this.receiver).featureFlags;
                // Unlike the other branches, this returns the deleteSetConfirmation value read
                // through AppSettings.PROPERTIES[9].
                return appSettings.deleteSetConfirmation.getValue(AppSettings.PROPERTIES[9]);
            case 9:
                TimerCell p18 = (TimerCell) p1;
                LogWorkoutViewModel workoutLogPresenter6 = (LogWorkoutViewModel) this.receiver;
                Date date = p18.startDate;
                long currentTimeMillis2 = System.currentTimeMillis();
                Date date2 = p18.pauseDate;
                Long l;
                if (date2 == null) {
                    l = null;
                } else {
                    l = Long.valueOf(date2.getTime());
                }
                long millis;
                // Restarts a timer. When it is paused, the full length is the end minus the start.
                // When it is not paused, timerValue is used and the timer starts now.
                if (l != null) {
                    Date date3 = p18.endDate;
                    // A paused timer needs both an end date and a start date; either being null
                    // throws NullPointerException.
                    date3.getClass();
                    long endTime = date3.getTime();
                    date.getClass();
                    millis = endTime - date.getTime();
                } else {
                    millis = p18.timerValue;
                }
                long pausedOffset = 0L;
                if (l != null) {
                    date.getClass();
                    pausedOffset = l.longValue() - date.getTime();
                }
                // Moving the start back by the time already run keeps the remaining time. Start 0,
                // pause 30000, end 90000 and now 100000 give a new start of 70000 and an end of
                // 160000, so 60000 ms remain, as at the pause.
                long longValue = currentTimeMillis2 - pausedOffset;
                WorkoutTimerStore workoutTimerStore3 = workoutLogPresenter6.store;
                Workout workout5 = workoutLogPresenter6.workout;
                if (workout5 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // The pause time is stored as null, so the timer is no longer paused after this
                // update.
                workoutTimerStore3.updateWorkoutTimer(workout5.id, p18.cellSet.id, null, longValue, longValue + millis, false);
                return Unit.INSTANCE;
            case 10:
                TimerCell p19 = (TimerCell) p1;
                LogWorkoutViewModel workoutLogPresenter7 = (LogWorkoutViewModel) this.receiver;
                Date date4 = p19.endDate;
                Date date5 = p19.startDate;
                // Pausing needs both dates. Otherwise only a warning is logged and nothing is
                // stored.
                if (date5 == null || date4 == null) {
                    Timber.w("Cannot pause timer without start or end time");
                } else {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    WorkoutTimerStore workoutTimerStore4 = workoutLogPresenter7.store;
                    Workout workout6 = workoutLogPresenter7.workout;
                    if (workout6 == null) {
                        Objects2.throwUninitialized("workout");
                        throw null;
                    }
                    // The pause time is set to now while start and end are kept, which case 9
                    // later uses to resume.
                    workoutTimerStore4.updateWorkoutTimer(workout6.id, p19.cellSet.id, Long.valueOf(currentTimeMillis3), date5.getTime(), date4.getTime(), false);
                }
                return Unit.INSTANCE;
            case 11:
                TimerCell p110 = (TimerCell) p1;
                LogWorkoutViewModel workoutLogPresenter8 = (LogWorkoutViewModel) this.receiver;
                long currentTimeMillis4 = System.currentTimeMillis();
                WorkoutTimerStore workoutTimerStore5 = workoutLogPresenter8.store;
                Workout workout7 = workoutLogPresenter8.workout;
                if (workout7 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                String str6 = workout7.id;
                String str7 = p110.cellSet.id;
                Date date6 = p110.startDate;
                // Ends the timer now: the end becomes the current time, and the start is kept, or
                // set to now when missing, which gives a zero length.
                long longValue2 = date6 != null ? date6.getTime() : currentTimeMillis4;
                workoutTimerStore5.updateWorkoutTimer(str6, str7, null, longValue2, currentTimeMillis4, false);
                return Unit.INSTANCE;
            case 12:
                TimerCell p111 = (TimerCell) p1;
                LogWorkoutViewModel workoutLogPresenter9 = (LogWorkoutViewModel) this.receiver;
                WorkoutTimerStore workoutTimerStore6 = workoutLogPresenter9.store;
                Workout workout8 = workoutLogPresenter9.workout;
                if (workout8 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // Passing null for pause, start and end clears the stored times for this set.
                workoutTimerStore6.updateWorkoutTimer(workout8.id, p111.cellSet.id, null, null, null, false);
                return Unit.INSTANCE;
            case 13:
                TimerCell p112 = (TimerCell) p1;
                LogWorkoutViewModel workoutLogPresenter10 = (LogWorkoutViewModel) this.receiver;
                // updating is raised only around the store write and lowered before refresh, so
                // refresh runs with it false. Case 15 does the same without tracking.
                workoutLogPresenter10.updating = true;
                workoutLogPresenter10.store.setCellSetValue(p112.cellSet.id, RestTimerMode.REST_TIMER, null, false, false);
                workoutLogPresenter10.updating = false;
                workoutLogPresenter10.refresh();
                workoutLogPresenter10.trackEvent(TrackingEvent.SET_DELETED);
                return Unit.INSTANCE;
            case 14:
                CellSetData it2 = (CellSetData) p1;
                LogWorkoutViewModel workoutLogPresenter11 = (LogWorkoutViewModel) this.receiver;
                String str8 = it2.id;
                // Acts only when the timer is disabled. The realm action receives both the row and
                // the store, and is written only when the row exists.
                if (!workoutLogPresenter11.isTimerEnabled) {
                    WorkoutTimerStore workoutTimerStore7 = workoutLogPresenter11.store;
                    CellSetRealm cellSetRealm2 = (CellSetRealm) workoutTimerStore7.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", str8).first().find();
                    if (cellSetRealm2 != null) {
                        workoutTimerStore7.realmStore.write(new RealmActionFunction(cellSetRealm2, workoutTimerStore7, (byte) 3));
                        WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                CellSetData it3 = (CellSetData) p1;
                LogWorkoutViewModel workoutLogPresenter12 = (LogWorkoutViewModel) this.receiver;
                String str9 = it3.id;
                workoutLogPresenter12.updating = true;
                workoutLogPresenter12.store.setCellSetValue(str9, RestTimerMode.REST_TIMER, null, false, false);
                workoutLogPresenter12.updating = false;
                workoutLogPresenter12.refresh();
                return Unit.INSTANCE;
            case 16:
                CellSetData it4 = (CellSetData) p1;
                LogWorkoutViewModel workoutLogPresenter13 = (LogWorkoutViewModel) this.receiver;
                String str10 = it4.id;
                String str11 = it4.previousSetId;
                // Needs a previous set id; without one, nothing happens. Both rows must exist for
                // the write, which is built from the current row and the previous one.
                if (str11 != null) {
                    workoutLogPresenter13.updating = true;
                    WorkoutTimerStore workoutTimerStore8 = workoutLogPresenter13.store;
                    CellSetRealm cellSetRealm3 = (CellSetRealm) workoutTimerStore8.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", str10).first().find();
                    if (cellSetRealm3 != null) {
                        CellSetRealm cellSetRealm4 = (CellSetRealm) workoutTimerStore8.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellSetRealm.class), "id == $0", str11).first().find();
                        if (cellSetRealm4 != null) {
                            workoutTimerStore8.realmStore.write(new RealmActionFunction(cellSetRealm3, cellSetRealm4, (byte) 4));
                            WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
                        }
                    }
                    workoutLogPresenter13.updating = false;
                    Workout workout9 = workoutLogPresenter13.workout;
                    if (workout9 == null) {
                        Objects2.throwUninitialized("workout");
                        throw null;
                    }
                    ExerciseGroup findSetGroup3 = LogWorkoutViewModel.findGroupForSet(workout9, str10);
                    // After the write, the set's group must exist, or getClass throws
                    // NullPointerException. Only that group is refreshed.
                    findSetGroup3.getClass();
                    workoutLogPresenter13.refreshSetGroup(findSetGroup3);
                }
                return Unit.INSTANCE;
            case 17:
                TimerButtonCell p113 = (TimerButtonCell) p1;
                LogWorkoutViewModel workoutLogPresenter14 = (LogWorkoutViewModel) this.receiver;
                WorkoutTimerStore workoutTimerStore9 = workoutLogPresenter14.store;
                String str12 = p113.cellSet.id;
                Workout workout10 = workoutLogPresenter14.workout;
                if (workout10 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // Workout logs get PREDICTED and other log types get COMPLETED. The switch below
                // maps the status to the same value and throws for any other.
                SetStatus setStatus = workout10.logType == SetGroupType.WORKOUT ? SetStatus.PREDICTED : SetStatus.COMPLETED;
                // The set group row is looked up by the id of the button's cell set.
                SetGroupRealm setGroupRealm = (SetGroupRealm) workoutTimerStore9.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "id == $0", str12).first().find();
                if (setGroupRealm != null) {
                    SetStatus newStatus;
                    switch (setStatus) {
                        case COMPLETED:
                            newStatus = SetStatus.COMPLETED;
                            break;
                        case PREDICTED:
                            newStatus = SetStatus.PREDICTED;
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The button's duration is passed with the status into the realm action.
                    workoutTimerStore9.realmStore.write(new ActionLambda(setGroupRealm, newStatus, Long.valueOf(p113.duration), workoutTimerStore9, (byte) 15));
                    WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
                }
                // SET_ADDED is tracked even when no row was found and nothing was written.
                workoutLogPresenter14.trackEvent(TrackingEvent.SET_ADDED);
                return Unit.INSTANCE;
            // Cases 18, 21 and 26 all forward to deleteExercise. The pairs 19 and 24, 20 and 25, 2
            // and 27, and 22 and 28 likewise each call the same method.
            case 18:
                SetGroupPosition p114 = (SetGroupPosition) p1;
                ((LogWorkoutViewModel) this.receiver).deleteExercise(p114);
                return Unit.INSTANCE;
            case 19:
                ExerciseHeaderCell p115 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).addNote(p115);
                return Unit.INSTANCE;
            case 20:
                ExerciseHeaderCell p116 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).addStickyNote(p116);
                return Unit.INSTANCE;
            case 21:
                SetGroupPosition p117 = (SetGroupPosition) p1;
                ((LogWorkoutViewModel) this.receiver).deleteExercise(p117);
                return Unit.INSTANCE;
            case 22:
                ExerciseHeaderCell p118 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editRestTimer(p118);
                return Unit.INSTANCE;
            case 23:
                ColoredHeaderCell p119 = (ColoredHeaderCell) p1;
                LogWorkoutViewModel workoutLogPresenter16 = (LogWorkoutViewModel) this.receiver;
                ExerciseCallback exerciseCallback = workoutLogPresenter16.selection;
                String str13 = p119.exerciseGroup.id;
                Set set = exerciseCallback.ids;
                // The new selection is built from the current ids and this group's id:
                // removeFirstOccurrence when the id is present, addElement when it is not.
                LinkedHashSet linkedHashSet = set.contains(str13) ? MiscUtilKt.removeFirstOccurrence(set, str13) : MiscUtilKt.addElement(set, str13);
                Workout workout11 = workoutLogPresenter16.workout;
                if (workout11 == null) {
                    Objects2.throwUninitialized("workout");
                    throw null;
                }
                // A new ExerciseCallback holding the workout and the new ids replaces the old one,
                // then the list is refreshed.
                workoutLogPresenter16.selection = new ExerciseCallback(workout11, linkedHashSet);
                workoutLogPresenter16.refresh();
                return Unit.INSTANCE;
            case 24:
                ExerciseHeaderCell p120 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).addNote(p120);
                return Unit.INSTANCE;
            case 25:
                ExerciseHeaderCell p121 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).addStickyNote(p121);
                return Unit.INSTANCE;
            case 26:
                SetGroupPosition p122 = (SetGroupPosition) p1;
                ((LogWorkoutViewModel) this.receiver).deleteExercise(p122);
                return Unit.INSTANCE;
            case 27:
                ExerciseHeaderCell p123 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editSuperset(p123);
                return Unit.INSTANCE;
            case 28:
                ExerciseHeaderCell p124 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editRestTimer(p124);
                return Unit.INSTANCE;
            // The default branch also serves any id above 28 and any negative id, forwarding to
            // editWarmupSets like case 1.
            default:
                ExerciseHeaderCell p125 = (ExerciseHeaderCell) p1;
                ((LogWorkoutViewModel) this.receiver).editWarmupSets(p125);
                return Unit.INSTANCE;
        }
    }
}
