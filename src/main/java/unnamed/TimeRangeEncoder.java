/*
 * Writes a TimeRange's startMs and endMs into an ObjectEncoderContext. Each field is described by
 * a FieldDescriptor carrying a protobuf tag. The descriptors are built once in the static
 * initializer, and encode reads them on every call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    static {
        // startMs uses tag 1 and endMs uses tag 2. Each tag map is copied and wrapped as
        // unmodifiable, so the descriptor's annotations cannot be changed afterwards.
        ProtobufTag startMsTag = new ProtobufTag(1);
        HashMap map = new HashMap();
        map.put(Protobuf.class, startMsTag);
        startMsDescriptor = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap(map)));
        ProtobufTag endMsTag = new ProtobufTag(2);
        HashMap map2 = new HashMap();
        map2.put(Protobuf.class, endMsTag);
        endMsDescriptor = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap(map2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Fields are added in tag order: startMs first, then endMs.
        context.add(startMsDescriptor, timeRange.startMs);
        context.add(endMsDescriptor, timeRange.endMs);
    }
}
