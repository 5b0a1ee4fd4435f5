// Stand-in for okhttp's request builder as its copied Request reads it (fields internal in okhttp3.Request.Builder;
// not served under this name): only the shape its callers use.
package unnamed;

import java.util.Collections;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class EncoderState {
    public HttpUrl url;
    public String method;
    public Headers.Builder headers;
    public RequestBody body;
    public Map tags;

    /** A GET request with no headers and no tags; the argument is the copied code's unused flags. */
    public EncoderState(int flags) {
        this.method = "GET";
        this.headers = new Headers.Builder();
        this.tags = Collections.emptyMap();
    }
}
