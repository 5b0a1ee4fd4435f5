// Stand-in for R8-renamed internals of androidx.glance (its session runner; not served under this name): only the shape its callers use.
package unnamed;

/** A running session: the scope its actions run in and the receiver its blocks run on. */
public class RunnerSession {
    public ActionScope actionScope;
    public Object receiver;
}
