// Stand-in for R8-renamed internals of androidx.health (the SDK service) (not served under this name): only the shape its callers use.
package unnamed;

/** The health SDK service; its context holds the permission token preferences. */
public class HealthDataSdkService {
    public android.content.Context context;
}
