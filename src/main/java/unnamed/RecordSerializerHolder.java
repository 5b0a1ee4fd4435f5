package unnamed;

public final class RecordSerializerHolder {
    /**
     * Returns the shared RecordSerializer.INSTANCE on every call.
     */
    public final CodecDescriptor serializer() {
        return RecordSerializer.INSTANCE;
    }
}
