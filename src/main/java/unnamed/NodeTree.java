/*
 * Holds a node, its child list and an optional label. When a label is present, it also builds a
 * one-level fallback tree from resolved copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeTree {
    public final TreeNode node;
    public final List<TreeNode> nodes;
    public final String label;
    public final NodeTree fallback;

    public NodeTree(TreeNode node, List<TreeNode> list, String str) {
        // Rejects a null list with a NullPointerException before any field is set.
        list.getClass();
        this.node = node;
        this.nodes = list;
        this.label = str;
        NodeTree nodeTree = null;
        if (str != null) {
            TreeNode resolve = node != null ? node.resolve() : null;
            // sizeOrDefault supplies the initial capacity, and each element is resolved in order.
            // Null elements stay null at the same position.
            List arrayList = new ArrayList(SnapshotBuilder.sizeOrDefault(list, 10));
            for (Object obj : list) {
                arrayList.add(obj != null ? ((TreeNode) obj).resolve() : null);
            }
            // The fallback gets a null label, so its own fallback is null and the recursion stops
            // after one level.
            nodeTree = new NodeTree(resolve, arrayList, null);
        }
        this.fallback = nodeTree;
    }
}
