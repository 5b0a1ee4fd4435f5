/*
 * Map entry node that carries tree links (left, right, parent, height) and a circular doubly
 * linked list through prev and next. The no-argument constructor makes a null-key header linked to
 * itself; the other constructor splices a new node between prev and next. equals and hashCode
 * follow the Map.Entry rules, and setValue refuses null.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public TreeNode left;
    public TreeNode next;
    public final Object key;
    public TreeNode parent;
    public TreeNode prev;
    public TreeNode right;
    public Object value;
    public int height;

    public TreeNode() {
        this.key = null;
        this.prev = this;
        this.next = this;
    }

    // links the new node between prev and next
    public TreeNode(TreeNode parent, Object key, TreeNode prev, TreeNode next) {
        this.parent = parent;
        this.key = key;
        // Height starts at 1; both neighbours must be non-null, because their links are rewritten
        // to point at this node.
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object ownKey = this.key;
            if (ownKey == null ? entry.getKey() == null : ownKey.equals(entry.getKey())) {
                Object ownValue = this.value;
                if (ownValue == null ? entry.getValue() == null : ownValue.equals(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object object = this.key;
        int valueHash = 0;
        int keyHash = object == null ? 0 : object.hashCode();
        object = this.value;
        if (object != null) {
            valueHash = object.hashCode();
        }
        // Key hash XOR value hash, with null counted as 0, as Map.Entry requires; a key "a" with a
        // null value hashes the same as "a".
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object object) {
        if (object != null) {
            Object previous = this.value;
            this.value = object;
            return previous;
        }
        // A null argument goes to this helper with the message "value == null"; the call then
        // returns null and leaves the old value in place.
        io.sentry.m.l("value == null");
        return null;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
