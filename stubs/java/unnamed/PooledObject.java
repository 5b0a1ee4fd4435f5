// Stand-in for R8-renamed internals of MPAndroidChart's object pool (not served under this name): only the shape its callers use.
package unnamed;

public abstract class PooledObject {
    public abstract PooledObject copy();
}
