/*
 * Entry in a SlotRegistry that links a layout-node handle to a listener and chains entries for the
 * same index through next. drawLayer builds a SignalToken for the node and hands it to the
 * listener. It translates positions through the node's outer coordinator when this slot's
 * coordinator is not the outer one. removeFromList detaches the entry from either its index chain
 * in owner.slotsById or the owner's unindexed list. When the last entry for an index goes, it also
 * updates flag bits in the node's rect entry.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeSlot {
    public final SlotRegistry owner;
    public final int index;
    public final NodeHandle layer;
    public final SignalListener listener;
    public long lastTop;
    public long lastLeft;
    public long lastKey;
    /**
     * Successor in the same chain, which is either the chain stored under index in owner.slotsById
     * or the owner's unindexed list; it is set to null whenever this entry is unlinked.
     */
    public LayoutNodeSlot next;

    public LayoutNodeSlot(SlotRegistry owner, int index, NodeHandle layer, SignalListener listener) {
        this.owner = owner;
        this.index = index;
        this.layer = layer;
        this.listener = listener;
        // Starting at Long.MIN_VALUE rather than 0 lets a first real key of 0 differ from the
        // initial value.
        this.lastKey = Long.MIN_VALUE;
    }

    public final void drawLayer(long position, long windowPosition, long boundsStart, long boundsEnd, float[] matrix) {
        long frameTime = owner.frameTime;
        NodeHandle layer = this.layer;
        NodeCallbackHolder coordinator = CursorUtils.requireCoordinator(layer, 2);
        LayoutNode node = CursorUtils.requireLayoutNode(layer);
        SignalToken signal;
        // When node.V() is false, no token is built and the listener is not called.
        if (!node.V()) {
            signal = null;
        } else if (node.getOuterCoordinator$ui() != coordinator) {
            // Repack the integer position as float bits, map it through the outer coordinator
            // and add this coordinator's offset to get the second position.
            long high = Float.floatToRawIntBits((int) (position >> 32));
            // Each int half is widened to a float (3 becomes 3.0f) and its raw bits are stored
            // back in the same half, which is the packed form handed to mapPosition.
            long packed = Float.floatToRawIntBits((int) (position & 4294967295L)) & 4294967295L | high << 32;
            long offset = coordinator.offset;
            NodeCallbackHolder outer = node.getOuterCoordinator$ui();
            // getClass() throws NullPointerException if the outer coordinator is null, before any
            // mapping happens.
            outer.getClass();
            long mapped = AppUtils3.roundPackedFloats(outer.mapPosition(coordinator, packed));
            // The second position adds the offset half by half in 32-bit int arithmetic: mapped
            // (10, 20) plus offset (2, 3) gives (12, 23). Each half wraps on overflow without
            // carrying into the other.
            signal = new SignalToken(mapped,
                    4294967295L & (int) (mapped & 4294967295L) + (int) (offset & 4294967295L)
                    | (long) ((int) (mapped >> 32) + (int) (offset >> 32)) << 32,
                    boundsStart, boundsEnd, frameTime, matrix, layer);
        } else {
            // The outer coordinator is this slot's coordinator, so the caller's positions are used
            // as given.
            signal = new SignalToken(position, windowPosition, boundsStart, boundsEnd, frameTime, matrix, layer);
        }
        if (signal == null) {
            return;
        }
        listener.invoke(signal);
    }

    public final void removeFromList() {
        SlotRegistry owner = this.owner;
        IntSlotMap slots = (IntSlotMap) owner.slotsById;
        int index = this.index;
        // Head of the chain registered under this index, or null when there is none.
        LayoutNodeSlot slot = (LayoutNodeSlot) slots.get(index);
        searchIndexed: {
            if (slot != null) {
                // Not the head: the head is written back at its position, then the chain is walked
                // for this entry. If the walk ends without finding it, control leaves the block
                // and the unindexed list is searched instead.
                if (slot != this) {
                    int position = slots.findIndex(index);
                    Object[] values = slots.values;
                    Object previous = values[position];
                    slots.keys[position] = index;
                    values[position] = slot;

                    while (true) {
                        LayoutNodeSlot candidate = slot.next;
                        if (candidate == null) {
                            break searchIndexed;
                        }

                        if (candidate == this) {
                            // The predecessor now points past this entry.
                            slot.next = this.next;
                            this.next = null;
                            return;
                        }

                        slot = candidate;
                    }
                }

                // This entry is the head, so its successor, if any, becomes the new head for the
                // index.
                LayoutNodeSlot next = this.next;
                this.next = null;
                if (next != null) {
                    int position = slots.findIndex(index);
                    Object[] values = slots.values;
                    Object previous = values[position];
                    slots.keys[position] = index;
                    values[position] = next;
                    return;
                }

                // The last entry for the index is gone, so only the stored value is cleared; the
                // key array is not touched.
                int emptied = slots.findIndex(index);
                slots.values[emptied] = null;

                // The rect update runs only when node.U() is true and node.y is not -4.
                LayoutNode node = CursorUtils.requireLayoutNode(this.layer.delegate);
                if (node.U()) {
                    RectRegistry rectManager = OwnerLookup.requireOwner(node).getRectManager();
                    rectManager.getClass();
                    if (node.y != -4) {
                        ListOwner entries = rectManager.entries;
                        // The flag word sits two longs after the node's entry offset; the mask
                        // clears bits 63 and 60 and keeps every other bit.
                        int entry = rectManager.indexOf(node);
                        // Clear the flag bits kept in the node's rect entry
                        ((long[]) entries.data)[entry + 2] &= 0x6fffffffffffffffL;
                        return;
                    }
                }
                return;
            }
        }

        // Not reachable through the index: unlink from the list of unindexed slots
        LayoutNodeSlot head = (LayoutNodeSlot) owner.unindexedHead;
        // This entry heads the unindexed list, so the head advances past it.
        if (head == this) {
            owner.unindexedHead = head.next;
            this.next = null;
            return;
        }

        // previous trails head by one node so the predecessor can be relinked. If this entry is in
        // neither structure, the method returns with nothing changed.
        LayoutNodeSlot following = head != null ? head.next : null;
        while (true) {
            LayoutNodeSlot previous = head;
            head = following;
            if (head == null) {
                break;
            }

            if (head == this) {
                if (previous != null) {
                    previous.next = head.next;
                }

                this.next = null;
                return;
            }

            following = head.next;
        }
    }
}
