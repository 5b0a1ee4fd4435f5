/*
 * Protocol-buffer-style message whose scalar fields are tracked by a presence bitmask and whose
 * repeated fields live in copy-on-write proto lists. One default instance is created and
 * registered at class load. dynamicMethod maps operation codes to that instance, a fresh instance,
 * a builder, the schema, or a lazily created shared parser. Setters record presence bits, and each
 * add method replaces an immutable list with a mutable copy before appending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MessageRecord extends GeneratedMessage {
    private static final MessageRecord DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;

    private ProtoList entries;
    private float factor;
    private ProtoList items;
    private String label;
    private MetricKind kind;
    private double scale;
    private long timestamp;
    private int count;
    private int index;
    private boolean enabled;
    /**
     * One bit per scalar field set: 0x01 kind, 0x02 label, 0x04 scale, 0x08 factor, 0x10
     * timestamp, 0x20 count, 0x40 index, 0x80 enabled and 0x100 duration. For example, setting
     * label and then count gives 0x22.
     */
    private int presenceBits;
    private ProtoList extras;
    private DoubleList values;
    private FloatList samples;
    private long duration;
    /**
     * Starts at 2; the default branch of dynamicMethod stores 0 or 1.
     */
    private byte memoizedIsInitialized;

    public MessageRecord() {
        memoizedIsInitialized = 2;
        kind = MetricKind.DEFAULT;
        label = "";
        // Every repeated field starts on a shared empty immutable list, so the first add to any of
        // them makes a copy.
        ProtoList empty = ProtoArrayList.EMPTY_LIST;
        items = empty;
        entries = empty;
        extras = empty;
        values = DoubleArrayList.EMPTY_LIST;
        samples = FloatArrayList.EMPTY_LIST;
    }

    public static MessageRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Operation codes of the generated message; unknown codes store the initialization state.
    @Override
    public final Object dynamicMethod(int operation, GeneratedMessage phase) {
        MessageParser parser;
        // Switches on operation - 1. Operation 1 reads the memoized flag, 3 returns the schema, 4
        // a new instance, 5 a builder, 6 the default instance and 7 the parser; 2 and any other
        // code store the flag.
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // The TimerConfigMessage class entry matches the element type that addEntry
                // appends.
                Object[] fields = new Object[]{"", "", "", "", "", "", "", "", "", "", ExtraEntry.class, "", TimerConfigMessage.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new MessageRecord();
            case 4:
                return new MessageRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unsynchronized read skips the lock once the parser exists; the second read
                // under the lock stops two threads from each creating a parser.
                parser = PARSER;
                if (parser == null) {
                    synchronized (MessageRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                // A null phase stores 0 and any other phase stores 1; this branch returns null.
                memoizedIsInitialized = phase == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int entryCount() {
        return entries.size();
    }

    public final void setKind(MetricKindValue value) {
        // Rejects a null value with a NullPointerException before the presence bit is set.
        value.getClass();
        presenceBits |= 1;
        kind = value;
    }

    public final void setFactor(float factor) {
        presenceBits |= 0x08;
        this.factor = factor;
    }

    public final void setDuration(long duration) {
        presenceBits |= 0x100;
        this.duration = duration;
    }

    public final ProtoList getExtras() {
        return extras;
    }

    public final void setIndex(int index) {
        presenceBits |= 0x40;
        this.index = index;
    }

    public final void addEntry(TimerConfigMessage timer) {
        ProtoList list = entries;
        // Copy-on-write step: a list that is not mutable, such as the shared empty one, is
        // replaced by a mutable copy with double its size as capacity. A frozen 3-element list
        // becomes a copy sized for 6, and an empty list is copied with capacity 0.
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size + size);
            entries = list;
        }
        list.add(timer);
    }

    public final void setLabel(String label) {
        presenceBits |= 0x02;
        this.label = label;
    }

    public final void addAllItems(List values) {
        ProtoList list = items;
        // Same copy-on-write step as addEntry, here for items.
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size + size);
            items = list;
        }
        GeneratedMessageBuilder.addAllChecked(values, list);
    }

    public final void setCount(int count) {
        presenceBits |= 0x20;
        this.count = count;
    }

    public final void addAllValues(ArrayList newValues) {
        DoubleList list = this.values;
        if (!((AbstractProtoList) list).mutable) {
            // The cast lets the size field be read directly, so values must hold a DoubleArrayList
            // at this point.
            DoubleArrayList array = (DoubleArrayList) list;
            int size = array.size;
            list = array.mutableCopyWithCapacity(size + size);
            this.values = list;
        }
        GeneratedMessageBuilder.addAllChecked(newValues, list);
    }

    public final void setEnabled(boolean enabled) {
        presenceBits |= 0x80;
        this.enabled = enabled;
    }

    public final void setTimestamp(long timestamp) {
        presenceBits |= 0x10;
        this.timestamp = timestamp;
    }

    public final void addAllSamples(ArrayList newSamples) {
        FloatList list = this.samples;
        if (!((AbstractProtoList) list).mutable) {
            // As in addAllValues, but samples must hold a FloatArrayList.
            FloatArrayList array = (FloatArrayList) list;
            int size = array.size;
            list = array.mutableCopyWithCapacity(size + size);
            this.samples = list;
        }
        GeneratedMessageBuilder.addAllChecked(newSamples, list);
    }

    public final void setScale(double scale) {
        presenceBits |= 0x04;
        this.scale = scale;
    }

    public final DoubleList getValues() {
        return values;
    }

    public final void addAllExtras(List values) {
        ProtoList list = extras;
        // Same copy-on-write step as addEntry, here for extras.
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size + size);
            extras = list;
        }
        GeneratedMessageBuilder.addAllChecked(values, list);
    }

    public static MessageRecordBuilder newBuilder() {
        // Code 5 reaches the builder branch because dynamicMethod subtracts one; the builder
        // starts from the default instance.
        return (MessageRecordBuilder) DEFAULT_INSTANCE.dynamicMethod(5, null);
    }

    static {
        MessageRecord record = new MessageRecord();
        DEFAULT_INSTANCE = record;
        // Registered at class load so that lookups by class find the same instance that
        // dynamicMethod returns.
        GeneratedMessage.registerDefaultInstance(MessageRecord.class, record);
    }

    public final FloatList getSamples() {
        return samples;
    }

    public final MetricKind getKind() {
        return kind;
    }

    public final String getLabel() {
        return label;
    }

    public final double getScale() {
        return scale;
    }

    public final float getFactor() {
        return factor;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getCount() {
        return count;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final ProtoList getItems() {
        return items;
    }

    public final ProtoList getEntries() {
        return entries;
    }

    public final long getDuration() {
        return duration;
    }
}
