/*
 * On a long press, starts dragging a cell type in EditCellTypesActivity unless the drop-area
 * container is already full. Fullness is the container's child count measured against its
 * maxDropAreas, and a full container is shaken instead of starting a drag. Otherwise the stored
 * view gives haptic feedback and a drag begins. Its local state is a CellTypeSpec wrapping
 * dragListener, which drop targets can read.
 */
package unnamed;

import android.content.ClipData;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.LinearLayout;

import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.CellTypeDropAreasContainerView;
import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.EditCellTypesActivity;

import androidx.core.view.ViewCompat;

public final class CellTypeLongClickListener implements View.OnLongClickListener {
    public final EditCellTypesActivity activity;
    public final View view;
    public final ValueFormatter2 dragListener;

    public CellTypeLongClickListener(EditCellTypesActivity editCellTypesActivity, View view, ValueFormatter2 valueFormatter2) {
        this.activity = editCellTypesActivity;
        this.view = view;
        this.dragListener = valueFormatter2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        EditCellTypesActivity editCellTypesActivity = this.activity;
        FragmentPlansBinding fragmentPlansBinding = editCellTypesActivity.binding;
        // A null binding goes to Objects2.throwUninitialized with the name "binding" and is never
        // dereferenced.
        if (fragmentPlansBinding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        CellTypeDropAreasContainerView container = (CellTypeDropAreasContainerView) fragmentPlansBinding.dropAreasContainer;
        // all drop areas are taken
        if (((LinearLayout) container.binding.root).getChildCount() >= container.maxDropAreas) {
            FragmentPlansBinding fragmentPlansBinding2 = editCellTypesActivity.binding;
            if (fragmentPlansBinding2 == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            AppUtils2.shakeView((LinearLayout) ((CellTypeDropAreasContainerView) fragmentPlansBinding2.dropAreasContainer).binding.root);
            // Returning true consumes the long press even though no drag started.
            return true;
        }
        ClipData clipData = ClipData.newPlainText("Ok?", "");
        View view = this.view;
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // The shadow is drawn from v, the view that was long-pressed, while the drag itself is
        // started on the stored view.
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
        CellTypeSpec payload = new CellTypeSpec(this.dragListener, true, null);
        // The result tells whether the drag started, and Android uses it to decide whether the
        // long press was consumed.
        return ViewCompat.startDragAndDrop(view, clipData, shadowBuilder, payload, 0);
    }
}
