package unnamed;

/** A property that can be read and written on a receiver (kotlin's KMutableProperty1), e.g. a Realm class's primary key. */
public interface MutableSource {
    Object get(Object receiver);

    void set(Object receiver, Object value);
}
