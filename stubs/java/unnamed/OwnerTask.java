// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A task of an owner; kind picks the step it runs. */
public class OwnerTask implements Runnable {
    public final Object owner;
    public final byte kind;

    public OwnerTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
