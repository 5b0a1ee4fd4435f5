package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class TimerAnimator extends DefaultItemAnimator {
    public boolean wasAnimated;

    public static final EasingInterpolator INTERPOLATOR;

    public TimerAnimator() {
        setRemoveDuration(75);
        setAddDuration(75);
    }

    @Override
    public final void runPendingAnimations() {
        // Uses 75 instead of 200 when an add or remove was queued since the last run. The flag is then cleared, so
        // the next batch starts fresh.
        long duration = this.wasAnimated ? 75L : 200L;
        setMoveDuration(duration);
        this.wasAnimated = false;
        super.runPendingAnimations();
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.getClass();
        this.wasAnimated = true;
        return super.animateRemove(holder);
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        holder.getClass();
        boolean result = super.animateMove(holder, fromX, fromY, toX, toY);
        View view = holder.itemView;
        // Set after super.animateMove has run, so the view's animator uses the shared INTERPOLATOR.
        view.animate().setInterpolator(TimerAnimator.INTERPOLATOR);
        return result;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.getClass();
        this.wasAnimated = true;
        return super.animateAdd(holder);
    }

    static {
        // Shared by every instance and created once, when the class loads.
        INTERPOLATOR = new EasingInterpolator(((byte)4));
    }
}
