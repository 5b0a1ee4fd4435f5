/*
 * Recycler row holder that shows how long an item has been running or ran, and reschedules itself
 * once per second while the item has no finish time.
 */
package unnamed;

import java.util.Date;

public final class RelativeTimeViewHolder extends BaseViewHolder {
    public final TimerRowBinding binding;
    public ProgressCell item;
    public final HolderRunnable tickRunnable;


    public RelativeTimeViewHolder(final TimerRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.tickRunnable = new HolderRunnable(this, (byte) 11);
    }


    // Shows the elapsed time and, while the item is unfinished, schedules the next update at the next full second.
    public final void updateRelativeTime() {
        final ProgressCell current = this.item;
        // item must be bound before this runs; if it is still null, an uninitialized-property
        // error is thrown.
        if (current == null) {
            Objects2.throwUninitializedProperty("item");
            throw null;
        }
        final Date finishedAt = current.finishedAt;
        // An unfinished item is measured up to now, and a finished one up to its finish time.
        final long endTime = finishedAt != null ? finishedAt.getTime() : System.currentTimeMillis();
        final ProgressCell started = this.item;
        if (started == null) {
            Objects2.throwUninitializedProperty("item");
            throw null;
        }
        final long elapsed = endTime - started.startedAt.getTime();
        final String formatted = DurationFormat.formatSeconds(elapsed / 1000L);

        this.binding.elapsedLabel.setText(formatted);
        final ProgressCell latest = this.item;
        if (latest == null) {
            Objects2.throwUninitializedProperty("item");
            throw null;
        }
        if (latest.finishedAt == null) {
            // The delay lands on the next whole second of elapsed time: at 12345 ms elapsed the
            // delay is 655 ms, so the runnable fires at 13000 ms elapsed.
            this.itemView.postDelayed(this.tickRunnable, 1000L - elapsed % 1000L);
        }
    }

}
