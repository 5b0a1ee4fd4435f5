// Stand-in for R8-renamed internals of glance-appwidget (not served under this name): only the shape its callers use.
// (The R8 names of the request proto and its parts are not shown by the code; named here after their use.)
package unnamed;

import androidx.glance.appwidget.AsyncRequestWorker;
import java.util.List;

/** The request an async request worker carries. */
public final class AsyncRequestRef {
    public static AsyncRequestRef of(AsyncRequestWorker worker) {
        throw new UnsupportedOperationException("glance-appwidget internal");
    }

    public boolean r() { throw notServed(); }
    public boolean s() { throw notServed(); }
    public boolean t() { throw notServed(); }
    public boolean u() { throw notServed(); }
    public boolean v() { throw notServed(); }
    public boolean w() { throw notServed(); }
    public Ids m() { throw notServed(); }
    public Lambda n() { throw notServed(); }
    public Options o() { throw notServed(); }
    public Callback p() { throw notServed(); }
    public Ids q() { throw notServed(); }

    /** A receiver class and the widget ids. */
    public static final class Ids {
        public String p() { throw notServed(); }
        public List<Integer> n() { throw notServed(); }
    }

    /** A receiver class, a widget id and an action name. */
    public static final class Lambda {
        public String p() { throw notServed(); }
        public int n() { throw notServed(); }
        public String m() { throw notServed(); }
    }

    /** A receiver class, a widget id and marshalled options. */
    public static final class Options {
        public String p() { throw notServed(); }
        public int m() { throw notServed(); }
        public Bytes n() { throw notServed(); }
    }

    /** A callback class name and marshalled parameters. */
    public static final class Callback {
        public String n() { throw notServed(); }
        public Bytes m() { throw notServed(); }
    }

    /** Bytes: size, and a copy of the first size bytes into a target. */
    public static final class Bytes {
        public int size() { throw notServed(); }
        public void g(int size, byte[] target) { throw notServed(); }
    }

    private static UnsupportedOperationException notServed() {
        return new UnsupportedOperationException("glance-appwidget internal");
    }
}
