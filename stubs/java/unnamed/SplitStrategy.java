// Stand-in for R8-renamed internals of Guava (Splitter's private strategy) (not served under this name): only the shape its callers use.
package unnamed;

import com.google.common.base.Splitter;
import java.util.Iterator;

public interface SplitStrategy {
    Iterator<?> iterator(Splitter splitter, CharSequence toSplit);
}
