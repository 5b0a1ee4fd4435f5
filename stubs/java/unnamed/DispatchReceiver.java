// Stand-in for R8-renamed internals of media3 common (NetworkTypeObserver's connectivity receiver) (not served under this name): only the shape its callers use.
package unnamed;

/** A receiver for connectivity changes; owner is the monitor it reports to. */
public class DispatchReceiver extends android.content.BroadcastReceiver {
    public final Object owner;
    public final byte kind;

    public DispatchReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        throw new UnsupportedOperationException("media3 internal");
    }
}
