package unnamed;

import okhttp3.MultipartBody;

/**
 * Builds one HTTP request from a call's parameters (Retrofit's request builder); i collects the
 * multipart parts. Only the member the cycle's callers read is here.
 */
public final class WriteContext {
    public MultipartBody.Builder i;
}
