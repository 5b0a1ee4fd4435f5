// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A modifier node; attached while it is in the tree, with the coroutine scope it runs in. */
public class AttachableNode {
    public boolean attached;
    public kotlinx.coroutines.CoroutineScope scope;

    public kotlinx.coroutines.CoroutineScope getScope() {
        return scope;
    }
}
