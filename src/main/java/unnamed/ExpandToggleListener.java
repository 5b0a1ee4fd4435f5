/*
 * Click handler that sets the owner fragment's instructions text to unlimited lines or five lines,
 * then asks the owner to update its expand button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ExpandToggleListener implements View.OnClickListener {

    public final boolean expanded;
    public final SearchFragment owner;

    public ExpandToggleListener(SearchFragment owner, boolean expanded) {
        this.owner = owner;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment owner = this.owner;
        WorkoutDetailBinding workoutDetailBinding = owner.binding;
        if (workoutDetailBinding != null) {
            TextView textView = workoutDetailBinding.instructionsText;
            boolean expanded = this.expanded;
            // When expanded is true the line limit is lifted entirely; when false the text
            // collapses back to five lines.
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : 5);
            // The button gets the inverse flag, e.g. after expanding it is told false.
            owner.updateExpandButton(!expanded);
            return;
        }
        // A null binding means the view is not available, and throwUninitialized is called with
        // the field name.
        Objects2.throwUninitialized("binding");
        throw null;
    }
}
