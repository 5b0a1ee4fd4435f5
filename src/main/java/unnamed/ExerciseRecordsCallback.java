/*
 * Takes values from a flow for the exercise records detail screen and handles them by kind. Kind 0
 * takes an exercise and sets the toolbar title from it. Any other kind takes a list of records and
 * loads it into the adapter.
 */
package unnamed;

import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ExerciseRecordsCallback implements FlowCollector2 {
   public final byte kind;
   public final ExerciseRecordsDetailActivity activity;

   public ExerciseRecordsCallback(ExerciseRecordsDetailActivity exerciseRecordsDetailActivity, byte b) {
      this.kind = b;
      this.activity = exerciseRecordsDetailActivity;
   }

   @Override
   public final Object accept(Object obj, Continuation continuation) {
      switch(this.kind) {
         case 0:
            Exercise e = (Exercise)obj;
            ToolbarHost toolbarHost = activity.getToolbarHost();
            if (toolbarHost != null) {
               // A null exercise gives an empty title, and when there is no toolbar host nothing
               // is set.
               toolbarHost.setTitle(e != null ? e.getLocalizedName() : "");
            }

            return Unit.INSTANCE;
         default:
            List records = (List)obj;
            int index = ExerciseRecordsDetailActivity.INITIAL_INDEX;
            ArrayList current = ((RecordsAdapter) activity.adapter.getValue()).records;
            // The adapter's own list is cleared and refilled in place, so the adapter keeps the
            // same list object before it is told its data changed.
            current.clear();
            current.addAll(records);
            ((RecordsAdapter) activity.adapter.getValue()).notifyDataChanged();
            return Unit.INSTANCE;
      }
   }
}
