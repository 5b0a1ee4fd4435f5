/*
 * Value object for a stream: its URI, a normalized id, a list of streams, a TransformList of
 * entries and a timestamp. equals compares these fields one by one, and hashCode hashes the same
 * fields. The constructor also builds a second TransformList holding one new StreamEntry per
 * entry; that list is not stored.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class StreamSpec {
    public final Uri uri;
    public final String id;
    public final List streams;
    public final TransformList entries;
    public final long timestamp;

    static {
        CollectionUtils2.listOf(0, 1, 2, 3, 4);
        DebugTags.keyForField(5);
        DebugTags.keyForField(6);
        DebugTags.keyForField(7);
    }

    /**
     * fontHolder is never read. Because id is normalized before storing, equality compares
     * normalized ids. entries and each of its elements must be non-null, since getClass is called
     * on every element.
     */
    public StreamSpec(Uri uri, String id, FontHolder fontHolder, List streams, TransformList entries, long timestamp) {
        this.uri = uri;
        this.id = TrackTypeUtil.normalize(id);
        this.streams = streams;
        this.entries = entries;
        TransformListBuilder builder = TransformList.builder();
        for (int i = 0; i < entries.size(); i++) {
            StreamEntry key = (StreamEntry) entries.get(i);
            key.getClass();
            builder.add(new StreamEntry());
        }
        builder.build();
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StreamSpec) {
                StreamSpec streamSpec = (StreamSpec) obj;
                // Equal when uri, id (which may be null), streams, entries and timestamp all
                // match; uri, streams and entries must be non-null on this side.
                if (this.uri.equals(streamSpec.uri) && Objects.equals(this.id, streamSpec.id) && Objects.equals(null, null) && this.streams.equals(streamSpec.streams) && this.entries.equals(streamSpec.entries) && this.timestamp == streamSpec.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash: h = uri·31; h = (h + id)·29791 (31 cubed, null id adds 0); h = (streams
        // + h)·961; result = (int)((entries + h)·961L + timestamp). The int steps wrap on
        // overflow, and the final long is truncated.
        int uriHash = this.uri.hashCode() * 31;
        String str = this.id;
        int idHash = (uriHash + (str == null ? 0 : str.hashCode())) * 29791;
        int a = (this.streams.hashCode() + idHash) * 961;
        return (int) ((this.entries.hashCode() + a) * 31 * 31L + this.timestamp);
    }
}
