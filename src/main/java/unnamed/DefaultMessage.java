/*
 * A message type with one shared default instance, which is registered with ControllerContext when
 * the class initializes; dynamicMethod maps an integer code to the object returned for that code.
 */
package unnamed;

public final class DefaultMessage extends ControllerContext {
    private static final DefaultMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;

    static {
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        ControllerContext.registerDefaultInstance(DefaultMessage.class, defaultMessage);
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override    // unnamed.ControllerContext
    public final Object dynamicMethod(int i10) {
        // Codes are shifted down by one: 1 yields byte 1, 3 a ProtoLayout over the default
        // instance, 4 a fresh instance, 5 a BaseStateWrapper around the default and 6 the default
        // itself; 2 and every other code throw.
        int i11 = i10 - 1;
        if (i11 == 0) {
            return (byte) 1;
        }
        if (i11 != 2) {
            if (i11 == 3) {
                return new DefaultMessage();
            }
            if (i11 != 4) {
                if (i11 == 5) {
                    return DEFAULT_INSTANCE;
                }
                throw null;
            }
            return new BaseStateWrapper(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"", "", FieldVerifiers.DEFAULT};
        DefaultMessage defaultMessage = DEFAULT_INSTANCE;
        return new ProtoLayout(defaultMessage, "", objArr);
    }
}
