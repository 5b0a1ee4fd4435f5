package unnamed;

/** Who dispatched a piece of work. */
public interface WorkOwner {
}
