package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The errors of iterators: an exhausted iterator, and an element found in a collection whose
 * element type has no implementation in the app (the cast of the element fails).
 */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static ClassCastException nextElementError(Iterator iterator) {
        Object element = iterator.next();
        return new ClassCastException(element == null ? "null" : element.getClass().getName());
    }

    public static ClassCastException unexpectedElement(Iterator iterator) {
        return nextElementError(iterator);
    }
}
