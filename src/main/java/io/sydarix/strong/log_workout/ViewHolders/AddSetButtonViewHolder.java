/*
 * Holds the row with an add-set button. Each bind attaches a click listener that hands the bound
 * SetGroupItem to the Callback. It also tints the superset bar for the given superset index
 * through the inherited setSuperSetColor, which reaches the bar via getSupersetBar.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.view.View;
import android.widget.Button;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.data.SetGroupItem;

public class AddSetButtonViewHolder extends SupersetViewHolder {
    Button addSetButton;
    View supersetBar;
    private final Callback callback;

    public AddSetButtonViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;

        addSetButton = itemView.findViewById(R.id.button_add_set);
        supersetBar = itemView.findViewById(R.id.superset_bar);
    }

    public void bind(final SetGroupItem setGroupItem, int supersetIndex) {
        // A new listener is attached on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        addSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAddSetClicked(setGroupItem);
            }
        });
        
        setSuperSetColor(supersetIndex);
    }
    
    @Override
    public View getSupersetBar() {
        return supersetBar;
    }

    public interface Callback {
        void onAddSetClicked(SetGroupItem setGroupItem);
    }
}
