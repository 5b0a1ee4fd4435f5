// Stand-in for R8-renamed internals of a library's logging bridge to java.util.logging that merged program code reads (not served under this name).
package unnamed;

/** Where one named logger's messages go. */
public interface LogSink {
    void logAttachmentNull(String name);

    void logError(String message, Exception exception);
}
