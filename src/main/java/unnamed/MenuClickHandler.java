package unnamed;

import io.sydarix.strong.R;

import android.view.MenuItem;

import java.util.ArrayList;

/**
 * One handler for three callback kinds; target and payload are cast per entry point, so callers
 * must pass the matching types.
 */
public final class MenuClickHandler implements Callback, ValueAction, ResultSupplier {
    public final Object target;
    public final Object payload;
    public final int index;

    public MenuClickHandler(int i, ItemHolder itemHolder, ItemHolder itemHolder2) {
        this.index = i;
        this.target = itemHolder;
        this.payload = itemHolder2;
    }

    /**
     * Schedules with index plus one, e.g. index 2 passes 3, with false as the flag.
     */
    @Override
    public Object call() {
        ((TypedHolder2) ((FragmentTimerBinding) this.target).holder).scheduleUpload((UploadRequest) this.payload, this.index + 1, false);
        return null;
    }

    /**
     * getClass throws at once if the router is null, before routing.
     */
    @Override
    public void invoke(Object obj) {
        ItemHolder itemHolder = (ItemHolder) this.target;
        ItemHolder itemHolder2 = (ItemHolder) this.payload;
        ScreenRouter screenRouter = (ScreenRouter) obj;
        screenRouter.getClass();
        screenRouter.route(this.index, itemHolder, itemHolder2);
    }

    /**
     * Returns true for every item id, so the click is always reported handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ItemListAdapter itemListAdapter = (ItemListAdapter) this.target;
        ArrayList arrayList = itemListAdapter.items;
        WorkoutRepository workoutRepository = itemListAdapter.callbacks;
        String str = (String) this.payload;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.copy) {
            workoutRepository.createRoutine(str);
        } else {
            int i = this.index;
            ExerciseHeaderRow exerciseHeaderRow = null;
            if (itemId == R.id.rename) {
                // index must lie within items or get throws; a row that is not a header row makes
                // rename a no-op.
                Object obj = arrayList.get(i);
                if (obj instanceof ExerciseHeaderRow) {
                    exerciseHeaderRow = (ExerciseHeaderRow) obj;
                }
                ExerciseHeaderRow exerciseHeaderRow2 = exerciseHeaderRow;
                if (exerciseHeaderRow2 != null) {
                    String title = exerciseHeaderRow2.title;
                    // Throws if the payload string is null, before any dialog is shown.
                    str.getClass();
                    RoutinesFragment routinesFragment = (RoutinesFragment) workoutRepository.host;
                    routinesFragment.showRenameDialog(title, new RoutineActionCallback(routinesFragment, str, (byte) 1));
                }
            } else if (itemId == R.id.delete) {
                // Same header-row check as rename; other rows are ignored.
                Object obj2 = arrayList.get(i);
                if (obj2 instanceof ExerciseHeaderRow) {
                    exerciseHeaderRow = (ExerciseHeaderRow) obj2;
                }
                ExerciseHeaderRow exerciseHeaderRow3 = exerciseHeaderRow;
                if (exerciseHeaderRow3 != null) {
                    // Zero volume gives isEmpty true, any positive volume false.
                    boolean hasVolume = exerciseHeaderRow3.volume > 0L;
                    str.getClass();
                    RoutinesFragment routinesFragment = (RoutinesFragment) workoutRepository.host;
                    RoutineActionCallback callback = new RoutineActionCallback(routinesFragment, str, (byte) 0);
                    ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
                    NamedValue[] args = new NamedValue[1];
                    Boolean isEmpty = !hasVolume;
                    args[0] = new NamedValue("isEmpty", isEmpty);
                    dialog.applyArguments(BundleBuilder.fromPairs(args));
                    dialog.confirmCallback = callback;
                    dialog.showDialog(routinesFragment.getDialogManager(), "deleteRoutineClicked");
                }
            }
        }
        return true;
    }

    public MenuClickHandler(int i, Object obj, Object obj2) {
        this.target = obj;
        this.payload = obj2;
        this.index = i;
    }
}
