package unnamed;

/**
 * A repository lookup that found its object.
 */
public final class Found<T> {
    public final T value;

    public Found(T value) {
        this.value = value;
    }
}
