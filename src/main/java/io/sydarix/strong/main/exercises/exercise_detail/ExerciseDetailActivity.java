/*
 * Sets the screen up in three steps: injection, toolbar, then passing the intent's combined id to
 * the presenter. The presenter either closes the screen or calls back showTitle and showPages. The
 * pager adapter creates the four page fragments when needed, and only the current one is resumed.
 * The pages ask this activity for the exercise, its set groups, the user and pro status, and each
 * answer comes from the presenter.
 */
package io.sydarix.strong.main.exercises.exercise_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.history.ExerciseHistoryFragment;
import io.sydarix.strong.main.exercises.exercise_detail.instructions.ExerciseInstructionsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * One exercise in four pages: charts, history, instructions and records. The pages read the
 * exercise, its set groups and the user from this activity through their callbacks.
 */
public class ExerciseDetailActivity extends BaseActivity implements ExerciseDetailContract.View,
        ExerciseChartsFragment.OnExerciseChartsInteractionListener,
        ExerciseHistoryFragment.OnExerciseHistoryInteractionListener,
        ExerciseInstructionsFragment.Callback,
        ExerciseRecordsFragment.OnExercisePersonalRecordInteractionListener {

    /**
     * open writes this extra and onCreate reads it. A missing extra reads as null, and the
     * presenter closes the screen for a null id.
     */
    private static final String KEY_EXERCISE_COMBINED_ID = "key_exercise_combined_id";

    /**
     * Filled by AndroidInjection.inject through the members injector, which writes the field
     * directly.
     */
    @Inject ExerciseDetailContract.Presenter presenter;

    // Bound by ExerciseDetailActivity_ViewBinding (support-library layout).
    android.support.v7.widget.Toolbar toolbar;
    android.support.v4.view.ViewPager viewPager;
    android.support.design.widget.TabLayout tabLayout;
    View shadowPreLollipop;

    public static void open(Context context, Exercise exercise) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra(KEY_EXERCISE_COMBINED_ID, UniquenessHelper.getCombinedIdForExercise(exercise));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter exists before any fragment
        // restored by the superclass calls into this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_detail_activity);

        Toolbar bar = findViewById(R.id.exercise_detail_toolbar);
        setSupportActionBar(bar);
        // The toolbar's navigation button closes the screen.
        bar.setNavigationOnClickListener(v -> finish());

        // Runs after setContentView because the presenter may call showPages, which looks up the
        // pager and tabs.
        presenter.initUI(getIntent().getStringExtra(KEY_EXERCISE_COMBINED_ID));
    }

    @Override
    public void showTitle(String title) {
        // Skipped when the activity has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showPages() {
        ViewPager pager = findViewById(R.id.exercise_detail_viewpager);
        // Pages in order: 0 instructions, 1 history, 2 charts, and any other index records.
        // getCount keeps positions to 0–3.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return ExerciseInstructionsFragment.newInstance();
                    case 1: return ExerciseHistoryFragment.newInstance();
                    case 2: return ExerciseChartsFragment.newInstance();
                    default: return ExerciseRecordsFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The titles follow the same order as getItem, so each tab's label matches its
                // page.
                switch (position) {
                    case 0: return "Instructions";
                    case 1: return "History";
                    case 2: return "Charts";
                    default: return "Records";
                }
            }
        });
        TabLayout tabs = findViewById(R.id.exercise_detail_tabs);
        // Builds one tab per page from getPageTitle and keeps the tabs and pager selection
        // together.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Exercise getExercise() {
        // Returns what the presenter loaded in initUI, so it is null if the pages ask before that.
        return presenter.getExercise();
    }

    @Override
    public boolean isSubscribing() {
        return presenter.isSubscribing();
    }

    @Override
    public List<SetGroup> getSetGroups() {
        return presenter.getSetGroups();
    }

    /**
     * Each call reaches the repository through the presenter, so the user is read again every
     * time.
     */
    @Override
    public User getUser_2() {
        return presenter.getUser();
    }
}
