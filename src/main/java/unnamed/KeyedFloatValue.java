/*
 * Keyed value exposing a float, whose key defaults to RealmObjectFactory.KEY.
 */
package unnamed;

public interface KeyedFloatValue extends KeyedValue {
    float getFloatValue();

    @Override
    default ElementKey getKey() {
        return RealmObjectFactory.KEY;
    }
}
