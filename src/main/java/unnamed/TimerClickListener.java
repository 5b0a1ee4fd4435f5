package unnamed;

import android.view.View;

/**
 * Click on the timer row of TimerSectionHolder: kind 0 when the set's timer can start, kind 1 while
 * it runs. The popup's listener member for either isn't shown by any caller, so both close the popup.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final TimerSectionHolder holder;
    public final byte kind;

    public TimerClickListener(TimerSectionHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.dismiss();
    }
}
