/*
 * Packs many unrelated one-argument functions into one Function1, and kind chooses which body
 * invoke runs on the argument. Some act on Compose layout nodes, semantics or animation entries.
 * Several run against a LocalStore: refreshing template rest timers from user preferences,
 * clearing server change stamps, ending lapsed auto-renewing purchases, recording the launched
 * build and deleting in-progress workout logs. Others only return a value derived from the
 * argument, or throw. Kinds with nothing to compute return Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.TagRealm;
import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.user.UserPurchaseRealm;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity;

import io.github.xilinjia.krdb.types.RealmInstant;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class RealmTaskFunction implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 reach the default branch.
     */
    public final byte kind;

    public RealmTaskFunction(byte b) {
        this.kind = b;
    }

    /**
     * The payload is not stored: this constructor always gives kind 29, which falls to the default
     * branch and throws.
     */
    public RealmTaskFunction(Object payload) {
        this((byte) 29);
    }

    @Override
    public final Object invoke(Object obj) {
        Date endTime;
        Date endTime2;
        // The byte is widened to int for the switch, so a negative kind also lands in default.
        int i = this.kind;
        Object obj2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                // Cases 0 to 4 act only when isValidOwnerScope() is true and otherwise leave the
                // node alone.
                if (layoutNode.isValidOwnerScope()) {
                    layoutNode.invalidateSemantics$ui_release();
                }
                return obj2;
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.isValidOwnerScope()) {
                    layoutNode2.requestRelayout$ui_release(false);
                }
                return obj2;
            case 2:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.isValidOwnerScope()) {
                    layoutNode3.requestRelayout$ui_release(false);
                }
                return obj2;
            case 3:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                if (layoutNode4.isValidOwnerScope()) {
                    layoutNode4.requestLookaheadRelayout$ui_release(false);
                }
                return obj2;
            case 4:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                if (layoutNode5.isValidOwnerScope()) {
                    layoutNode5.requestLookaheadRelayout$ui_release(false);
                }
                return obj2;
            case 5:
                // Kind 5 returns true for a non-empty filter; a null argument throws first.
                obj.getClass();
                return Boolean.valueOf(!((ExerciseFilter) obj).isEmpty());
            case 6:
                // Kinds 6 to 9 always throw whatever CollectionUtils2.unsupported builds from the
                // argument.
                throw CollectionUtils2.unsupported(obj);
            case 7:
                throw CollectionUtils2.unsupported(obj);
            case 8:
                throw CollectionUtils2.unsupported(obj);
            case 9:
                throw CollectionUtils2.unsupported(obj);
            case 10:
                // Kinds 10 and 11 only cast the argument, so a wrong type throws
                // ClassCastException, and otherwise they return Unit.
                ChartDrawScope chartDrawScope = (ChartDrawScope) obj;
                return obj2;
            case 11:
                TimerState timerState = (TimerState) obj;
                return obj2;
            // Kinds 12 and 13 only reject a null View.
            case 12:
                ((View) obj).getClass();
                return obj2;
            case 13:
                ((View) obj).getClass();
                return obj2;
            case 14:
                EntryStore entryStore = (EntryStore) obj;
                // Each value 90, 180, 270 and 360 appears at two times 1200 apart. 300 separates
                // one value's second time from the next value's first, and the last entry falls on
                // 6000, the threshold set here.
                entryStore.threshold = 6000;
                // Only the first entry gets an easing, the linear one, through its key.
                entryStore.addEntry(Float.valueOf(90.0f), 300).key = EasingKt.getLinearEasing();
                entryStore.addEntry(Float.valueOf(90.0f), 1500);
                entryStore.addEntry(Float.valueOf(180.0f), 1800);
                entryStore.addEntry(Float.valueOf(180.0f), 3000);
                entryStore.addEntry(Float.valueOf(270.0f), 3300);
                entryStore.addEntry(Float.valueOf(270.0f), 4500);
                entryStore.addEntry(Float.valueOf(360.0f), 4800);
                entryStore.addEntry(Float.valueOf(360.0f), 6000);
                return obj2;
            case 15:
                // progressSemantics: the receiver's progress range becomes the indeterminate one.
                SemanticsPropertyReceiver chartRenderer = (SemanticsPropertyReceiver) obj;
                ProgressBarRangeInfo chartStyle = ProgressBarRangeInfo.Companion.getIndeterminate();
                SemanticsPropertyKey propertyKey2 = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
                chartRenderer.set(propertyKey2, chartStyle);
                return obj2;
            case 16:
                ChartDataSet2 chartDataSet2 = (ChartDataSet2) obj;
                // Kind 16 answers false for any argument.
                return Boolean.FALSE;
            case 17:
                ((ManagedObject) obj).getClass();
                // Kinds 17 and 18 reject every non-null argument with the same message.
                throw new IllegalArgumentException("Sets cannot contain other collections ");
            case 18:
                ((ManagedObject) obj).getClass();
                throw new IllegalArgumentException("Sets cannot contain other collections ");
            case 19:
                ExerciseRealm exerciseRealm = (ExerciseRealm) obj;
                exerciseRealm.getClass();
                RealmInstant lastChangedOnServer2 = exerciseRealm.get_lastChangedOnServer();
                // Kind 19 yields 1 when the exercise has a server change time and 0 when it has
                // none; the int is boxed to Integer.
                return (lastChangedOnServer2 != null ? InstantDates.toDate(lastChangedOnServer2) : null) == null ? 0 : 1;
            case 20:
                ExerciseRealm exerciseRealm2 = (ExerciseRealm) obj;
                exerciseRealm2.getClass();
                // Kinds 20 and 21 return the size of the exercise's tags or of its set groups.
                return Integer.valueOf(exerciseRealm2.getTags().size());
            case 21:
                ExerciseRealm exerciseRealm3 = (ExerciseRealm) obj;
                exerciseRealm3.getClass();
                return Integer.valueOf(exerciseRealm3.getSetGroups().size());
            case 22:
                LocalStore measurementQuery = (LocalStore) obj;
                measurementQuery.getClass();
                // Kind 22 reads the preferences of the first user; the getClass call after find()
                // makes a missing user throw.
                Object user = measurementQuery.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", new Object[0]).first().find();
                user.getClass();
                UserPreferences preferencesObject = ((UserRealm) user).getPreferencesObject();
                // Selects visible set groups that have an exercise and are linked from a Workout
                // with logType TEMPLATE and with isHidden, inProgress and isGlobal all false; each
                // of their cell sets is checked.
                Iterator it = ((Iterable<SetGroupRealm>) (Iterable) measurementQuery.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "isHidden == $0 AND exercise != nil AND @links.Workout.setGroups.logType == $1 AND @links.Workout.setGroups.isHidden == $2 AND @links.Workout.setGroups.inProgress == $3 AND @links.Workout.setGroups.isGlobal == $4", false, "TEMPLATE", false, false, false).results()).iterator();
                while (it.hasNext()) {
                    SetGroupRealm setGroupRealm = (SetGroupRealm) it.next();
                    Iterator it2 = ((Iterable<CellSetRealm>) setGroupRealm.getCellSets()).iterator();
                    while (it2.hasNext()) {
                        CellSetRealm cellSetRealm = (CellSetRealm) it2.next();
                        RestTimerSetKind tagStyle = cellSetRealm.getTagStyle();
                        ExerciseRealm exercise = setGroupRealm.getExercise();
                        exercise.getClass();
                        // effectiveRestTimer resolves the preferred timer from the set's tag style
                        // and the exercise id, and a result of 0 or below counts as no timer.
                        Object resolve = preferencesObject.effectiveRestTimer(tagStyle, exercise::getId);
                        int intValue = ((Number) resolve).intValue();
                        if (intValue <= 0) {
                            resolve = null;
                        }
                        Integer num = (Integer) resolve;
                        Float f = cellSetRealm.getRestTimer();
                        // The stored float is truncated before comparing, so a stored 90.5 against
                        // a resolved 90 counts as equal and is not rewritten, and a stored null
                        // against a resolved 0 is equal too.
                        if (!Objects2.equal(num, f != null ? Integer.valueOf((int) f.floatValue()) : null)) {
                            // On a mismatch the stored timer is cleared or set to the resolved
                            // value, and the owning workout's last-changed stamp is updated.
                            if (num == null) {
                                cellSetRealm.setRestTimer(null);
                                WorkoutRealm workout = setGroupRealm.getWorkout();
                                workout.getClass();
                                workout.updateLastChanged();
                            } else {
                                cellSetRealm.setRestTimer((float) num.intValue());
                                WorkoutRealm workout2 = setGroupRealm.getWorkout();
                                workout2.getClass();
                                workout2.updateLastChanged();
                            }
                        }
                    }
                }
                ProxyRegistry.register(Workout.class, EventKind.UPDATE_TEMPLATE, "");
                return obj2;
            case 23:
                LocalStore measurementQuery2 = (LocalStore) obj;
                measurementQuery2.getClass();
                // Kind 23 clears lastChangedOnServer on every user, widget and measurement, and on
                // the non-global exercises, workouts, folders and tags.
                Iterator it3 = ((Iterable<UserRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", new Object[0]).results()).iterator();
                while (it3.hasNext()) {
                    ((UserRealm) it3.next()).setLastChangedOnServer(null);
                }
                Iterator it4 = ((Iterable<ExerciseRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "isGlobal == $0", false).results()).iterator();
                while (it4.hasNext()) {
                    ((ExerciseRealm) it4.next()).set_lastChangedOnServer(null);
                }
                Iterator it5 = ((Iterable<WorkoutRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "isGlobal == $0", false).results()).iterator();
                while (it5.hasNext()) {
                    ((WorkoutRealm) it5.next()).setLastChangedOnServer(null);
                }
                Iterator it6 = ((Iterable<WidgetRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(WidgetRealm.class), "TRUEPREDICATE", new Object[0]).results()).iterator();
                while (it6.hasNext()) {
                    ((WidgetRealm) it6.next()).setLastChangedOnServer(null);
                }
                Iterator it7 = ((Iterable<FolderRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(FolderRealm.class), "isGlobal == $0", false).results()).iterator();
                while (it7.hasNext()) {
                    ((FolderRealm) it7.next()).set_lastChangedOnServer(null);
                }
                Iterator it8 = ((Iterable<TagRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(TagRealm.class), "isGlobal == $0", false).results()).iterator();
                while (it8.hasNext()) {
                    ((TagRealm) it8.next()).setLastChangedOnServer(null);
                }
                Iterator it9 = ((Iterable<MeasurementRealm>) (Iterable) measurementQuery2.query(Reflection.getOrCreateKotlinClass(MeasurementRealm.class), "TRUEPREDICATE", new Object[0]).results()).iterator();
                while (it9.hasNext()) {
                    ((MeasurementRealm) it9.next()).setLastChangedOnServer(null);
                }
                // Logged once, after all seven queries have been walked.
                Timber.Forest.i("Marked all data as unsynced", new Object[0]);
                return obj2;
            case 24:
                LocalStore measurementQuery3 = (LocalStore) obj;
                measurementQuery3.getClass();
                // Kind 24 walks the purchases of the first user, and purchases without an end time
                // are skipped.
                Iterator it10 = ((Iterable<UserPurchaseRealm>) ((UserRealm) CollectionUtils.firstOrNull(measurementQuery3.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", new Object[0]).results())).getPurchases()).iterator();
                while (it10.hasNext()) {
                    UserPurchaseRealm userPurchaseRealm = (UserPurchaseRealm) it10.next();
                    RealmInstant endTime3 = userPurchaseRealm.getEndTime();
                    if (endTime3 != null) {
                        endTime = InstantDates.toDate(endTime3);
                    } else {
                        endTime = null;
                    }
                    if (endTime == null) {
                        continue;
                    }
                    RealmInstant endTime4 = userPurchaseRealm.getEndTime();
                    if (endTime4 != null) {
                        endTime2 = InstantDates.toDate(endTime4);
                    } else {
                        endTime2 = null;
                    }
                    // notExpired ends up true only when the end time lies after the current time.
                    boolean notExpired;
                    if (endTime2 == null) {
                        notExpired = true;
                    } else {
                        RealmInstant endTime5 = userPurchaseRealm.getEndTime();
                        Date endTime6 = endTime5 != null ? InstantDates.toDate(endTime5) : null;
                        notExpired = endTime6 != null ? endTime6.after(new Date()) : false;
                    }
                    // A purchase that is still running, or that is not auto-renewing, is left as
                    // it is.
                    if (!notExpired && userPurchaseRealm.getAutoRenewing()) {
                        // expired auto-renewing purchase: extend by two hours and stop renewing
                        userPurchaseRealm.setEndTime(InstantDates.toInstant(new Date(System.currentTimeMillis() + 7200000L)));
                        userPurchaseRealm.setAutoRenewing(false);
                    }
                }
                return obj2;
            case 25:
                // Kind 25 stores a fixed build number on the first user.
                LocalStore measurementQuery4 = (LocalStore) obj;
                measurementQuery4.getClass();
                ((UserRealm) CollectionUtils.firstOrNull(measurementQuery4.query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE", new Object[0]).results())).setLastLaunchedBuild(603031);
                return obj2;
            case 26:
                LocalStore measurementQuery5 = (LocalStore) obj;
                measurementQuery5.getClass();
                // Kind 26 finds workouts still in progress with logType WORKOUT, logs how many
                // there are, and deletes each one through deleteWorkout.
                QueryResults query4 = measurementQuery5.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "inProgress == $0 AND logType == $1", true, "WORKOUT").results();
                Timber.Forest.i("About to delete %d logs in progress", query4.size());
                // Deletion runs over a set copied from the results, not over the results
                // themselves.
                for (WorkoutRealm workoutRealm : (Set<WorkoutRealm>) (Set) CollectionUtils.toSet(query4)) {
                    workoutRealm.deleteWorkout();
                }
                return obj2;
            case 27:
                SessionInfo sessionInfo = (SessionInfo) obj;
                // Kind 27 returns what ParcelWriter2.write gives for the session's data field; a
                // null session throws.
                sessionInfo.getClass();
                ResultKey resultKey = Registry.key;
                return ParcelWriter2.write(sessionInfo.data);
            case 28:
                Boolean bool = (Boolean) obj;
                // Kind 28 unboxes only to reject null, then returns the same Boolean.
                bool.booleanValue();
                int i3 = RestTimerMechanicsActivity.DEFAULT_MODE;
                return bool;
            // Kind 29 and any unknown kind throw IllegalStateError after the null check.
            default:
                ((ModelEntry) obj).getClass();
                throw new IllegalStateError(0);
        }
    }
}
