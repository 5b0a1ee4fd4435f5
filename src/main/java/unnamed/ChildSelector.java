/*
 * Selector whose type byte fixes what data holds: type 0 keeps an ArrayList of keys and resolves a
 * listed key to a star projection of its type parameter, while other types keep a Map and return
 * the mapped projection. Type 1 also reads emptiness from its map and never approximates captured
 * types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ChildSelector extends SelectorBase {
    public final byte type;
    public final Object data;

    public ChildSelector(Object data, byte type) {
        super();
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean approximateCapturedTypes() {
        switch (this.type) {
            case 1:
                return false;
            default:
                return super.approximateCapturedTypes();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.type) {
            case 1:
                return ((Map) this.data).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final ProjectionRef resolve(TypeKey key) {
        key.getClass();
        switch (this.type) {
            case 0:
                if (!((ArrayList) this.data).contains(key)) {
                    return null;
                }
                ClassifierRef classifier = key.getClassifier();
                classifier.getClass();
                // The key's classifier must be a type parameter, otherwise this cast throws
                // ClassCastException.
                return Projections.starOf((TypeParameterRef) classifier);
            default:
                // A key missing from the map resolves to null.
                return (ProjectionRef) ((Map) this.data).get(key);
        }
    }
}
