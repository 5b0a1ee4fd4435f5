/*
 * Supplies message info for protobuf-lite generated message classes through the shared INSTANCE,
 * whose type is 0. Any other type supports nothing and throws if asked for info. Callers can check
 * isSupported first, since messageInfoFor rejects other classes with IllegalArgumentException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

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
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        // The library builds the info through members it keeps package-private; the
                        // generated class's public getDefaultInstance gives the instance it is built from.
                        Object defaultInstance = cls.getMethod("getDefaultInstance").invoke(null);
                        // The info is a lambda returning that one default instance.
                        messageInfo = () -> defaultInstance;
                    } catch (Exception e) {
                        // A missing method or a failing call is wrapped in a RuntimeException
                        // naming the class.
                        throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
                }
                return messageInfo;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.type) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                // Matches messageInfoFor: a non-zero type accepts no class.
                return false;
        }
    }
}
