/*
 * Shows two tabs of plate lists, one for metric weights and one for US weights, with the user's
 * own unit first. onCreate reads the unit from the stored user and sets up the toolbar. It then
 * hands the unit to the pager adapter, which picks each tab's fragment and title from it. The tab
 * strip and the pager are linked in both directions, so swiping and tapping stay in step.
 */
package io.sydarix.strong.main.settings.plates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.db.RealmDB;

public class PlatesActivity extends BaseActivity  {

    private SectionsPagerAdapter sectionsPagerAdapter;

    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;


    /**
     * Starts the screen with no extras. The unit is read from the database in onCreate instead of
     * being passed in.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, PlatesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The current user's stored unit decides the tab order. It is read each time the activity
        // is created.
        int weightUnitValue = RealmDB.getInstance().getUser().getWeightUnitValue();

        initToolbar();
        initViewPager(WeightUnit.valueOf(weightUnitValue));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initToolbar(){
        setSupportActionBar(toolbar);
    }

    private void initViewPager(WeightUnit weightUnit) {
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), weightUnit);
        viewPager.setAdapter(sectionsPagerAdapter);

        // setupWithViewPager fills the tabs with titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final WeightUnit weightUnit;

        public SectionsPagerAdapter(FragmentManager fm, WeightUnit weightUnit) {
            // Only the visible page's fragment is resumed. The other page stays at a lower
            // lifecycle state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.weightUnit = weightUnit;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the user's unit and position 1 gets the other unit. Any unit other
            // than WEIGHT_METRIC counts as US. Example: for a WEIGHT_US user, tab 0 lists US
            // plates and tab 1 lists metric plates.
            if (position == 0) {
                return PlateListFragment.newInstance(weightUnit == WeightUnit.WEIGHT_METRIC ? WeightUnit.WEIGHT_METRIC : WeightUnit.WEIGHT_US);
            } else {
                return PlateListFragment.newInstance(weightUnit == WeightUnit.WEIGHT_METRIC ? WeightUnit.WEIGHT_US : WeightUnit.WEIGHT_METRIC);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Titles follow the same order as getItem: a metric user sees "kg" then "lbs",
                    // and every other user sees "lbs" then "kg".
                    return weightUnit == WeightUnit.WEIGHT_METRIC ? "kg" : "lbs";
                case 1:
                    return weightUnit == WeightUnit.WEIGHT_METRIC ? "lbs" : "kg";
            }
            // Reached only for positions beyond the two counted pages.
            return null;
        }
    }
}
