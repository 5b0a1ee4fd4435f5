/*
 * Returns CompanionSerializer.INSTANCE on every call; nothing is created here.
 */
package unnamed;

public final class CompanionSerializerHolder {
    public final Serializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
