package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The log screen's rest-timer row of a set. The timer's keys (start, pause, skip, reset, +/-) and
 * typing go to the bound TimerCell; while the timer runs the progress is redrawn every second
 * (timerUpdater). forceReset makes the next bind overwrite the typed value.
 */
public final class TimerViewHolder extends BindingViewHolder {
    public final TimerCellBinding binding;
    public final StrongKeyboard keyboard;
    public final boolean isEditable;
    public final Function0 onTimerStart;
    public final Function2 focusSearch;
    public TimerCell item;
    public boolean forceReset;
    public final Runnable timerUpdater;

    public TimerViewHolder(TimerCellBinding binding, StrongKeyboard keyboard, boolean isEditable, Function0 onTimerStart, Function2 focusSearch) {
        super(binding.getRoot());
        this.binding = binding;
        this.keyboard = keyboard;
        this.isEditable = isEditable;
        this.onTimerStart = onTimerStart;
        this.focusSearch = focusSearch;
        this.timerUpdater = () -> {
            updateRelativeTime();
            scheduleTick();
        };
        TextFieldView field = binding.timerView.getTextFieldView();
        field.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (item != null && field.hasFocus()) {
                    item.updateValue.invoke(item, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard reads the bound timer's state (start, pause, skip keys) through this.
        field.setTimerInfoProvider(() -> new TimerInfo(item.timerValue / 1000f, item.startDate != null ? InstantDates.toInstant(item.startDate) : null,
                item.endDate != null ? InstantDates.toInstant(item.endDate) : null, item.pauseDate != null ? InstantDates.toInstant(item.pauseDate) : null));
        field.setStrongKeyboardEventListener(action -> {
            onKey(action);
            return Unit.INSTANCE;
        });
    }

    private void onKey(InputAction action) {
        if (item == null) {
            return;
        }
        switch (action) {
            case NEXT:
                focusSearch.invoke(130, getBindingAdapterPosition() + 1);
                break;
            case START:
            case RESUME:
                item.start.invoke(item);
                onTimerStart.invoke();
                break;
            case PAUSE:
                item.pause.invoke(item);
                break;
            case SKIP:
                item.skip.invoke(item);
                break;
            case RESET:
                forceReset = true;
                item.reset.invoke(item);
                break;
            case INCREMENT:
                item.increment.invoke(item, RestTimerMode.REST_TIMER);
                break;
            case DECREMENT:
                item.decrement.invoke(item, RestTimerMode.REST_TIMER);
                break;
        }
    }

    /** Redraws the progress of a started timer: what is left of it against its whole length. */
    public final void updateRelativeTime() {
        TimerCell cell = item;
        if (cell == null || cell.startDate == null || cell.endDate == null) {
            return;
        }
        long start = cell.startDate.getTime();
        long end = cell.endDate.getTime();
        long now = cell.pauseDate != null ? cell.pauseDate.getTime() : System.currentTimeMillis();
        binding.timerView.updateProgress(Math.max(0L, end - now), end - start);
    }

    /** Queues the next redraw while the timer runs. */
    public final void scheduleTick() {
        if (item != null && item.isRunning()) {
            itemView.postDelayed(timerUpdater, 1000L);
        }
    }
}
