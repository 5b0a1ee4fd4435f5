/*
 * HTTP request whose url, method, headers, body and tags are fixed at construction from an
 * EncoderState builder, with the header builder built once into Headers. newBuilder turns the
 * request back into an EncoderState for editing, getCacheControl parses the headers lazily, and
 * toString gives a one-line summary with sensitive header values hidden.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class HttpRequest {
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final HttpUrl url;
    public final Map tags;

    public CacheControl cacheControl;

    public HttpRequest(EncoderState builder) {
        HttpUrl url = builder.url;
        // A builder without a url fails here with "url == null".
        if (url == null) {
            Errors.fail("url == null");
            throw null;
        }
        this.url = url;
        this.method = builder.method;
        Headers.Builder headersBuilder = builder.headers;
        this.headers = headersBuilder.build();
        this.body = builder.body;
        this.tags = builder.tags;
    }

    /**
     * The url, method, body and tags references are shared with this request. Only the headers go
     * through Headers.newBuilder.
     */
    public EncoderState newBuilder() {
        EncoderState builder = new EncoderState(0);
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        builder.tags = this.tags;
        builder.headers = this.headers.newBuilder();
        return builder;
    }

    public CacheControl getCacheControl() {
        CacheControl result = cacheControl;
        // Parsed on first call and then kept; the headers are final, so the cached value never
        // goes stale.
        if (result == null) {
            result = CacheControl.parse(headers);
            cacheControl = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // 32 is only the starting capacity; the builder grows as needed.
        StringBuilder result = new StringBuilder(32);
        result.append("Request{method=");
        result.append(method);
        result.append(", url=");
        result.append(url);

        if (this.headers.size() != 0) {
            int i = 0;
            result.append(", headers=[");
            Iterator iterator = this.headers.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int i2 = i + 1;
                // i can only turn negative after integer overflow, which throws rather than
                // printing a wrong separator.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each header is iterated as a name and value pair.
                ObjectPair pair = (ObjectPair) item;
                String key = (String) pair.first;
                String value = (String) pair.second;
                // A comma goes before every header but the first, e.g. headers=[a:1, b:2].
                if (i > 0) {
                    result.append(", ");
                }
                result.append(key);
                result.append(':');
                // Values of headers that isSensitiveHeader flags are printed as two block characters
                // instead of the real value.
                if (Util.isSensitiveHeader(key)) {
                    value = "\u2588\u2588";
                }
                result.append(value);
                i = i2;
            }
            result.append(']');
        }

        // Tags are printed only when they differ from the empty map.
        if (!Objects2.areEqual(this.tags, Collections.emptyMap())) {
            result.append(", tags=");
            result.append(this.tags);
        }
        result.append('}');
        return result.toString();
    }
}
