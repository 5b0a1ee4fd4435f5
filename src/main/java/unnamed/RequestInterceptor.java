package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API clients' interceptors, by kind. Kind 0 signs each request with the session's access
 * token (Authorization: Bearer), except the calls AuthApi marks "No-Authorization: true", whose
 * marker is taken off before sending. Kind 1 (a network interceptor over the app's version store,
 * MultiTypeHolder2 kind 20) sends the request as it is: nothing in the app reads that store.
 */
public final class RequestInterceptor implements Interceptor {
    public final Object target;
    public final byte kind;

    public RequestInterceptor(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        switch (this.kind) {
            case 0: {
                if (request.header("No-Authorization") != null) {
                    return chain.proceed(request.newBuilder().removeHeader("No-Authorization").build());
                }
                // A request that already carries a token (AppAuthenticator's retry) keeps it.
                String key = ((SessionHandle) this.target).getKey();
                if (request.header("Authorization") == null && key != null && !key.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + key).build();
                }
                return chain.proceed(request);
            }
            default:
                return chain.proceed(request);
        }
    }
}
