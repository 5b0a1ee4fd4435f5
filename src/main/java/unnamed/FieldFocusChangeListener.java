package unnamed;

import android.view.View;

import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;

/** A set field of the log screen taking the focus becomes the log keyboard's current field. */
public final class FieldFocusChangeListener implements View.OnFocusChangeListener {
    public final TextFieldView field;
    public final SetViewHolder2 holder;

    public FieldFocusChangeListener(TextFieldView field, SetViewHolder2 holder) {
        this.field = field;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.getKeyboard().setCurrentTextFieldAndShow(field);
        }
    }
}
