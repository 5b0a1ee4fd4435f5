package unnamed;

import android.view.View;
import android.widget.TextView;


/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class WorkoutInfoBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final TextView date;
    public final TextView notes;
    public final TextView duration;
    public final TextView name;

    public WorkoutInfoBinding(View root, TextView date, TextView notes, TextView duration, TextView name) {
        this.root = root;
        this.date = date;
        this.notes = notes;
        this.duration = duration;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
