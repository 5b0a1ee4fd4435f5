// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the OkHttp interceptor that reports failed requests: it passes each request on.
package io.sentry.okhttp;

import io.sentry.u0;

import java.io.IOException;
import java.util.List;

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
