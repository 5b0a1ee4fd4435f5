package unnamed;

/** Handed one value and returns nothing. */
public interface StateListener {
    void invoke(Object value);
}
