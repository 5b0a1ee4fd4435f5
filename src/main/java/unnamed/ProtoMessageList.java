/*
 * Lite protobuf message with one repeated field, number 1, holding ProtoBuf.VersionRequirement
 * messages, plus the raw bytes of every field it does not know. The parsing constructor reads tags
 * until the input ends, collects field-1 messages, and copies everything else into unknownFields.
 * It then freezes the list, even when parsing fails. getSerializedSize and isInitialized cache
 * their results in the memoized fields. writeTo emits the items and then the unknown bytes, so a
 * parsed message serializes back to the same fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class ProtoMessageList extends GeneratedMessageLite {

    public static final tv3 PARSER = new tv3((byte)29);
    public static final ProtoMessageList DEFAULT_INSTANCE;
    public List items;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, and 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet. Once set, the cached value is returned from
     * then on.
     */
    public int memoizedSerializedSize;
    public final ByteString unknownFields;

    public ProtoMessageList(j46 builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.s;
    }

    public ProtoMessageList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            // Starts from the shared empty list, so a message without field-1 entries allocates no
            // list.
            this.items = Collections.EMPTY_LIST;
            // Becomes 1 once a mutable ArrayList has replaced the empty list. The first field-1
            // entry allocates the list and later ones only append to it.
            int listMutable2 = 0;
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            // Skipped fields are re-encoded into this stream, which writes into
            // unknownFieldsOutput.
            CodedOutputStream codedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            // Any other tag is skipped and its bytes are copied to codedOutput.
                            // skipField returns false for an end-group tag, which also stops
                            // parsing.
                            if (tag != 10) {
                                if (!input.skipField(tag, codedOutput)) {
                                    done = true;
                                }
                            } else {
                                if (listMutable2 != 1) {
                                    this.items = new ArrayList();
                                    listMutable2 = 1;
                                }
                                // Example: input holding two field-1 entries allocates the list on
                                // the first and appends both, leaving two items.
                                this.items.add(input.readMessage(ProtoBuf.VersionRequirement.PARSER, extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e3) {
                        InvalidProtocolBufferException e4 = e3;
                        // The partly built message is attached to the exception before rethrowing,
                        // so a caller can see what was read.
                        e4.setUnfinishedMessage(this);
                        throw e4;
                    } catch (IOException e) {
                        // Any other I/O failure is wrapped in the protobuf exception type with the
                        // same message.
                        InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
                        e2.setUnfinishedMessage(this);
                        throw e2;
                    }
                }
            } finally {
                // This runs even when parsing throws, so a partial message also ends up with a
                // read-only list and its unknown fields.
                if (listMutable2 == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // Flushing must come before toByteString, or bytes still buffered in
                    // codedOutput would be lost. A flush failure is ignored, and the inner finally
                    // still assigns the final field.
                    codedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable leaves unchanged through here, including the protobuf exceptions
            // thrown above.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // GeneratedMessageLite
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // There are no required fields to check, so the first call stores 1 and returns true. Only
        // a stored 0 makes it return false.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override // GeneratedMessageLite
    public final int getSerializedSize() {
        // The cache is never reset, so changing items after the first call would leave the size
        // stale.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            // Each item costs its tag, its length prefix and its body. The unknown bytes are then
            // added raw.
            i += CodedOutputStream.computeMessageSize(1, (MessageLite) this.items.get(i2));
        }
        int size = this.unknownFields.size() + i;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // GeneratedMessageLite
    public final GeneratedMessageLite.Builder newBuilderForType() {
        j46 builder = new j46((byte)2);
        builder.v = Collections.EMPTY_LIST;
        return builder;
    }

    @Override // GeneratedMessageLite
    public final GeneratedMessageLite.Builder toBuilder() {
        j46 builder = new j46((byte)2);
        builder.v = Collections.EMPTY_LIST;
        builder.n(this);
        return builder;
    }

    @Override // GeneratedMessageLite
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The total size is computed and cached before writing. The return value is not used here.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite) this.items.get(i));
        }
        // Unknown fields are always written after every item, even if they came earlier in the
        // parsed input.
        output.writeRawBytes(this.unknownFields);
    }

    @Override // GeneratedMessageLite
    public final ProtoMessageList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The shared default instance has empty unknown fields and an immutable empty list.
        ProtoMessageList defaultInstance = new ProtoMessageList();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items = Collections.emptyList();
    }

    /**
     * Leaves items unset; the static initializer assigns it for the default instance.
     */
    public ProtoMessageList() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
