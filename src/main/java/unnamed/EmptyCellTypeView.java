package unnamed;

import android.content.Context;

/**
 * The single drop area the edit-cell-types row shows while it has no cells; a drop on it becomes
 * the first cell.
 */
public final class EmptyCellTypeView extends ExponentLayout {

    public EmptyCellTypeView(Context context) {
        super(context);
    }

    @Override
    public ValueFormatter2 getExponentCellType() {
        return null;
    }

    @Override
    public void setExponentCellType(ValueFormatter2 cellType) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void bindCell(ValueFormatter2 cell, boolean optional) {
    }
}
