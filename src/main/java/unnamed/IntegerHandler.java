package unnamed;

/** Handles an Integer and returns its result (UiActionDispatcher 28). */
public interface IntegerHandler {
    Object handle(Integer value);
}
