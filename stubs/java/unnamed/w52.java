// Stand-in for R8-renamed internals of kotlinx-serialization that merged program code reads (not served under this name).
package unnamed;

/** An enum serializer: b its constants. */
public class w52 {
    public Object b;
}
