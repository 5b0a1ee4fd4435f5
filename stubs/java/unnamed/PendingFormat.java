// Stand-in for R8-renamed internals of media3 (the media-metrics listener's format waiting to be reported) that merged program code reads (not served under this name).
package unnamed;

import androidx.media3.common.Format;

public final class PendingFormat {
    public final Format format;
    public final String sessionId;
    /** The reason code the format change is reported with. */
    public final byte reason;

    public PendingFormat(Format format, String sessionId, byte reason) {
        this.format = format;
        this.sessionId = sessionId;
        this.reason = reason;
    }
}
