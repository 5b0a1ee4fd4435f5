// Stand-in for androidx.health.platform.client.proto.m (an R8-renamed generated message of the health
// connect client build, not served under this name).
package androidx.health.platform.client.proto;

public final class m extends o {
    private static final m DEFAULT = new m();

    /** The default instance. */
    public static m r() {
        return DEFAULT;
    }
}
