/*
 * Protobuf-lite message holding a timer config record and an integer mode, with a shared default
 * instance registered at class load. dynamicMethod dispatches on an integer to serve builders, the
 * parser, schema info and the memoized initialization flag. The setters record presence bits in
 * bitField0: 1 for mode, 2 for the timer config.
 */
package unnamed;

public final class TimerConfigMessage extends ProtoLiteMessage {
    private static final TimerConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private MessageRecord timerConfig_;
    private byte memoizedIsInitialized = 2;
    private int mode_ = 1;

    static {
        TimerConfigMessage timerConfigMessage = new TimerConfigMessage();
        DEFAULT_INSTANCE = timerConfigMessage;
        ProtoLiteMessage.registerDefaultInstance(TimerConfigMessage.class, timerConfigMessage);
    }

    public static MessageBuilder2 newBuilder() {
        // Passes 5, which dynamicMethod turns into case 4 after subtracting one, returning a
        // builder seeded with the default instance.
        return (MessageBuilder2) ((GeneratedMessageBuilder) DEFAULT_INSTANCE.dynamicMethod(5, null));
    }

    public static TimerConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoLiteMessage method) {
        // Cases are i - 1, so i = 1 reads the memoized flag and i = 7 returns the parser. Any
        // unlisted value, such as i = 2, stores 1 or 0 depending on whether method is null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, ""});
            case 3:
                return new TimerConfigMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER creates a single parser even when
                // threads race here.
                if (parser == null) {
                    synchronized (TimerConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                this.memoizedIsInitialized = method == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final MessageRecord getTimerConfig() {
        MessageRecord timerConfig = this.timerConfig_;
        // An unset field reads as the record's default instance, never null.
        return timerConfig == null ? MessageRecord.getDefaultInstance() : timerConfig;
    }

    public final void setTimerConfig(MessageRecord value) {
        this.timerConfig_ = value;
        this.bitField0 |= 2;
    }

    public final int getMode() {
        int i = AppHelpers2.validateNibble(this.mode_);
        // A validateNibble result of 0 is reported as 1, matching mode_'s initial value.
        return i == 0 ? 1 : i;
    }

    public final void setMode(int value) {
        this.mode_ = value;
        this.bitField0 |= 1;
    }
}
