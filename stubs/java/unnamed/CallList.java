// Stand-in for R8-renamed internals of OkHttp that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** The calls the dispatcher takes out of its ready queue in one pass. */
public final class CallList {
    public final List calls;

    public CallList(List calls) {
        this.calls = calls;
    }
}
