package unnamed;

/** A listener registered with an EventSource (UiActionDispatcher 14). */
public interface LocalListener {
}
