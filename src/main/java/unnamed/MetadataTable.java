package unnamed;

import java.nio.ByteBuffer;

/**
 * The root table of a font's emoji metadata: the buffer it lies in, its position, and where its
 * vtable starts and how long that is.
 */
public final class MetadataTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
