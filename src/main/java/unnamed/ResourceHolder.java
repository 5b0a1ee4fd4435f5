/*
 * Base class for closeable holders of an owner and a guard; close calls release, which does
 * nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class ResourceHolder implements AutoCloseable {

    public Object result;

    public final ResourceOwner owner;

    public final ResourceGuard guard;

    public ResourceHolder(ResourceOwner owner, long value) {
        this.owner = owner;
        this.guard = new ResourceGuard((byte)7);
    }

    public void release() {
    }

    @Override
    public final void close() {
        this.release();
    }

}
