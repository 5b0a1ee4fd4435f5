// Stand-in for R8-renamed internals of compose-runtime (the Composer that composable bodies drive; oz2 is another
// class) (not served under this name): only the shape its callers use.
package unnamed;

public abstract class RuntimeComposer {
    /** Starts a restart group. */
    public abstract void Y(int key);

    /** Whether the value changed since the last composition. */
    public abstract boolean h(Object value);

    public abstract boolean c(float value);

    public abstract boolean f(Object value);

    /** Whether the body must run, from the changed flags. */
    public abstract boolean N(int flags, boolean changed);

    /** The current value of a composition local. */
    public abstract Object j(Object local);

    /** Skips to the end of the current group. */
    public abstract void Q();

    /** Ends the restart group; null when nothing reads it. */
    public abstract ContinuationState2 r();

    /** Starts a replace group. */
    public abstract void W(int key);

    /** Ends the current group. */
    public abstract void p(boolean isNode);
}
