// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A scroll observation scope: w and x give the horizontal and vertical positions, u and v their last values, s the node id. */
public class yw6 {
    public int s;
    public Float u;
    public Float v;
    public pw6 w;
    public pw6 x;
}
