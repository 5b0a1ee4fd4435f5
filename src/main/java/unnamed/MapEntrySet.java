/*
 * Set view over a NodeList tree map. With mode 0 it acts as the entry set; with any other mode it
 * acts as the key set. Lookups and removals go through findNode and deleteNode, so removing from
 * the set removes from the map. clear and size go straight to the map. iterator returns a
 * NodeIterator tagged with the matching mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSet {
    /**
     * 0 selects entry-set behaviour; any other value selects key-set behaviour.
     */
    public final byte mode;
    public final NodeList map;

    public MapEntrySet(NodeList nodeList, byte mode) {
        this.mode = mode;
        this.map = nodeList;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // An entry is contained only when its key is non-null, is found in the map, and
                // maps to an equal value under Objects.equals. A matching key with a different
                // value gives false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    TreeNode findNode;
                    if (key != null) {
                        // A ClassCastException from the lookup means the key cannot be compared
                        // with the map's keys, so it is treated as absent.
                        try {
                            findNode = this.map.findNode(key, false);
                        } catch (ClassCastException e) {
                            // a key of another type is not in the map
                            findNode = null;
                        }
                    } else {
                        findNode = null;
                    }
                    if (findNode != null && Objects.equals(findNode.value, entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // In key-set mode, membership is the map's containsKey.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new NodeIterator(this.map, (byte) 0);
            default:
                return new NodeIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                // In entry mode, the node is deleted only when both key and value match, following
                // the same rule as contains.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    TreeNode node = null;
                    TreeNode findNode;
                    if (key != null) {
                        try {
                            findNode = this.map.findNode(key, false);
                        } catch (ClassCastException e) {
                            // a key of another type is not in the map
                            findNode = null;
                        }
                    } else {
                        findNode = null;
                    }
                    if (findNode != null && Objects.equals(findNode.value, entry.getValue())) {
                        node = findNode;
                    }
                    if (node == null) {
                        return false;
                    }
                    // The node removed is the one findNode returned.
                    this.map.deleteNode(node, true);
                    return true;
                }
                // Non-entry arguments fall through to return false.
                break;
            default:
                TreeNode keyNode = null;
                // In key-set mode, a null key returns false without a lookup; a found key's node
                // is deleted whatever its value.
                if (obj != null) {
                    try {
                        keyNode = this.map.findNode(obj, false);
                    } catch (ClassCastException e) {
                        // a key of another type is not in the map
                    }
                }
                if (keyNode == null) {
                    return false;
                }
                this.map.deleteNode(keyNode, true);
                return true;
        }
        return false;
    }

    @Override
    public final int size() {
        // Both modes report the map's entry count, since keys and entries correspond one to one.
        switch (this.mode) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
