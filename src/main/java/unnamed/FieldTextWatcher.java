package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

/**
 * A set field's text on the log screen (kind 1: the main text, 0: the exponent text): a change
 * made while the field has the focus goes to the set's updateCellValue with that text's cell type.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final TextFieldView field;
    public final SetViewHolder2 holder;
    public final byte kind;

    public FieldTextWatcher(TextFieldView field, SetViewHolder2 holder, byte kind) {
        this.field = field;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        ValueFormatter2 cellType = kind == 0 ? field.getExponentCellType() : field.getCellType();
        // Text set by a bind arrives while the field is unfocused and is not sent back.
        if (cellType == null || !field.hasFocus()) {
            return;
        }
        CellSetData item = holder.item;
        item.updateCellValue.invoke(item, cellType, String.valueOf(text));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
