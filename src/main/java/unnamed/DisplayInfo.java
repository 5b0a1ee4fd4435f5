package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's version line as the settings screen shows it: "v" + version name + " (" + version code + ")". */
public final class DisplayInfo {
    public final String text;

    public DisplayInfo(String text) {
        this.text = text;
    }

    public static DisplayInfo of(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new DisplayInfo("v" + info.versionName + " (" + info.getLongVersionCode() + ")");
        } catch (PackageManager.NameNotFoundException e) {
            return new DisplayInfo("");
        }
    }
}
