// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function1;
import okio.internal.ZipEntry;

/** Keeps the entries of an archive that are resources, not classes. */
public class PathFilter implements Function1<ZipEntry, Boolean> {
    public final byte kind;

    public PathFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(ZipEntry entry) {
        return !entry.getCanonicalPath().name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
