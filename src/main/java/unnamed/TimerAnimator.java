package unnamed;

import android.view.View;

public final class TimerAnimator extends dj1 {
    public boolean wasAnimated;

    public static final EasingInterpolator INTERPOLATOR;

    public TimerAnimator() {
        TimerAnimator.this.d = 75;
        TimerAnimator.this.c = 75;
    }

    @Override
    public final void g() {
        // Uses 75 instead of 200 when h or j ran since the last g. The flag is then cleared, so
        // the next batch starts fresh.
        long duration = this.wasAnimated ? 75L : 200L;
        super.e = duration;
        this.wasAnimated = false;
        super.g();
    }

    @Override
    public final void h(ch6 holder) {
        holder.getClass();
        this.wasAnimated = true;
        super.h(holder);
    }

    @Override
    public final boolean i(ch6 holder, int fromX, int fromY, int toX, int toY) {
        holder.getClass();
        boolean result = super.i(holder, fromX, fromY, toX, toY);
        View view = holder.s;
        // Set after super.i has run, so the view's animator uses the shared INTERPOLATOR.
        view.animate().setInterpolator(TimerAnimator.INTERPOLATOR);
        return result;
    }

    @Override
    public final void j(ch6 holder) {
        holder.getClass();
        this.wasAnimated = true;
        super.j(holder);
    }

    static {
        // Shared by every instance and created once, when the class loads.
        INTERPOLATOR = new EasingInterpolator(((byte)4));
    }
}
