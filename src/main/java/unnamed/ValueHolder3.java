package unnamed;

/**
 * A property that can be read and written, and that exposes its backing StateCallback.
 */
public interface ValueHolder3 extends ReadableProperty, MutableProperty {
    StateCallback getStorage();
    void set(Object obj);
}
