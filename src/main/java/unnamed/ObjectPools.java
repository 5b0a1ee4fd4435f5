/*
 * Keeps per-thread pools in Compose SnapshotThreadLocals. getSharedNodeList lazily makes one
 * MutableVector of DerivedStateObserver for the calling thread and returns that same vector on
 * later calls from that thread.
 */
package unnamed;

import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.SnapshotThreadLocal;

public abstract class ObjectPools {
    public static final SnapshotThreadLocal tinyPool = new SnapshotThreadLocal();
    public static final SnapshotThreadLocal sharedPool = new SnapshotThreadLocal();

    public static final MutableVector getSharedNodeList() {
        SnapshotThreadLocal pool = sharedPool;
        MutableVector nodeList = (MutableVector) pool.get();
        if (nodeList == null) {
            nodeList = new MutableVector(new DerivedStateObserver[0], 0);
            pool.set(nodeList);
        }
        return nodeList;
    }
}
