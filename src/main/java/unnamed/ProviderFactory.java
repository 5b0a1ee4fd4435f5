/*
 * get returns the stored value cast to the type its kind byte selects; kind 0 instead treats the
 * value as a Class and builds a new Registrar from it on each call.
 */
package unnamed;

public final class ProviderFactory implements FunctionWrapper {
    public final Object value;
    public final byte kind;

    public ProviderFactory(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        final byte kind = this.kind;
        final Object value = this.value;
        // Kinds outside 0 to 3 fall into the kind 4 cast.
        switch (kind) {
            default:
            case 4:
                return (ListenerWrapper) value;
            case 3:
                return (Registrar) value;
            case 2:
                return (ComponentSet) value;
            case 1:
                return (ComponentEntry) value;
            case 0:
                // value holds the class to instantiate through its no-arg constructor
                try {
                    return (Registrar) ((Class) value).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (final Exception cause) {
                    // Any reflection or constructor failure is rethrown unchecked, with the
                    // original as its cause.
                    throw new IllegalStateException(cause);
                }
        }
    }
}
