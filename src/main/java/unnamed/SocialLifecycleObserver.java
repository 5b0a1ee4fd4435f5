/*
 * onCreate builds an AppleResultListener from the token, fragment and callback, wraps it in a
 * ResultSubscription and subscribes it to the static sink on AppleReturnReceiverActivity.
 * onDestroy cancels that same stored subscription, so onCreate must run before onDestroy.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.sydarix.strong.ui.apple.AppleReturnReceiverActivity;
import io.sydarix.strong.ui.intro.SocialProvidersFragment;

/**
 * Subscribes to the sign-in results of {@link AppleReturnReceiverActivity} when the owner is created
 * and cancels that subscription when the owner is destroyed.
 */
public final class SocialLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Set only in onCreate; onDestroy throws an uninitialized-property exception while it is still
     * null.
     */
    public ResultSubscription subscription;

    public final String token;

    public final SocialProvidersFragment fragment;

    public final SocialLoginCallback callback;

    public SocialLifecycleObserver(final String token, final SocialProvidersFragment socialProvidersFragment, final SocialLoginCallback oauthProviderCallback) {
        this.token = token;
        this.fragment = socialProvidersFragment;
        this.callback = oauthProviderCallback;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // getClass serves as a null check on the owner here and on the static sink below, throwing
        // before anything subscribes.
        lifecycleOwner.getClass();
        AuthResultSink publisher = AppleReturnReceiverActivity.authResultSink;
        SocialProvidersFragment socialProvidersFragment = this.fragment;
        SocialLoginCallback loginCallback = this.callback;
        String s = this.token;
        AppleResultListener listener = new AppleResultListener(s, socialProvidersFragment, loginCallback);
        publisher.getClass();
        ResultSubscription newSubscription = new ResultSubscription(listener);
        publisher.subscribe(newSubscription);
        this.subscription = newSubscription;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        ResultSubscription current = this.subscription;
        // The Intrinsics call always throws, so the throw null line after it is never reached.
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subscription");
            throw null;
        }
        current.cancel();
    }
}
