// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Owns an executor that runs its tasks one after another. */
public class SerialTaskOwner {
    public Object executor;
}
