/*
 * Serves three callback roles from one target, one payload and an index, and each role casts them
 * differently. call schedules an upload with index + 1. invoke passes the index and both holders
 * to a ScreenRouter. onMenuItemClick handles a routine popup menu: copy creates a routine from the
 * payload id, rename opens a name dialog, and delete opens a confirmation dialog. The constructor
 * used decides which roles can run without a ClassCastException.
 */
package unnamed;

import io.sydarix.strong.R;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.os.BundleKt;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class MenuClickHandler implements Callable, ValueAction, PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final Object payload;
    public final int index;

    public MenuClickHandler(int i, ItemHolder itemHolder, ItemHolder itemHolder2) {
        this.index = i;
        this.target = itemHolder;
        this.payload = itemHolder2;
    }

    @Override
    public Object call() {
        ((SearchItemBinding) ((UploadHolder) this.target).holder).scheduleUpload((TransportContext) this.payload, this.index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        ItemHolder itemHolder = (ItemHolder) this.target;
        ItemHolder itemHolder2 = (ItemHolder) this.payload;
        ScreenRouter screenRouter = (ScreenRouter) obj;
        // A null router fails fast here with a NullPointerException.
        screenRouter.getClass();
        screenRouter.route(this.index, itemHolder, itemHolder2);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ItemListAdapter itemListAdapter = (ItemListAdapter) this.target;
        ArrayList arrayList = itemListAdapter.getItems();
        WorkoutRepository workoutRepository = itemListAdapter.getCallbacks();
        // For menu clicks, payload must be the routine id String and target an ItemListAdapter.
        String str = (String) this.payload;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.copy) {
            workoutRepository.createRoutine(str);
        } else {
            int i = this.index;
            ExerciseHeaderRow exerciseHeaderRow = null;
            if (itemId == R.id.rename) {
                // Rename acts only when the row at index is an ExerciseHeaderRow; any other row is
                // ignored. An index past the list makes ArrayList.get throw.
                Object obj = arrayList.get(i);
                if (obj instanceof ExerciseHeaderRow) {
                    exerciseHeaderRow = (ExerciseHeaderRow) obj;
                }
                ExerciseHeaderRow exerciseHeaderRow2 = exerciseHeaderRow;
                if (exerciseHeaderRow2 != null) {
                    String title = exerciseHeaderRow2.name;
                    str.getClass();
                    TemplateListFragment routinesFragment = (TemplateListFragment) workoutRepository.primary;
                    routinesFragment.showNameDialog(title, new RoutineActionCallback(routinesFragment, str, (byte) 1));
                }
            } else if (itemId == R.id.delete) {
                Object obj2 = arrayList.get(i);
                if (obj2 instanceof ExerciseHeaderRow) {
                    exerciseHeaderRow = (ExerciseHeaderRow) obj2;
                }
                ExerciseHeaderRow exerciseHeaderRow3 = exerciseHeaderRow;
                if (exerciseHeaderRow3 != null) {
                    // A row with a count of 0 opens the dialog with isEmpty true; any positive
                    // count gives false.
                    boolean hasVolume = exerciseHeaderRow3.count > 0L;
                    str.getClass();
                    TemplateListFragment routinesFragment = (TemplateListFragment) workoutRepository.primary;
                    RoutineActionCallback callback = new RoutineActionCallback(routinesFragment, str, (byte) 0);
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    Pair[] args = new Pair[1];
                    Boolean isEmpty = !hasVolume;
                    args[0] = new Pair("isEmpty", isEmpty);
                    dialog.setArguments(BundleKt.bundleOf(args));
                    dialog.callback = callback;
                    // The callback is set directly on the fragment, not through its arguments. The
                    // dialog is shown on the child fragment manager under the tag
                    // deleteRoutineClicked.
                    dialog.show(routinesFragment.getChildFragmentManager(), "deleteRoutineClicked");
                }
            }
        }
        // Every menu item counts as handled, including ids that match none of the branches.
        return true;
    }

    public MenuClickHandler(int i, Object obj, Object obj2) {
        this.target = obj;
        this.payload = obj2;
        this.index = i;
    }
}
