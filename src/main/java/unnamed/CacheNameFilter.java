package unnamed;

import java.io.File;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/** Accepts a cache file whose name is not among the names still in use. */
public final class CacheNameFilter implements Function1 {
    public final Collection names;
    public final byte kind;

    public CacheNameFilter(Collection names, byte kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        return !this.names.contains(((File) file).getName());
    }
}
