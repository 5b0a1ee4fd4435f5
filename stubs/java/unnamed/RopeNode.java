// Stand-in for R8-renamed internals of protobuf-lite (RopeByteString) that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;

/** The concatenation of two byte strings. */
public final class RopeNode extends Rope {
    /** Minimum length of a balanced tree of each depth: a Fibonacci sequence, ending at Integer.MAX_VALUE. */
    public static final int[] MIN_LENGTHS;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final int t;
    public final Rope u;
    public final Rope v;
    public final int depth;

    public RopeNode(Rope left, Rope right) {
        this.u = left;
        this.v = right;
        this.t = left.size() + right.size();
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(Rope rope) {
        return rope instanceof RopeNode ? ((RopeNode) rope).depth : 0;
    }

    @Override
    public int size() {
        return t;
    }

    @Override
    public boolean j() {
        return t >= MIN_LENGTHS[depth];
    }
}
