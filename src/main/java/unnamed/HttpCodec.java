/*
 * Operations a codec offers for one HTTP exchange: writing request headers and body, flushing and
 * finishing the request, reading response headers, opening the response body, reporting reuse and
 * cancelling.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec {
    void cancel();

    RequestCallback connection();

    ResponseSource openResponseBody(ClosableResource response);

    HeaderList openResponseBodySource();

    ResponseBuilder readResponseHeaders(boolean allowTrailers);

    void finishRequest();

    long reportedContentLength(ClosableResource response);

    void flushRequest();

    boolean isReusable();

    RequestSink createRequestBody(HttpResponse request, long contentLength);

    void writeRequestHeaders(HttpResponse request) throws IOException;
}
