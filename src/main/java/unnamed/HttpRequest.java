package unnamed;

import java.util.Iterator;

public final class HttpRequest {
    public final String method;
    public final f73 headers;
    public final im6 body;
    public final gc3 url;
    public final TagsMap tags;

    public vf0 cacheControl;

    /**
     * A builder without a url is rejected with "url == null".
     */
    public HttpRequest(EncoderState builder) {
        gc3 url = builder.url;
        if (url == null) {
            Errors.stateError("url == null");
            // If stateError returns, throw null still aborts the constructor with a
            // NullPointerException.
            throw null;
        }
        this.url = url;
        this.method = builder.method;
        HeadersBuilder headersBuilder = builder.headers;
        this.headers = HttpCore.build(headersBuilder);
        this.body = builder.body;
        this.tags = builder.tags;
    }

    /**
     * The url, method, body and tags references are shared with this request. Only the headers go
     * through HttpCore.newBuilder.
     */
    public EncoderState newBuilder() {
        EncoderState builder = new EncoderState(0);
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        builder.tags = this.tags;
        builder.headers = HttpCore.newBuilder(this.headers);
        return builder;
    }

    /**
     * Parsed from the headers on the first call and cached afterwards. Without a lock, concurrent
     * first calls may each parse.
     */
    public vf0 getCacheControl() {
        vf0 result = cacheControl;
        if (result == null) {
            vf0 shared = vf0.n;
            result = KeyframeBuilder.parse(headers);
            cacheControl = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(32);
        result.append("Request{method=");
        result.append(method);
        result.append(", url=");
        result.append(url);

        // The headers section is left out entirely when there are no headers.
        if (this.headers.size() != 0) {
            int i = 0;
            result.append(", headers=[");
            Iterator iterator = this.headers.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int i2 = i + 1;
                // Guards the running index against int overflow.
                if (i < 0) {
                    FlowUtils.checkIndexOverflow();
                    throw null;
                }
                ObjectPair pair = (ObjectPair) item;
                String key = (String) pair.first;
                String value = (String) pair.second;
                if (i > 0) {
                    result.append(", ");
                }
                result.append(key);
                result.append(':');
                // Values of headers that HeaderRedactor flags are printed as two block characters
                // instead of the real value.
                if (HeaderRedactor.isSensitive(key)) {
                    value = "\u2588\u2588";
                }
                result.append(value);
                i = i2;
            }
            result.append(']');
        }

        // Tags are printed only when they differ from Tags.EMPTY.
        if (!Objects2.equals(this.tags, Tags.EMPTY)) {
            result.append(", tags=");
            result.append(this.tags);
        }
        result.append('}');
        return result.toString();
    }
}
