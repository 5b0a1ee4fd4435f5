package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Two shapes under one name, by constructor:
 * - the PR cache state: preferences holds "prCacheVersion", records rebuilds the cache.
 * - kind 3, the answer to the app-update warning shown for a blocked account: confirming opens
 *   the app's store page; either answer records the time in "lastWarning", which keeps the
 *   warning away for five minutes.
 */
public final class PreferenceCallback implements Callbacks {
    public final byte kind;
    public final Object preferences;
    public final Object records;
    public final MainActivity activity;
    public final PreferencesWrapper warnings;
    /** The fourth argument of the warning's constructor, kept as passed. */
    public final boolean flag;

    public PreferenceCallback(SharedPreferences preferences, RecordStore records) {
        this.kind = 0;
        this.preferences = preferences;
        this.records = records;
        this.activity = null;
        this.warnings = null;
        this.flag = false;
    }

    public PreferenceCallback(byte kind, MainActivity activity, PreferencesWrapper warnings, boolean flag) {
        this.kind = kind;
        this.preferences = warnings.preferences;
        this.records = null;
        this.activity = activity;
        this.warnings = warnings;
        this.flag = flag;
    }

    @Override
    public void performAction() {
        recordWarning();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Override
    public void onCancel() {
        recordWarning();
    }

    private void recordWarning() {
        ((SharedPreferences) warnings.preferences).edit().putLong("lastWarning", System.currentTimeMillis()).apply();
    }
}
