/*
 * Adapts a ValueProperty to ValueGetter: both property accessors return the same wrapped object,
 * and invoke reads that property's value from the given source.
 */
package unnamed;

public final class ValueGetterAdapter extends SourceBase implements ValueGetter {
    public final ValueProperty property;

    public ValueGetterAdapter(ValueProperty property) {
        super();
        this.property = property;
    }

    @Override
    public final ScopedProvider getProperty() {
        return this.property;
    }

    @Override
    public final StateSource getPropertyRef() {
        return this.property;
    }

    @Override
    public final Object invoke(Object source) {
        return this.property.get(source);
    }
}
