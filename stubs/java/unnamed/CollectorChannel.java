// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Disposes what an effect registered: kind 0 a collector of a CollectorState, kind 1 a key of a RestorableRegistry. */
public class CollectorChannel {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public CollectorChannel(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    public void dispose() {
        if (kind == 0) {
            ((CollectorState) owner).collectors.remove(value);
        } else {
            ((RestorableRegistry) owner).activeKeys.removeKey(value);
        }
    }
}
