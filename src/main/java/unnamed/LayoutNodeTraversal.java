/*
 * Pointer hit-test policy over layout nodes that handles modifier nodes carrying kind bit 16, the
 * value entityType reports. Both traversals expand a DelegatingModifierNode into its bit-16
 * delegates. A single match is followed in place without a queue, while two or more are pushed
 * onto a NodeList2 and taken back last-in first-out. interceptOutOfBoundsChildEvents asks each
 * PointerInputNode it reaches whether it intercepts. acceptSharingHit walks the outer
 * coordinator's node chain asking whether a node shares input with siblings. Children are always
 * hit-tested.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeTraversal implements PointerHitTestSource {
    @Override
    public final boolean interceptOutOfBoundsChildEvents(ModifierNode node) {
        // Created lazily, with room for 16, only once a node has two or more matching delegates.
        NodeList2 queue = null;
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            // Visits every matching node, returns true once one intercepts, and false once no node is left.
            if (node instanceof PointerInputNode) {
                if (((PointerInputNode) node).interceptOutOfBoundsChildEvents()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && node instanceof DelegatingModifierNode) {
                for (ModifierNode child = ((DelegatingModifierNode) node).delegate; child != null; child = child.child) {
                    if ((child.kindSet & 16) != 0) {
                        // Example: delegates A, B and C all with bit 16 make A current, then the
                        // queue becomes [A, B], then [A, B, C]; popLast returns C first.
                        if (++count == 1) {
                            node = child;
                        } else {
                            if (queue == null) {
                                queue = new NodeList2(new ModifierNode[16]);
                            }
                            if (node != null) {
                                queue.add(node);
                                node = null;
                            }
                            queue.add(child);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            // Reached after a node with no single matching delegate; the next node is popped, and
            // a null result ends the walk with false on the next pass.
            node = VectorHelpers.popLast(queue);
        }
    }

    @Override
    public final int entityType() {
        return 16;
    }

    @Override
    public final void childHitTest(LayoutNode node, long pointerPosition, PointerHitResult hitTestResult, int pointerType, boolean isInLayer) {
        // Hit-testing of a child goes straight to the layout node, with every argument passed on
        // unchanged.
        node.M(pointerPosition, hitTestResult, pointerType, isInLayer);
    }

    @Override
    public final boolean acceptSharingHit(PointerHitResult hitTestResult, LayoutNode node) {
        LayoutCoordinator coordinator = node.getOuterCoordinator$ui();
        coordinator.getClass();
        // The head is found with the mask for bit 16 that includes the node itself; a null or
        // detached head means nothing shares, so the method returns false.
        ModifierNode head = coordinator.headNode(NodeKinds.includesSelfInTraversal(16));
        if (head != null && head.isAttached) {
            // An attached head whose node is unattached is treated as an illegal state.
            if (!head.node.isAttached) {
                StateErrors.throwIllegalState("visitLocalDescendants called on an unattached node");
            }
            ModifierNode current = head.node;
            // aggregateChildKindSet lets the whole walk be skipped when no node further down the
            // chain has bit 16.
            if ((current.aggregateChildKindSet & 16) != 0) {
                for (; current != null; current = current.child) {
                    if ((current.kindSet & 16) != 0) {
                        ModifierNode visited = current;
                        // A new queue for each chain node, expanded the same way as in
                        // interceptOutOfBoundsChildEvents.
                        NodeList2 queue = null;
                        while (visited != null) {
                            if (visited instanceof PointerInputNode) {
                                if (((PointerInputNode) visited).sharePointerInputWithSiblings()) {
                                    // On the first node that shares, hitDepth becomes the last
                                    // index of the recorded hits, so with three hits it is 2.
                                    hitTestResult.hitDepth = hitTestResult.values.size - 1;
                                    return true;
                                }
                            } else if ((visited.kindSet & 16) != 0 && visited instanceof DelegatingModifierNode) {
                                ModifierNode child = ((DelegatingModifierNode) visited).delegate;
                                int count = 0;
                                for (; child != null; child = child.child) {
                                    if ((child.kindSet & 16) != 0) {
                                        if (++count == 1) {
                                            visited = child;
                                        } else {
                                            if (queue == null) {
                                                queue = new NodeList2(new ModifierNode[16]);
                                            }
                                            if (visited != null) {
                                                queue.add(visited);
                                                visited = null;
                                            }
                                            queue.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            visited = VectorHelpers.popLast(queue);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldHitTestChildren(LayoutNode node) {
        return true;
    }
}
