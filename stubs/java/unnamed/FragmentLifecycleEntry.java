// Stand-in for R8-renamed internals of androidx.fragment (not served under this name): only the shape its callers use.
package unnamed;

/** A registered lifecycle callback and whether it also hears child fragments' events. */
public class FragmentLifecycleEntry {
    public FragmentLifecycleCallbacksRef callbacks;
    public boolean enabled;
}
