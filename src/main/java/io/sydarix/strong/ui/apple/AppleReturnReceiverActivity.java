package io.sydarix.strong.ui.apple;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import unnamed.AuthResultSink;

/**
 * Receives the browser's return from the Apple sign-in (the return URL of SocialProvidersFragment's
 * request), hands the returned address to the waiting sign-in screens and closes.
 */
public class AppleReturnReceiverActivity extends Activity {
    /** Where returns are published; SocialLifecycleObserver subscribes while its screen exists. */
    public static final AuthResultSink authResultSink = new AuthResultSink();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            authResultSink.publish(data);
        }
        finish();
    }
}
