/*
 * Singleton value encoder; class loading calls EncodedField.named with clientMetrics, and encode
 * throws whatever CollectionUtils2.failure builds from the object.
 */
package unnamed;

public final class ClientMetricsEncoder implements ValueEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        EncodedField.named("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw CollectionUtils2.failure(obj);
    }
}
