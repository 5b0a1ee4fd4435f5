// Stand-in for R8-renamed internals of compose-runtime (saveable state holder) (not served under this name): only the shape its callers use.
package unnamed;

/** The registration of one key, disposed with the key. */
public class StateEntry {
    public final StateKey owner;
    public final Object key;
    public final ShadowScriptEntry entry;

    public StateEntry(StateKey owner, Object key, ShadowScriptEntry entry) {
        this.owner = owner;
        this.key = key;
        this.entry = entry;
    }
}
