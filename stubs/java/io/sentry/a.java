// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// an attachment of a report.
package io.sentry;

public final class a {
    public final String filename;
    public final String contentType;
    public final byte[] bytes;

    public a(String filename, String contentType, byte[] bytes) {
        this.filename = filename;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
