package unnamed;

import android.view.View;

/**
 * Long presses on an ExponentCellView of the edit-cell-types row: kind 0 on the cell, kind 1 on
 * its exponent label.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final ExponentCellView cell;
    public final byte kind;

    public LongClickDispatcher(ExponentCellView cell, byte kind) {
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // Nothing in the code shows what a long press on a placed cell does, so it is left unhandled.
        return false;
    }
}
