/*
 * Holds a default instance that is created and registered with ControllerContext when the class
 * loads, and answers dispatch codes with that instance, objects built over it, a new instance or a
 * constant byte.
 */
package unnamed;

public final class GeneratedMessageProto extends ControllerContext {
    private static final GeneratedMessageProto DEFAULT_INSTANCE;
    private int value;
    private int bitField;

    @Override
    public final Object dispatch(final int method) {
        // Codes are shifted down by one, so method 6 hits case 5. Method 2 and any code outside 1
        // to 6 reach default, where throw null raises a NullPointerException.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 5: {
                return GeneratedMessageProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new BaseStateWrapper(GeneratedMessageProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new GeneratedMessageProto();
            }
            case 2: {
                return new ProtoLayout(GeneratedMessageProto.DEFAULT_INSTANCE, "", new Object[] { "", "", SchemaEntries.DEFAULT });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    static {
        ControllerContext.registerDefault(GeneratedMessageProto.class, DEFAULT_INSTANCE = new GeneratedMessageProto());
    }
}
