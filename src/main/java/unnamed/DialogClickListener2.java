/*
 * Routes one dialog click to an action picked by the kind byte fixed at construction, treating
 * target as the object that action needs. Each case casts target to its own type, so pairing a
 * kind with the wrong target fails with ClassCastException only when the click arrives. Several
 * cases read an item from a view holder and call its callback. The others act on an activity,
 * fragment, preferences object or int array.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.util.Arrays;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   /**
    * Selects the branch in onClick; 0 to 11 have their own cases and every other value falls to
    * the unit-picker branch.
    */
   public final byte kind;
   /**
    * Must match the cast of the chosen kind, for example SharedPreferences for kind 5 or an int
    * array of length two or more for kind 10.
    */
   public final Object target;

   public DialogClickListener2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onClick(DialogInterface dialog, int which) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            NameInputDialog inputFragment = (NameInputDialog)target;
            NameInputListener inputListener = inputFragment.listener;
            // The listener is optional; with none set this click has no effect.
            if (inputListener != null) {
               inputListener.onCancelled();
            }
            break;
         case 1:
            ActionItem actionItem = ((ActionItemViewHolder)target).item;
            // An unbound holder item ends the click with an exception; kinds 7, 8 and 11 check
            // their item the same way.
            if (actionItem == null) {
               Objects2.throwUninitialized("item");
               throw null;
            }

            actionItem.onClick.invoke(actionItem);
            break;
         case 2:
            ConfirmItem confirmItem = (ConfirmItem)target;
            confirmItem.onConfirm.invoke(confirmItem);
            break;
         case 3:
            LogWorkoutActivity logWorkoutActivity = (LogWorkoutActivity)target;
            logWorkoutActivity.getViewModel().cancelWorkout();
            break;
         case 4:
            LogWorkoutViewModel viewModel = ((LogWorkoutFragment)target).getViewModel();
            WorkoutTimerStore store = viewModel.store;
            Workout workout = viewModel.workout;
            if (workout == null) {
               Objects2.throwUninitialized("workout");
               throw null;
            }

            String workoutId = workout.id;
            Object[] queryArgs = new Object[]{workoutId};
            LocalStore realm = store.realmStore;
            // look up the stored workout by id and delete it if present
            WorkoutRealm storedWorkout = (WorkoutRealm)realm.query(KotlinReflection.factory.kotlinClass(WorkoutRealm.class), "id == $0", Arrays.copyOf(queryArgs, 1)).first().find();
            // The write and the false event on the bus both happen only when a row with this
            // workout's id exists; otherwise the click does nothing.
            if (storedWorkout != null) {
               realm.write(new StoreAction(storedWorkout, store, (byte)5));
               WorkoutTimerStore.eventBus.emit(Boolean.FALSE);
            }
            break;
         case 5:
            SharedPreferences.Editor editor = ((SharedPreferences)target).edit();
            editor.putBoolean("dont_ask_timers", true);
            // apply updates the in-memory preferences at once and saves them in the background, so
            // nothing is waited on here.
            editor.apply();
            break;
         case 6:
            MainActivity mainActivity = (MainActivity)target;
            dialog.dismiss();
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/255-share-links")));
            break;
         case 7:
            InputCell searchItem = ((SearchItemViewHolder)target).item;
            if (searchItem == null) {
               Objects2.throwUninitialized("item");
               throw null;
            }

            searchItem.onRemove.invoke(searchItem);
            break;
         case 8:
            CellSetData setData = ((SetViewHolder2)target).item;
            if (setData == null) {
               Objects2.throwUninitialized("item");
               throw null;
            }

            setData.delete.invoke(setData);
            break;
         case 9:
            // Kind 9 needs the view model's repository to be a UserRealmRepository and writes a
            // RealmTaskFunction of kind 22 through its store.
            SettingsActivity settingsActivity = (SettingsActivity)target;
            ((UserRealmRepository) settingsActivity.viewModel20.userRepository).store.write(new RealmTaskFunction((byte)22));
            break;
         case 10:
            int[] selection = (int[])target;
            // Button constants such as BUTTON_POSITIVE are negative, so only list item clicks
            // replace slot 1; tapping the third item stores 2.
            if (which >= 0) {
               selection[1] = which;
            }
            break;
         case 11:
            NumberInputCell inputCell = ((ItemEditorViewHolder)target).item;
            if (inputCell == null) {
               Objects2.throwUninitialized("item");
               throw null;
            }

            inputCell.onDelete.invoke(inputCell);
            break;
         default:
            UnitPickerDialogFragment pickerFragment = (UnitPickerDialogFragment)target;
            // Reports the fragment's checkedUnit field, not the which argument of this click.
            int checkedUnit = pickerFragment.checkedUnit;
            UnitPickerListener pickerListener = pickerFragment.listener;
            if (pickerListener != null) {
               pickerListener.onUnitPicked(checkedUnit);
            }
      }

   }
}
