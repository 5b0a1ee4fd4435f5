// Stand-in for R8-renamed internals of media3 common (NetworkTypeObserver's display-info callback) (not served under this name): only the shape its callers use.
package unnamed;

/** A telephony callback registered to probe for display info. */
public class NetworkDisplayCallback extends android.telephony.TelephonyCallback {
    public final Object owner;
    public final byte kind;

    public NetworkDisplayCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
