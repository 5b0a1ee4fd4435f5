// Stand-in for R8-renamed internals of kotlin-reflect (its protobuf message parsers, merged; not served
// under this name): only the shape its callers use.
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/** The parser of the message picked by kind. */
public final class tv3 extends AbstractParser {
    public final byte kind;

    public tv3(byte kind) {
        this.kind = kind;
    }

    @Override
    public MessageLite parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}
