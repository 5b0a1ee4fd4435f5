// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

import com.google.common.base.Function;

/** A kinded Guava function over those items. */
public class ItemMapper implements Function {
    public final byte kind;

    public ItemMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
