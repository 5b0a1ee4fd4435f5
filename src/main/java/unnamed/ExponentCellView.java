/*
 * Cell view showing a base cell type name, an exponent cell type name and an optional marker, with
 * click and long-click handlers installed only while enabled. The constructor stores the types,
 * fills the base label, picks a background, fills the exponent label and then applies the optional
 * and enabled flags. bindCell, setExponentCellType and onReset each change one type and refresh
 * the matching label, and the exponent label shows "-" whenever no exponent type is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.sydarix.strong.R;
import java.util.Objects;

public final class ExponentCellView extends ExponentLayout {
    public final String placeholder;
    public ValueFormatter2 baseCellType;
    public ExponentCallback callback;
    public ValueFormatter2 exponentCellType;

    public ExponentCellView(Context context, ValueFormatter2 cellType, boolean optional,
                            ValueFormatter2 secondaryCellType, boolean enabled, ExponentCallback callback) {
        super(context);
        // A null cell type or callback fails here, before any view is touched.
        Objects.requireNonNull(cellType);
        Objects.requireNonNull(callback);

        this.placeholder = "-";
        this.baseCellType = cellType;
        this.exponentCellType = secondaryCellType;
        this.callback = callback;

        // updateBaseCell reads baseCellType, so the assignments above must come first.
        updateBaseCell();
        viewBinding.cellContainer.setBackground(getContext()
                .getDrawable(useAlternateBackground ? R.drawable.cell_background_alternate : R.drawable.cell_background_default));

        updateExponentCell();
        setOptional(optional);
        getBinding().exponentLabel.setVisibility(View.VISIBLE);
        setEnabled(enabled);
    }

    public final ExponentCallback getCallback() {
        return callback;
    }

    @Override
    public ValueFormatter2 getExponentCellType() {
        return exponentCellType;
    }

    @Override
    public final void onReset() {
        exponentCellType = null;
        updateExponentCell();
    }

    @Override
    public final void bindCell(ValueFormatter2 cell, boolean optional) {
        baseCellType = cell;
        // The optional flag is set before the refresh so the marker's visibility reads the new
        // value.
        setOptional(optional);
        updateBaseCell();
    }

    public final void updateExponentCell() {
        getBinding().exponentLabel.setText(exponentCellType != null ? exponentCellType.name : placeholder);
    }

    public final void updateBaseCell() {
        TextView textView = getBinding().baseLabel;
        // A null base type throws an uninitialized-property error instead of showing an empty
        // label.
        if (baseCellType == null) {
            Objects2.throwUninitializedProperty("baseCellType");
            throw null;
        }
        textView.setText(baseCellType.name);
        getBinding().optionalLabel.setText(getContext().getString(R.string.cells__optional));
        // 0 is VISIBLE and 4 is INVISIBLE, so a hidden marker still takes its space and the layout
        // does not shift.
        getBinding().optionalLabel.setVisibility(getOptional() ? 0 : 4);
    }

    public final void setCallback(ExponentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Each enable installs fresh dispatchers bound to this view, one on the cell and one
            // on the exponent label for long clicks.
            setOnClickListener(new ClickDispatcher(this, (byte) 8));
            setOnLongClickListener(new LongClickDispatcher(this, (byte) 0));
            getBinding().exponentLabel.setOnLongClickListener(new LongClickDispatcher(this, (byte) 1));
        } else {
            // Disabling also clears any drag listener that was set on the view.
            setOnDragListener(null);
            setOnClickListener(null);
            setOnLongClickListener(null);
            getBinding().exponentLabel.setOnLongClickListener(null);
        }
    }

    @Override
    public void setExponentCellType(ValueFormatter2 cellType) {
        exponentCellType = cellType;
        updateExponentCell();
    }
}
