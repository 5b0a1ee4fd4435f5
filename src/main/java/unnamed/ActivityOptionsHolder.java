package unnamed;

import android.app.ActivityOptions;

/**
 * Holds a platform ActivityOptions; makeBasic() gives options with no animation or transition.
 */
public final class ActivityOptionsHolder {
    public final Object options;

    public ActivityOptionsHolder(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsHolder makeBasic() {
        return new ActivityOptionsHolder(ActivityOptions.makeBasic());
    }
}
