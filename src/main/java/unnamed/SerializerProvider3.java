package unnamed;

public final class SerializerProvider3 {
    /**
     * Always returns the same shared ProvidedSerializer instance.
     */
    public final hy3 serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
