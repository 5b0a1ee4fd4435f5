package unnamed;

import android.os.Bundle;
import io.sydarix.strong.R;

/**
 * The five tabs of the main screen's bottom navigation: the menu item of each, the tag its
 * fragment is kept under, and the fragment class it shows (null where the app has no fragment
 * for the tab).
 */
public enum MainTab {
    PROFILE(R.id.action_profile, "tag_profile_fragment", SettingsFragment.class),
    HISTORY(R.id.action_history, "tag_feed_fragment", WorkoutListFragment.class),
    WORKOUT(R.id.action_workout, "tag_routines_fragment", TemplateListFragment.class),
    EXERCISES(R.id.action_exercises, "tag_exercises_fragment", ExercisesFragment.class),
    MEASURE(R.id.action_measure, "tag_measurements_fragment", RecyclerListFragment.class);

    public final int menuItemId;
    public final String tag;
    public final Class fragmentClass;

    MainTab(int menuItemId, String tag, Class fragmentClass) {
        this.menuItemId = menuItemId;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
    }

    /** The arguments the tab's fragment is created with: the exercises tab lists to view them. */
    public Bundle arguments() {
        if (this != EXERCISES) {
            return null;
        }
        Bundle arguments = new Bundle();
        arguments.putString("controller_state_name", ExerciseMode.VIEW_EXERCISE.name());
        return arguments;
    }
}
