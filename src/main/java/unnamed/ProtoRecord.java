/*
 * Defines a record with a count and two nested message fields. Its one default instance is created
 * and registered with ControllerContext when the class loads, and dynamicMethod serves the base
 * class's numbered requests from it.
 */
package unnamed;

public final class ProtoRecord extends ControllerContext {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private NestedMessage details;
    private NestedMessage source;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        ControllerContext.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object[] objects;
        // Request numbers are shifted down by one: 1 gives byte 1, 3 a ProtoLayout over the
        // default instance, 4 a new instance, 5 a BaseStateWrapper around the default and 6 the
        // default itself; 2 and any other number throw.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                throw null;
            }
            case 2: {
                objects = new Object[]{"", "", "", "", FieldVerifiers.DEFAULT};
                return new ProtoLayout(ProtoRecord.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 4: {
                return new BaseStateWrapper(ProtoRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoRecord.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
