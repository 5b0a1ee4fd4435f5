// Stand-in for R8-renamed internals of a library (a callback registry) (not served under this name): only the shape its callers use.
package unnamed;

import java.util.ArrayList;

/** Callbacks told about a change, copied under lock. */
public class CallbackRegistry {
    public final Object lock = new Object();
    public final ArrayList callbacks = new ArrayList();
}
