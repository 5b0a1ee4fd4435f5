// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A table of groups: b its data, v the current group (negative: none); D finds a group's end. */
public abstract class jc7 {
    public int[] b;
    public int v = -1;

    public abstract int D(int[] data, int group);
}
