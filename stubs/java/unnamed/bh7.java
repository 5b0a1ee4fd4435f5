// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

import java.util.Iterator;

/** How a splitter cuts a sequence: e gives the parts in order. */
public interface bh7 {
    Iterator e(Object splitter, CharSequence sequence);
}
