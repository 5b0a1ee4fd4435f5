/*
 * Immutable value for one media attachment: an id, an optional uri, a video flag and two failure
 * flags, with equality, hashing and text built from all five fields.
 */
package unnamed;

public final class MediaItem3 {
    public final String mediaId;
    public final String mediaUri;
    public final boolean isVideo;
    public final boolean failed;
    public final boolean uploadFailed;

    public MediaItem3(String mediaId, String mediaUri, boolean isVideo, boolean failed, boolean uploadFailed) {
        this.mediaId = mediaId;
        this.mediaUri = mediaUri;
        this.isVideo = isVideo;
        this.failed = failed;
        this.uploadFailed = uploadFailed;
    }

    public MediaItem3(String mediaId, String mediaUri, boolean isVideo, boolean uploadFailed, int defaults) {
        // failed is always false here, and bit 16 of defaults forces uploadFailed to false:
        // defaults 16 drops a passed true, while defaults 0 keeps it.
        this(mediaId, mediaUri, isVideo, false, (defaults & 16) != 0 ? false : uploadFailed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaItem3)) {
            return false;
        } else {
            MediaItem3 item = (MediaItem3) other;
            if (!Objects2.areEqual(this.mediaId, item.mediaId)) {
                return false;
            } else if (!Objects2.areEqual(this.mediaUri, item.mediaUri)) {
                return false;
            } else if (this.isVideo != item.isVideo) {
                return false;
            } else if (this.failed != item.failed) {
                return false;
            } else {
                return this.uploadFailed == item.uploadFailed;
            }
        }
    }

    @Override
    public final int hashCode() {
        // mediaId must be non-null, since its hashCode is called directly, while a null mediaUri
        // hashes as 0; the same five fields feed equals and hashCode, so equal items hash alike.
        int result = this.mediaId.hashCode() * 31;
        String uri = this.mediaUri;
        int uriHash;
        if (uri == null) {
            uriHash = 0;
        } else {
            uriHash = uri.hashCode();
        }

        int combined = StringUtils.hashWithBoolean(
                StringUtils.hashWithBoolean((result + uriHash) * 31, 31, this.isVideo),
                31,
                this.failed);

        return Boolean.hashCode(this.uploadFailed) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text reads MediaItem(id=…, uri=…, isVideo=…, failed=…, uploadFailed=…).
        StringBuilders.appendAll(builder, "MediaItem(id=", this.mediaId, ", uri=", this.mediaUri, ", isVideo=");
        StringBuilders.appendAll(builder, this.isVideo, ", failed=", this.failed, ", uploadFailed=");
        return StringBuilders.appendAndBuild(builder, this.uploadFailed, ")");
    }
}
