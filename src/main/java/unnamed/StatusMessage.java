/*
 * A message type whose default instance is created and registered with ControllerContext when the
 * class loads. dispatch works on selector minus one: 0 gives byte 1, 2 a ProtoLayout built from
 * the default instance, 3 a new instance, 4 a BaseStateWrapper of the default, and 5 the default
 * itself. Any other selector, including 2, ends in throw null, which raises NullPointerException.
 */
package unnamed;

public final class StatusMessage extends ControllerContext {
    private static final StatusMessage DEFAULT_INSTANCE;
    private int statusCode;
    private int stateValue;
    private String label = "";

    static {
        StatusMessage message = new StatusMessage();
        DEFAULT_INSTANCE = message;
        ControllerContext.registerDefaultInstance(StatusMessage.class, message);
    }

    @Override
    public Object dispatch(int selector) {
        int idx = selector - 1;
        if (idx == 0) {
            return (byte) 1;
        }
        if (idx == 2) {
            return new ProtoLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, ""});
        }
        if (idx != 3) {
            if (idx != 4) {
                if (idx != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new BaseStateWrapper(DEFAULT_INSTANCE);
        }
        return new StatusMessage();
    }
}
