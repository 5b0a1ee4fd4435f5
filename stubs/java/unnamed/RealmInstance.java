// Stand-in for R8-renamed internals of krdb (the realm instance's closing parts) (not served under this name): only the shape its callers use.
package unnamed;

/** A realm instance: its writer, scope, notifier, version tracker, executor resource and log. */
public class RealmInstance {
    public RealmWriter writer;
    public kotlinx.coroutines.CoroutineScope scope;
    public RealmNotifier notifier;
    public java.io.Closeable versionTracker;
    public ResourceHolder executorHolder;
    public Object log;

    /** Holds the executor resource closed with the realm. */
    public static class ResourceHolder {
        public Object value;
    }
}
