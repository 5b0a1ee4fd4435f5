// Stand-in for R8-renamed internals of compose-runtime that merged program code reads (not served under this name).
package unnamed;

/** A slot table reader: b the group ints (five per group), c the group count, e the slot end. */
public abstract class fc7 {
    public int[] b;
    public int c;
    public int e;

    /** Closes the reader. */
    public abstract void c();

    /** The data slot of a group. */
    public abstract Object h(int group, int slot);

    /** Whether a group has an object key or node. */
    public abstract boolean l(int group);

    /** A group's own slot. */
    public abstract Object n(int group);
}
