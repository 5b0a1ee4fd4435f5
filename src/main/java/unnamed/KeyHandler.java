package unnamed;

/** Maps one value to another, or to null to drop it. */
public interface KeyHandler {
    Object apply(Object value);
}
