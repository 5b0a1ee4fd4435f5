// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

/** A drag-and-drop node of the tree: its modifier node, its current target, its start handler and child nodes. */
public class DragDropNode {
    public AttachableNode node = new AttachableNode();
    public boolean attached;
    public DragDropNode targetReference;
    public Object lastTarget;
    /** Called with a session's start event; returns this node's target for it, or null to decline. */
    public kotlin.jvm.functions.Function1 onDragAndDropStart;
    public final java.util.List<DragDropNode> children = new java.util.ArrayList<>();

    /** Visits the descendants depth first, as the visitor says (continue, skip a subtree, stop). */
    public void traverseDescendants(kotlin.jvm.functions.Function1 visitor) {
        for (DragDropNode child : children) {
            Object action = visitor.invoke(child);
            if (action == TraverseDescendantsAction.CancelTraversal) {
                return;
            }
            if (action == TraverseDescendantsAction.ContinueTraversal) {
                child.traverseDescendants(visitor);
            }
        }
    }
}
