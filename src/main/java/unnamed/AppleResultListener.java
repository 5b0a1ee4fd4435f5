package unnamed;

import android.net.Uri;

import io.sydarix.strong.ui.intro.SocialProvidersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes an Apple sign-in return: only a return carrying this request's state is answered, and its
 * authorization code goes to the callback.
 */
public final class AppleResultListener implements Function1 {
    public final String state;
    public final SocialProvidersFragment fragment;
    public final SocialLoginCallback callback;

    public AppleResultListener(String state, SocialProvidersFragment fragment, SocialLoginCallback callback) {
        this.state = state;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object result) {
        Uri uri = (Uri) result;
        String code = uri.getQueryParameter("code");
        if (state.equals(uri.getQueryParameter("state")) && code != null) {
            callback.invoke(code);
        }
        return Unit.INSTANCE;
    }
}
