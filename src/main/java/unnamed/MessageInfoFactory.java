package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Only type 0 serves schemas; any other type reports nothing as supported.
 */
public final class MessageInfoFactory implements ProtoSchemaFactory {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
    public final byte type;

    public MessageInfoFactory(byte type) {
        this.type = type;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.type) {
            case 0:
                MessageInfo messageInfo = null;
                // Only GeneratedMessageLite subclasses are handled; their default instance
                // supplies the message info.
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        messageInfo = (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).d(3);
                    } catch (Exception e) {
                        RuntimeErrors.raise("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    ArgumentErrors.raise("Unsupported message type: ".concat(cls.getName()));
                }
                return messageInfo;
            default:
                // Reached only for non-zero types, which isSupported already rejects.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.type) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
