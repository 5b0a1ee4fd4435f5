// Stand-in for R8-renamed internals of media3 common (NetworkTypeObserver) (not served under this name): only the shape its callers use.
package unnamed;

/** Watches the network type and tells its listeners. */
public class NetworkTypeMonitor {
    public java.util.concurrent.Executor executor;

    public void updateNetworkType(int networkType) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
