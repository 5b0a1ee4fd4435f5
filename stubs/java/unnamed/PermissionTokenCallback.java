// Stand-in for R8-renamed internals of androidx.health (not served under this name): only the shape its callers use.
package unnamed;

/** The permission token callback's binder. */
public class PermissionTokenCallback {
    public android.os.IBinder remote;
}
