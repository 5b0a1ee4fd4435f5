// Stand-in for R8-renamed internals of OkHttp that merged program code reads (not served under this name).
package unnamed;

import java.io.IOException;

import okhttp3.Request;

/** One call of the HTTP client: the request it carries out. */
public abstract class HttpCall {
    public final Request request;

    protected HttpCall(Request request) {
        this.request = request;
    }

    /** Tells the call that no more exchanges follow; returns the exception to report, if any. */
    public abstract IOException noMoreExchanges(IOException e);
}
