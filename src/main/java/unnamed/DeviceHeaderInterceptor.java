package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Over the device id and the session: the API client's network interceptor (kind 1). */
public final class DeviceHeaderInterceptor implements Interceptor {
    public final DeviceIdProvider deviceIdProvider;
    public final SessionHandle sessionHandle;
    public final byte kind;

    public DeviceHeaderInterceptor(DeviceIdProvider deviceIdProvider, SessionHandle sessionHandle, byte kind) {
        this.deviceIdProvider = deviceIdProvider;
        this.sessionHandle = sessionHandle;
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Nothing in the app reveals a header this adds, so the request goes on as it is.
        return chain.proceed(chain.request());
    }
}
