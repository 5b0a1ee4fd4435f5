package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus changes of the log screen's note inputs (kind 2: SearchItemViewHolder's, 3:
 * ItemEditorViewHolder's): a focused note opens the system keyboard, a note losing focus closes it.
 */
public final class FocusChangeCallback implements View.OnFocusChangeListener {
    public final BindingViewHolder holder;
    public final byte kind;

    public FocusChangeCallback(BindingViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            inputMethodManager.showSoftInput(view, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
