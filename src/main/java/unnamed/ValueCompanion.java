/*
 * Returns the single shared ValueSerializer instance on each call.
 */
package unnamed;

public final class ValueCompanion {
    public final Serializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
