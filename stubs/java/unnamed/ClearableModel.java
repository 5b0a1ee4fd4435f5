// Stand-in for R8-renamed internals of an androidx library (not served under this name): only the shape its callers use.
package unnamed;

/** A model whose entries are swept when it is cleared; ExpiringEntrySweeper implements sweep(). */
public abstract class ClearableModel {
    public abstract void sweep();
}
