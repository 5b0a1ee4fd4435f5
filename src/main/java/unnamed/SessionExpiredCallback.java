package unnamed;

import io.sydarix.strong.common.error.ErrorWrapper;

/**
 * What SocialProvidersFragment reports to its host: errors, the loading state, and the token of a
 * finished Google, Apple or Facebook sign-in (null when the provider gave none).
 */
public interface SessionExpiredCallback {
    void onError(ErrorWrapper error);

    void setLoading(boolean loading);

    void onGoogleToken(String token);

    void onAppleToken(String token);

    void onFacebookToken(String token);
}
