// Stand-in for R8-renamed internals of coil that merged program code reads (not served under this name).
package unnamed;

import kotlin.Lazy;

/** An image loader's options: the disk cache is made on first use. */
public class ImageCallback {
    public Config config;

    public static class Config {
        public Lazy diskCache;
    }
}
