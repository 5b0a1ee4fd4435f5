// Stand-in for R8-renamed internals of an image-loading library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

/** A loader that runs requests on its configured dispatcher. */
public class WorkScheduler {
    public Config config;

    public static class Config {
        public DispatcherLazy dispatcherLazy;
    }

    /** The dispatcher, made on first use. */
    public static class DispatcherLazy {
        public Object getValue() {
            throw new UnsupportedOperationException("image-loading library internal");
        }
    }
}
