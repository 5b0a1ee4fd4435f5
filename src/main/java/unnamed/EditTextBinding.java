package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A layout with one text field (editText), as SoftInputRequester shows the keyboard for. Nothing
 * in the code builds one.
 */
public final class EditTextBinding implements ViewBinding {
    public final View root;
    public final View editText;

    public EditTextBinding(View root, View editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
