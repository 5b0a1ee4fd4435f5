/*
 * Handles clicks on a workout's menu items from an activity. Starting the workout launches a task
 * on the activity's lifecycle, editing opens LogWorkoutActivity, deleting shows a confirmation
 * dialog, and saving as a routine asks for a name when the presenter is online. The dialogs report
 * back through a WorkoutDialogListener that receives this handler and the workout. Handled items
 * return true and unknown ids return false.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

public final class WorkoutMenuHandler {
    public final BaseActivity activity;
    public final TemplateActions presenter;
    public final RealmLookup errorReporter;

    public WorkoutMenuHandler(BaseActivity activity, TemplateActions presenter, RealmLookup errorReporter) {
        // throw null raises a NullPointerException, so a missing presenter or error reporter fails
        // at construction; activity is not checked.
        if (presenter == null) {
            throw null;
        }
        if (errorReporter == null) {
            throw null;
        }
        this.activity = activity;
        this.presenter = presenter;
        this.errorReporter = errorReporter;
    }

    public final boolean onMenuItemClick(MenuItem item, final Workout workout) {
        if (item == null) {
            throw null;
        }
        if (workout == null) {
            throw null;
        }
        int id = item.getItemId();
        final BaseActivity baseActivity = this.activity;
        if (id == R.id.menu_item_start_workout) {
            // Starting runs asynchronously as a WorkoutMenuTask launched with the activity as
            // lifecycle owner, and the click is reported as handled at once.
            CoroutineLauncher.launch((androidx.lifecycle.LifecycleOwner) baseActivity, null, null, new WorkoutMenuTask(this, workout, null, (byte) 24), 3);
            return true;
        }
        if (id == R.id.menu_item_edit_workout) {
            String routineId = workout.id;
            // getClass() acts as a null check on the id, which reaches LogWorkoutActivity under
            // the extra key_routine_id.
            routineId.getClass();
            Intent intent = new Intent(baseActivity, LogWorkoutActivity.class);
            intent.putExtra("key_routine_id", routineId);
            baseActivity.startActivity(intent);
            return true;
        }
        if (id == R.id.menu_item_delete_workout) {
            String string = baseActivity.getString(R.string.all__delete_workout);
            string.getClass();
            String string2;
            Visibility visibility = workout.access;
            // The message follows the workout's visibility: ordinal 0 uses the plain delete
            // message and ordinal 1 the shared-workout one. Any other ordinal calls
            // Unreachable.fail and, if that returns, leaves the click unhandled.
            int iOrdinal = visibility.ordinal();
            if (iOrdinal == 0) {
                string2 = baseActivity.getString(R.string.all__delete_workout_message);
            } else if (iOrdinal == 1) {
                string2 = baseActivity.getString(R.string.all__delete_shared_workout_message);
            } else {
                Unreachable.fail();
                return false;
            }
            string2.getClass();
            String string3 = baseActivity.getString(R.string.all__delete);
            string3.getClass();
            String string4 = baseActivity.getString(R.string.all__cancel);
            string4.getClass();
            ConfirmDialogFragment2 confirmDialogFragment2NewInstance = ConfirmDialogFragment2.newInstance(string, string2, string3, string4);
            // The dialog's listener receives the dialog, this handler and the workout, so the
            // dialog's result is acted on there; delete_workout_dialog is its fragment manager
            // tag.
            confirmDialogFragment2NewInstance.listener = new WorkoutDialogListener(confirmDialogFragment2NewInstance, this, workout, (byte) 24);
            confirmDialogFragment2NewInstance.show(baseActivity.getSupportFragmentManager(), "delete_workout_dialog");
            return true;
        }
        if (id == R.id.menu_item_save_as_routine) {
            // Offline, an SAAS_CREATE_ROUTINE error goes to the activity and the click still
            // counts as handled.
            if (!this.presenter.isOnline()) {
                baseActivity.onError(new DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE));
                return true;
            }
            String name = workout.getName();
            // The name dialog is prefilled with the workout's current name, and its listener gets
            // this handler and the workout.
            NameInputDialog nameInputDialogZ = StreamUtils.createNameDialog(baseActivity, name, true);
            nameInputDialogZ.listener = new WorkoutDialogListener(nameInputDialogZ, this, workout, (byte) 25);
            nameInputDialogZ.show(baseActivity.getSupportFragmentManager(), "save_as_routine_dialog");
            return true;
        }
        // Any other item id is left unhandled.
        return false;
    }
}
