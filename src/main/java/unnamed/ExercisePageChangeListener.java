/*
 * Saves the exercise detail pager's selected tab index to app preferences on each page selection.
 * The scroll callbacks are left empty.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;

/** Remembers the exercise detail tab last viewed; the activity reopens it on the next start. */
public final class ExercisePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ExerciseDetailActivity activity;

    public ExercisePageChangeListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // apply() writes in the background, so switching tabs does not wait on storage. The stored
        // index is the raw pager position.
        AppHelpers2.getAppPreferences(activity).edit().putInt("keyLastViewedExerciseDetailPosition", position).apply();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
