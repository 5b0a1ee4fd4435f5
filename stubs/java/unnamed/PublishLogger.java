// Stand-in for R8-renamed internals of a sync publisher library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public class PublishLogger {
    public void logError(String operation, Throwable error) {
    }
}
