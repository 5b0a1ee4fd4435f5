// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The handler callbacks are posted to. */
public class CallbackHost {
    public android.os.Handler handler;
}
