package unnamed;

import android.os.Bundle;

/**
 * The five tabs of the main screen's bottom navigation: the menu item of each, the tag its
 * fragment is kept under, and the fragment class it shows (null where the app has no fragment
 * for the tab).
 */
public enum MainTab {
    PROFILE(2131361877, "tag_profile_fragment", SettingsFragment.class),
    HISTORY(2131361874, "tag_feed_fragment", WorkoutListFragment.class),
    WORKOUT(2131361878, "tag_routines_fragment", TemplateListFragment.class),
    EXERCISES(2131361873, "tag_exercises_fragment", ExercisesFragment.class),
    MEASURE(2131361875, "tag_measurements_fragment", RecyclerListFragment.class);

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
