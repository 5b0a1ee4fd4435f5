/*
 * Supplies the exercise detail pager with a new fragment and a fixed title for each position;
 * every position past 2 falls to the records tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;

/**
 * The exercise detail screen's four tabs: about, history, charts and records (the order of the
 * older screen's pager). Each page reads the activity's ExerciseDetailViewModel.
 */
public final class ExerciseDetailPagerAdapter extends FragmentPagerAdapter {
    public final ExerciseDetailActivity activity;

    public ExerciseDetailPagerAdapter(ExerciseDetailActivity activity, FragmentManager fragmentManager) {
        // Only the page on screen reaches the resumed state; kept neighbouring pages stay started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is attached yet;
        // otherwise it reuses the attached one.
        switch (position) {
            case 0: return new SearchFragment();
            case 1: return new WorkoutController();
            case 2: return new InjectedFragment();
            default: return new ResultsGridFragment();
        }
    }

    @Override
    public int getCount() {
        // A larger count would add more records pages.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return "About";
            case 1: return "History";
            case 2: return "Charts";
            default: return "Records";
        }
    }
}
