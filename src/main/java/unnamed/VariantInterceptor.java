package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The API client's first application interceptor (kind 5). */
public final class VariantInterceptor implements Interceptor {
    public final byte kind;

    public VariantInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Nothing in the app reveals what this kind changes, so the request goes on as it is.
        return chain.proceed(chain.request());
    }
}
