package unnamed;

/**
 * A view holder's posted tick: kind 11 redraws a RelativeTimeViewHolder's elapsed time (which posts the next tick).
 */
public final class HolderRunnable implements Runnable {
    public final RelativeTimeViewHolder holder;
    public final byte kind;

    public HolderRunnable(RelativeTimeViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            holder.updateRelativeTime();
        }
    }
}
