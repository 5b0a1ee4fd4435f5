/*
 * Immutable media entry holding a required id, an optional uri, and video and failure flags;
 * equality, hashing and text output all cover these five fields.
 */
package unnamed;

public final class MediaItem {
    public final String id;

    public final String uri;

    public final boolean isVideo;

    public final boolean failed;

    public final boolean uploadFailed;

    public MediaItem(String id, String uri, boolean isVideo, boolean failed, boolean uploadFailed) {
        // getClass() throws NullPointerException for a null id, so only the uri may be null.
        id.getClass();
        this.id = id;
        this.uri = uri;
        this.isVideo = isVideo;
        this.failed = failed;
        this.uploadFailed = uploadFailed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringBuilders.concat("MediaItem(id=", id, ", uri=", uri, ", isVideo="));
        StringBuilders.appendAll(builder, isVideo, ", failed=", failed, ", uploadFailed=");
        return StringBuilders.appendAndBuild(builder, uploadFailed, ")");
    }

    @Override
    public int hashCode() {
        int result = id.hashCode() * 31;
        // Folds the fields in the order id, uri, isVideo, failed, multiplying by 31 at each step;
        // a null uri adds 0.
        result = HashCodes.mix(HashCodes.mix((result + (uri == null ? 0 : uri.hashCode())) * 31, 31, isVideo), 31, failed);
        // uploadFailed is added last without a further multiply, so it shifts the hash by its own
        // Boolean hash only.
        return Boolean.hashCode(uploadFailed) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaItem)) return false;
        MediaItem that = (MediaItem) other;
        if (!Objects2.areEqual(id, that.id)) return false;
        if (!Objects2.areEqual(uri, that.uri)) return false;
        // Booleans are compared directly; the two strings are compared above in a null-tolerant
        // way.
        if (isVideo != that.isVideo) return false;
        if (failed!= that.failed) return false;
        if (uploadFailed != that.uploadFailed) return false;
        return true;
    }
}
