package unnamed;

/** A row of the workout log that can be swiped away (SwipeDeleteCallback): it removes its set. */
public interface SwipeViewHolder {
    void onRemoveRequested();
}
