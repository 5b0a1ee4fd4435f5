// Stand-in for glance's node-with-children base as the app's copies use it (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayList;

public abstract class AbstractColumnNode {
    public final ArrayList children = new ArrayList();
    public final int maxDepth;

    public AbstractColumnNode(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
