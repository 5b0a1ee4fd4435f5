// Stand-in for R8-renamed internals of kotlin-reflect (its protobuf message builders, merged; not served
// under this name): only the shape its callers use.
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/** The builder of the message picked by kind: s its unknown fields, v its repeated field. */
public class j46 extends GeneratedMessageLite.Builder {
    public final byte kind;
    public ByteString s;
    public List v;

    public j46(byte kind) {
        this.kind = kind;
    }

    /** Merges message into this builder. */
    public void n(Object message) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public j46 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public MessageLite build() {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public boolean isInitialized() {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}
