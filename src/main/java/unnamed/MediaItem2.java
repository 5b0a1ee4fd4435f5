package unnamed;

import java.util.Objects;

/**
 * A picture or video of an exercise as the exercise model holds it: the server id once uploaded,
 * the file on the device until then, its MIME type and whether the upload is done.
 */
public final class MediaItem2 {
    public final String id;
    public final String localPath;
    public final String mimeType;
    public final boolean uploaded;

    public MediaItem2(String id, String localPath, String mimeType, boolean uploaded) {
        this.id = id;
        this.localPath = localPath;
        this.mimeType = mimeType;
        this.uploaded = uploaded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaItem2)) return false;
        MediaItem2 item = (MediaItem2) other;
        return uploaded == item.uploaded && Objects.equals(id, item.id) && Objects.equals(localPath, item.localPath) && Objects.equals(mimeType, item.mimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, localPath, mimeType, uploaded);
    }

    @Override
    public String toString() {
        return "MediaItem2(id=" + id + ", localPath=" + localPath + ", mimeType=" + mimeType + ", uploaded=" + uploaded + ")";
    }
}
