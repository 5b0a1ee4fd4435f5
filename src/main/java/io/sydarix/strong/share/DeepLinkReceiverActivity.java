/*
 * Forwards every incoming intent, with its extras and data, to MainActivity by retargeting the
 * intent's component, and finishes itself. A first launch and a later onNewIntent do the same
 * thing.
 */
package io.sydarix.strong.share;

import android.content.Intent;
import android.os.Bundle;

import io.sydarix.strong.ui.main.MainActivity;

import unnamed.LegacyBaseActivity;

public class DeepLinkReceiverActivity extends LegacyBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        finish();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }
}
