package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import io.sydarix.strong.common.LogStatsView;
import io.sydarix.strong.common.WorkoutInfoView;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ExpandedWorkoutBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final LinearLayout content;
    public final LogStatsView stats;
    public final WorkoutInfoView userInfo;

    public ExpandedWorkoutBinding(View root, LinearLayout content, LogStatsView stats, WorkoutInfoView userInfo) {
        this.root = root;
        this.content = content;
        this.stats = stats;
        this.userInfo = userInfo;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
