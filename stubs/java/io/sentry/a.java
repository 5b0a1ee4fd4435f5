// Stand-in for io.sentry.a (R8-renamed Attachment of the Sentry SDK build, not served here).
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
