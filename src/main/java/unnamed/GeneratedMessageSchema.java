/*
 * Implements MessageSchema for messages through their unknown-field set alone: hashing, equality
 * and serialized size all come from unknownFields. Merging goes to MergeHelper. newInstance starts
 * from the stored default instance, and the size is cached in the field set.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchema {
    public final MiscHelpers messageInfoFactory;
    public final MessageLite defaultInstance;

    public GeneratedMessageSchema(MiscHelpers messageInfoFactory, MessageLite defaultInstance) {
        Serializer2 serializer = SchemaTable.DEFAULT;
        this.messageInfoFactory = messageInfoFactory;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.messageInfoFactory.getClass();
        GeneratedMessage gm = (GeneratedMessage) message;
        UnknownFieldSet fields = gm.unknownFields;
        // Clearing the flag freezes the unknown-field set; a set that is already frozen is left as
        // it is.
        if (fields.mutable) {
            fields.mutable = false;
        }
        Serializer2 serializer = SchemaTable.DEFAULT;
        throw CollectionUtils2.unsupportedOperation(message);
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        MergeHelper.merge(message, other);
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw CollectionUtils2.unsupportedOperation(message);
    }

    @Override
    public final int computeHashCode(GeneratedMessage message) {
        // Uses only unknownFields, like equalsTo, so messages that compare equal also hash alike.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void parseFrom(Object message, byte[] buffer, int offset, int limit, PresentationTime context) {
        GeneratedMessage gm = (GeneratedMessage) message;
        // Messages start out sharing UnknownFieldSet.EMPTY; swapping in a fresh set first keeps
        // parsed data out of that shared instance.
        if (gm.unknownFields == UnknownFieldSet.EMPTY) {
            gm.unknownFields = UnknownFieldSet.newInstance();
        }
        throw CollectionUtils2.unsupportedOperation(message);
    }

    @Override
    public final GeneratedMessage newInstance() {
        MessageLite proto = this.defaultInstance;
        if (proto instanceof GeneratedMessage) {
            // A GeneratedMessage default instance yields its immutable copy directly.
            return ((GeneratedMessage) proto).getImmutableCopy();
        }
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) ((GeneratedMessage) proto).dynamicMethod(5, null);
        boolean initialized = builder.instance.isInitialized();
        GeneratedMessage result = builder.instance;
        if (!initialized) {
            return result;
        }
        result.getClass();
        MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(result.getClass());
        schema.makeImmutable(result);
        result.markImmutable();
        return builder.instance;
    }

    @Override
    public final int getSerializedSize(MessageLite message) {
        UnknownFieldSet fields = ((GeneratedMessage) message).unknownFields;
        int size = fields.memoizedSize;
        // -1 marks a size not yet computed; any other value is returned as is, so the cache goes
        // stale if fields change without resetting it.
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < fields.count; i++) {
            int tag = fields.tags[i];
            // A tag's low three bits hold the wire type, so shifting them off leaves the field
            // number; tag 26 gives field 3.
            int fieldNumber = tag >>> 3;
            FieldValue fv = (FieldValue) fields.values[i];
            int tagBytes = ByteSizes.sizeOfVarint(8);
            int wireTypeBytes = ByteSizes.sizeOfVarint(16);
            int fieldBytes = ByteSizes.sizeOfVarint(fieldNumber);
            int fieldSize = wireTypeBytes + fieldBytes;
            int lengthSize = ByteSizes.sizeOfVarint(24);
            int contentSize = fv.getSerializedSize();
            total += tagBytes + tagBytes + fieldSize + SizeMath.combine(contentSize, contentSize, lengthSize);
        }
        // Caching the total lets later calls skip the loop; a set with no entries stores and
        // returns 0.
        fields.memoizedSize = total;
        return total;
    }

    @Override
    public final boolean equalsTo(GeneratedMessage message, GeneratedMessage other) {
        // Only the unknown-field sets are compared; nothing else in the messages takes part.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeTo(Object message, PresentationTime context) {
        throw CollectionUtils2.unsupportedOperation(message);
    }
}
