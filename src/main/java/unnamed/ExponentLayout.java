package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A drop area of the edit-cell-types row: the main cell (optional label over the cell type's name)
 * with the exponent cell at its top end. Subclasses say what the cell holds.
 */
public abstract class ExponentLayout extends FrameLayout {

    /** The views of the cell. dropArea is the main cell and popupCaret the exponent cell. */
    public static final class Binding {
        public final LinearLayout root;
        public final LinearLayout cellContainer;
        public final LinearLayout mainCell;
        public final LinearLayout dropArea;
        public final TextView optionalLabel;
        public final TextView baseLabel;
        public final FrameLayout exponentCell;
        public final FrameLayout popupCaret;
        public final TextView exponentLabel;

        Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            cellContainer = root;
            mainCell = new LinearLayout(context);
            mainCell.setOrientation(LinearLayout.VERTICAL);
            mainCell.setGravity(Gravity.CENTER);
            dropArea = mainCell;
            optionalLabel = new TextView(context);
            optionalLabel.setVisibility(View.INVISIBLE);
            baseLabel = new TextView(context);
            mainCell.addView(optionalLabel);
            mainCell.addView(baseLabel);
            exponentCell = new FrameLayout(context);
            popupCaret = exponentCell;
            exponentLabel = new TextView(context);
            exponentLabel.setVisibility(View.GONE);
            exponentCell.addView(exponentLabel);
            root.addView(mainCell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            root.addView(exponentCell, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public final Binding binding;
    public final Binding viewBinding;
    public boolean useAlternateBackground;
    public boolean optional;
    public ExponentCallback optionalChangeListener;

    public ExponentLayout(Context context) {
        super(context);
        binding = new Binding(context);
        viewBinding = binding;
        addView(binding.root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public final Binding getBinding() {
        return binding;
    }

    public final boolean getOptional() {
        return optional;
    }

    public final void setOptional(boolean optional) {
        this.optional = optional;
    }

    public abstract ValueFormatter2 getExponentCellType();

    public abstract void setExponentCellType(ValueFormatter2 cellType);

    /** Clears what the cell took from a drop. */
    public abstract void onReset();

    /** Shows cell as the cell's type; optional marks it as not required. */
    public abstract void bindCell(ValueFormatter2 cell, boolean optional);
}
