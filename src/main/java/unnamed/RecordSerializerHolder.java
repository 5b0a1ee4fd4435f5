package unnamed;

public final class RecordSerializerHolder {
    /**
     * Returns the shared RecordSerializer.instance on every call.
     */
    public final CodecDescriptor serializer() {
        return RecordSerializer.instance;
    }
}
