/*
 * View holder for the work-set row: a header and an editable input whose typed changes reach the
 * callback as text. bind sets the header, text and hint, and raises skipTextWatcher so that the
 * change made by bind itself is not reported. Clicks on the input are also passed to the callback.
 */
package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

public class WorkSetViewHolder extends RecyclerView.ViewHolder {
    private final Callback callback;

    TextView workSetHeader;
    TextFieldView workSetInput;
    /**
     * Set true by bind just before setText; the watcher clears it on the next change and drops
     * that one event.
     */
    private boolean skipTextWatcher;

    public WorkSetViewHolder(View view, Callback callback) {
        super(view);

        workSetHeader = view.findViewById(R.id.work_set_header);
        workSetInput = view.findViewById(R.id.work_set_input);

        this.callback = callback;

        // The watcher is attached once, in the constructor, so repeated binds do not add more
        // watchers.
        workSetInput.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (skipTextWatcher) {
                    skipTextWatcher = false;
                    return;
                }

                callback.onWorkSetChanged(sequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty
            }
        });
    }

    public interface Callback {
        void onWorkSetClicked(TextFieldView valueView);

        void onWorkSetChanged(String newText);
    }

    public void bind(String header, String text) {
        workSetHeader.setText(header);

        skipTextWatcher = true;
        workSetInput.setText(text);
        workSetInput.setHint(text);

        workSetInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onWorkSetClicked(workSetInput);
            }
        });
    }
}
