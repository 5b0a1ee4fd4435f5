/*
 * Binds a list row to one application. Clicks on the row's root view go to the dispatch consumer.
 * getApplicationInfo looks up package metadata through the context's PackageManager and stores
 * each result in a static map keyed by package name.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class AppViewHolder extends BaseViewHolder {
    /**
     * One map is shared by every holder instance. The shown code only ever adds to it and never
     * removes entries.
     */
    public static final HashMap<String, ApplicationInfo> appInfoCache = new HashMap<>();
    public final ComponentHolder2 binding;
    public final PackageManager packageManager;

    public AppViewHolder(final ComponentHolder2 binding, final DispatchConsumer dispatchConsumer) {
        super((RelativeLayout) binding.primary);
        this.binding = binding;
        ((View) binding.primary).setOnClickListener((View.OnClickListener) new ActionClickListener2(this, dispatchConsumer, (byte) 15));
        this.packageManager = ((View) binding.primary).getContext().getPackageManager();
    }

    public final ApplicationInfo getApplicationInfo(final String s) throws PackageManager.NameNotFoundException {
        final HashMap<String, ApplicationInfo> appInfoCache = AppViewHolder.appInfoCache;
        // A cached package skips the PackageManager call. A lookup that throws
        // NameNotFoundException stores nothing, so the next call for that name tries again.
        if (appInfoCache.containsKey(s)) {
            return appInfoCache.get(s);
        }
        final ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(s, 0);
        appInfoCache.put(s, applicationInfo);
        return applicationInfo;
    }
}
