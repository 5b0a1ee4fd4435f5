// Stand-in for R8-renamed internals of com.google.android.material Chip (not served under this name): only the
// shape its callers use (Chip's private empty bounds and its two internal checked-change listeners).
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipInternals {
    private ChipInternals() {
    }

    public static Rect emptyBounds() {
        throw new UnsupportedOperationException("material internal");
    }

    public static CheckedStateListener stateListener(Chip chip) {
        throw new UnsupportedOperationException("material internal");
    }

    public static CompoundButton.OnCheckedChangeListener checkedChangeListener(Chip chip) {
        throw new UnsupportedOperationException("material internal");
    }
}
