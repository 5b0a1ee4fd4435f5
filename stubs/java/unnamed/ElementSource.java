// Stand-in for R8-renamed internals of a library the dead case came from (not identified) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.Iterator;

public interface ElementSource {
    Iterator<?> elements();
}
