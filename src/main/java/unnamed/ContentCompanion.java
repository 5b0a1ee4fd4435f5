/*
 * Returns the single shared ContentSerializer instance on each call.
 */
package unnamed;

public final class ContentCompanion {
    public final Serializer serializer() {
        return ContentSerializer.INSTANCE;
    }
}
