package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The log screen's title row: typing renames the workout through the bound NoteCell, a tap on the
 * time opens the workout-time dialog (onTimeClick). focusRequested puts the cursor in the title
 * once the row is attached.
 */
public final class NoteViewHolder extends BindingViewHolder {
    public final NoteRowBinding binding;
    public final Function0 onTimeClick;
    public boolean focusRequested;

    public NoteViewHolder(NoteRowBinding binding, Function0 onTimeClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onTimeClick = onTimeClick;
        View.OnClickListener timeClick = view -> onTimeClick.invoke();
        binding.timeText.setOnClickListener(timeClick);
        binding.icon.setOnClickListener(timeClick);
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the user's typing is passed on; text set by a bind arrives unfocused.
                NoteCell cell = boundCell();
                if (cell != null && binding.textInput.isFocused()) {
                    cell.updateTitle.invoke(s.toString());
                }
            }
        });
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (focusRequested) {
                    focusRequested = false;
                    binding.textInput.requestFocus();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    private NoteCell boundCell() {
        RecyclerView.Adapter adapter = getBindingAdapter();
        int position = getBindingAdapterPosition();
        if (!(adapter instanceof LogWorkoutAdapter) || position == RecyclerView.NO_POSITION) {
            return null;
        }
        Object cell = ((LogWorkoutAdapter) adapter).cells.get(position);
        return cell instanceof NoteCell ? (NoteCell) cell : null;
    }
}
