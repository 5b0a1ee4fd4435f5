// Stand-in for R8-renamed internals of androidx.collection that merged program code reads (not served under this name).
package unnamed;

/**
 * A map in flat arrays: keys in b, values in c, and in a one control byte per slot, eight to a
 * long (0x80 empty, 0 used). The last long only ends the table, so the last group holds seven
 * slots.
 */
public class l55 {
    public long[] a = { 0x8080808080808080L, 0x8080808080808080L };
    public Object[] b = new Object[8];
    public Object[] c = new Object[8];

    private int capacity() {
        return (this.a.length - 1) * 8 - 1;
    }

    private boolean used(final int slot) {
        return (this.a[slot >> 3] >>> ((slot & 7) * 8) & 0xffL) < 128L;
    }

    private int find(final Object key) {
        for (int slot = 0; slot < capacity(); slot++) {
            if (used(slot) && key.equals(this.b[slot])) {
                return slot;
            }
        }
        return -1;
    }

    public Object g(final Object key) {
        final int slot = find(key);
        return slot < 0 ? null : this.c[slot];
    }

    public boolean b(final Object key) {
        return find(key) >= 0;
    }

    public void n(final Object key, final Object value) {
        int slot = find(key);
        if (slot < 0) {
            for (slot = 0; slot < capacity() && used(slot); slot++) {}
            if (slot == capacity()) {
                final int groups = this.a.length;
                final long[] grown = new long[groups * 2];
                java.util.Arrays.fill(grown, 0x8080808080808080L);
                System.arraycopy(this.a, 0, grown, 0, groups - 1);
                this.a = grown;
                this.b = java.util.Arrays.copyOf(this.b, grown.length * 8);
                this.c = java.util.Arrays.copyOf(this.c, grown.length * 8);
            }
            this.a[slot >> 3] &= ~(0xffL << ((slot & 7) * 8));
            this.b[slot] = key;
        }
        this.c[slot] = value;
    }
}
