// Stand-in for io.sentry.okhttp.b (R8-renamed OkHttp interceptor of the Sentry SDK build, not served here):
// passes each call on unchanged.
package io.sentry.okhttp;

import java.io.IOException;
import java.util.List;

import io.sentry.u0;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class b implements Interceptor {
    public final List<u0> failedRequestStatusCodes;

    public b(List<u0> failedRequestStatusCodes) {
        this.failedRequestStatusCodes = failedRequestStatusCodes;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
