package unnamed;

import android.app.Activity;

/**
 * The component manager of one activity.
 */
public final class ActivityComponentHolder extends ComponentManager {
    public ActivityComponentHolder(Activity activity) {
        super(activity);
    }
}
