// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

import okio.FileSystem;
import okio.Path;

/** Files of a class loader's resources, read through fileSystem. */
public class ResourceFileSystem {
    public static final Path rootPath = Path.Companion.get("/");
    public ClassLoader classLoader;
    public FileSystem fileSystem;
}
