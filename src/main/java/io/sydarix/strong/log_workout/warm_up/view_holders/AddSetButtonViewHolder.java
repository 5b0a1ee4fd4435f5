/*
 * Holds the add-set button row; bind attaches a click listener that passes the holder's adapter
 * position to the callback given at construction.
 */
package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class AddSetButtonViewHolder extends RecyclerView.ViewHolder {
    private Callback callback;

    Button addSetButton;

    public AddSetButtonViewHolder(View view, Callback callback) {
        super(view);

        this.callback = callback;

        addSetButton = (Button) view.findViewById(R.id.button_add_set);
    }

    public void bind() {
        addSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so it reflects moves made
                // since binding.
                callback.onAddSetClicked(getAdapterPosition());
            }
        });
    }

    public interface Callback {
        void onAddSetClicked(int position);
    }
}
