// Stand-in for R8-renamed internals of okio that merged program code reads (not served under this name).
package unnamed;

/** The watchdog's 1-based binary heap of nodes ordered by wake-up time: count (t) and slots (u). */
public final class z42 {
    public int t;
    public Object[] u = new gq[8];

    /** Puts node at slot index and moves it up while it wakes earlier than its parent. */
    public void n(final int index, final gq node) {
        int child = index;
        while (child > 1) {
            final int parent = child / 2;
            final gq up = (gq) u[parent];
            if (up.g - node.g <= 0L) {
                break;
            }
            u[child] = up;
            up.f = child;
            child = parent;
        }
        u[child] = node;
        node.f = child;
    }

    /** Removes node from the heap. */
    public void t(final gq node) {
        final int index = node.f;
        final gq last = (gq) u[t];
        u[t] = null;
        t--;
        node.f = -1;
        if (last == node || index > t + 1) {
            return;
        }
        int parent = index;
        while (true) {
            int child = parent * 2;
            if (child > t) {
                break;
            }
            if (child + 1 <= t && ((gq) u[child + 1]).g - ((gq) u[child]).g < 0L) {
                child++;
            }
            final gq down = (gq) u[child];
            if (last.g - down.g <= 0L) {
                break;
            }
            u[parent] = down;
            down.f = parent;
            parent = child;
        }
        u[parent] = last;
        last.f = parent;
        n(parent, last);
    }
}
