/*
 * Swipeable view holder for one warm-up set row, showing a fixed "W" label and two value texts.
 * bind fills the texts and sends clicks on the first value to the callback, together with the
 * row's adapter position. updateTexts later refreshes both values without setting a new listener
 * and calls keepSelection on the first field.
 */
package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.ViewHolders.StrongSwipeableItemViewHolder;

public class WarmUpSetViewHolder extends StrongSwipeableItemViewHolder {
    private final Callback callback;

    protected RelativeLayout container;
    TextView setNumberValue;
    TextFieldView firstInputValue;
    TextView secondInputValue;

    public WarmUpSetViewHolder(View view, Callback callback) {
        super(view);

        container = view.findViewById(R.id.swipeable_container);
        setNumberValue = (TextView) view.findViewById(R.id.set_number_value);
        firstInputValue = view.findViewById(R.id.first_input_value);
        secondInputValue = (TextView) view.findViewById(R.id.second_input_value);
        this.callback = callback;
    }

    @Override
    public View getSwipeableContainerView() {
        return container;
    }

    public interface Callback {
        void onFirstColumnClicked(TextFieldView valueView, int position);
    }

    public void bind(String firstBottomText, String secondBottomText) {
        setNumberValue.setText("W");
        firstInputValue.setText(firstBottomText);
        secondInputValue.setText(secondBottomText);

        firstInputValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read when the click happens, so it stays correct after
                // the row moves.
                callback.onFirstColumnClicked(firstInputValue, getAdapterPosition());
            }
        });
    }

    public void updateTexts(String firstBottomText, String secondBottomText) {
        firstInputValue.setText(firstBottomText);
        secondInputValue.setText(secondBottomText);
        // Runs after the new text is set, so it acts on the updated field.
        firstInputValue.keepSelection();
    }
}
