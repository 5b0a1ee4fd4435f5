/*
 * Holds an edit form's root RelativeLayout, its name, description and details inputs, and its
 * cancel and save buttons, exactly as the caller passes them in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class FragmentEditFieldsBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;
    public final TextInputEditText nameET;
    public final TextInputEditText descriptionET;
    public final TextInputEditText detailsET;
    public final Button cancel;
    public final Button save;

    public FragmentEditFieldsBinding(RelativeLayout root, TextInputEditText nameET, TextInputEditText descriptionET, TextInputEditText detailsET, Button cancel, Button save) {
        this.root = root;
        this.nameET = nameET;
        this.descriptionET = descriptionET;
        this.detailsET = detailsET;
        this.cancel = cancel;
        this.save = save;
    }

    @Override
    public View getRoot() {
        // The cast only widens, so the root is returned as given.
        return (View) root;
    }
}
