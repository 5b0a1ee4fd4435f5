/*
 * Combines Map and Observable, adding snapshot, which returns an Object.
 */
package unnamed;

import java.util.Map;

public interface ObservableMap extends Map, Observable {
    public abstract Object snapshot();
}
