/*
 * Switches the main screen between its navigation destinations inside one container by hiding and
 * showing fragments kept under fixed tags. It also routes filter, search and measurement calls to
 * whichever fragment is current. showFragment reuses a fragment the FragmentManager already holds
 * under the destination's tag, or creates one through the StrongFragment enum. It then sets the
 * app bar expansion, optionally smooth-scrolls the list to its top and resets the toolbar.
 * currentFragment is the shared state that every query and forwarding method reads, and after
 * recreation the constructor recovers it from the saved tag. Overlays such as the exercise filter
 * and the calendar are looked up by their own tags when back is pressed.
 */
package io.sydarix.strong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.main.exercises.BodyPartHelper;
import io.sydarix.strong.main.exercises.ExerciseFilterFragment;
import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.feed.CalendarFragment;
import io.sydarix.strong.main.feed.FeedFragment;
import io.sydarix.strong.main.measurements.MeasurementsFragment;
import io.sydarix.strong.main.measurements.chooser_fragment.MeasurementChooserFragment;
import io.sydarix.strong.main.profile.ProfileFragment;
import io.sydarix.strong.main.routines.RoutinesFragment;
import io.sydarix.strong.ui.list.SnapTopScroller;
import io.sydarix.strong.util.AnimationUtil;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FragmentHandler {
    /**
     * Tags under which each top-level fragment is registered with the FragmentManager.
     * showFragment finds existing instances by them, and the two IsCurrent checks compare against
     * them, so each must be unique.
     */
    private static final String TAG_FEED_FRAGMENT = "tag_feed_fragment";
    private static final String TAG_ROUTINES_FRAGMENT = "tag_routines_fragment";
    private static final String TAG_EXERCISES_FRAGMENT = "tag_exercises_fragment";
    private static final String TAG_PROFILE_FRAGMENT = "tag_profile_fragment";
    private static final String TAG_MEASUREMENTS_FRAGMENT = "tag_measurements_fragment";

    private AppCompatActivity appCompatActivity;
    private AppBarInterface appBarInterface;

    private FragmentManager fragmentManager;

    /**
     * The fragment shown in the container. It is null until the first showFragment unless
     * restored, and every getter and forwarding method checks its type before casting.
     */
    private Fragment currentFragment;
    private ViewGroup fragmentContainer;

    public FragmentHandler(AppCompatActivity activity, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = activity;
        // The activity must implement AppBarInterface, or this cast throws ClassCastException at
        // construction.
        appBarInterface = (AppBarInterface) activity;
        fragmentContainer = container;
        fragmentManager = appCompatActivity.getSupportFragmentManager();

        // After recreation the FragmentManager already holds the old fragments, so the current one
        // is recovered by the tag the activity saved rather than recreated. If no fragment has
        // that tag, findFragmentByTag returns null and currentFragment stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(MainActivity.KEY_CURRENT_FRAGMENT)) {
            String tag = savedInstanceState.getString(MainActivity.KEY_CURRENT_FRAGMENT);
            currentFragment = fragmentManager.findFragmentByTag(tag);
        }
    }

    public String getCurrentFragmentTag() {
        // Returns an empty string, not null, when no fragment has been shown yet.
        if(currentFragment == null) return "";
        return currentFragment.getTag();
    }

    public boolean profileFragmentIsCurrent() {
        return currentFragment != null && TAG_PROFILE_FRAGMENT.equals(currentFragment.getTag());
    }
    public boolean exercisesFragmentIsCurrent() {
        return currentFragment != null && TAG_EXERCISES_FRAGMENT.equals(currentFragment.getTag());
    }

    /**
     * atTheTop becomes false only when the first completely visible row is not position 0, so the
     * bar is collapsed just for a list that has scrolled. A null fragment, a fragment that is not
     * a RecyclerComponent, or a list without a layout manager all count as at the top. The layout
     * manager is cast to LinearLayoutManager.
     */
    private void expandAppBar(Fragment currentFragment, AppBarInterface appBarInterface) {
        boolean atTheTop = true;
        if (currentFragment instanceof RecyclerComponent) {
            RecyclerView recyclerView = ((RecyclerComponent) currentFragment).getRecyclerView();
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) Objects.requireNonNull(((RecyclerComponent) currentFragment).getRecyclerView()
                        .getLayoutManager());
                atTheTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
        }
        appBarInterface.expandAppBar(atTheTop, true);
    }

    /**
     * Looks the target up by its tag first. If it is absent, the current fragment is hidden and a
     * new instance is added under that tag. If it is present and not already current (tested by
     * class), the current one is hidden and the target is shown. When the target is already
     * current, no transaction is committed. The app bar state is computed from the looked-up
     * target before the swap, so a fragment not yet created gives an expanded bar.
     */
    public void showFragment(StrongFragment onFragmentStrongFragment, boolean scrollToTop) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment onFragment = fragmentManager.findFragmentByTag(onFragmentStrongFragment.TAG);
        expandAppBar(onFragment, appBarInterface);
        if (onFragment == null) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = onFragmentStrongFragment.getInstance();
            transaction.add(fragmentContainer.getId(), currentFragment, onFragmentStrongFragment.TAG).commit();
        } else {
            if (!onFragmentStrongFragment.getFragmentClass().isInstance(currentFragment)) {
                transaction.hide(currentFragment);
                currentFragment = onFragment;
                transaction.show(onFragment).commit();
            }
        }

        // With scrollToTop, the now-current list smooth-scrolls to row 0 through a
        // SnapTopScroller, which is given the absolute value of the list's current vertical scroll
        // offset.
        if (scrollToTop && currentFragment instanceof RecyclerComponent && ((RecyclerComponent) currentFragment).getRecyclerView() != null) {
            RecyclerView recyclerView = ((RecyclerComponent) currentFragment).getRecyclerView();
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            RecyclerView.SmoothScroller smoothScroller = new SnapTopScroller(onFragment.getContext(), Math.abs(recyclerView.computeVerticalScrollOffset()));
            smoothScroller.setTargetPosition(0);
            manager.startSmoothScroll(smoothScroller);
        }
        // Runs even when the destination was already current, so reselecting it still resets the
        // up button, menu and title.
        onFragmentStrongFragment.initToolbar(appCompatActivity);
    }

    /**
     * Opens the exercise filter over the whole activity content (android.R.id.content) rather than
     * the tab container. It is seeded with the current query, body-part and exercise-type filters,
     * which are an empty string and empty lists when ExercisesFragment is not current.
     * onBackPressed finds it again by the tag "ExerciseFilterFragment".
     */
    public void showExerciseFilterFragment(View view, AnimationUtil.RevealAnimationSetting revealAnimationSetting) {
        fragmentManager
                .beginTransaction()
                .replace(android.R.id.content, ExerciseFilterFragment.getInstance(getCurrentQueryFilter(), getBodyPartFilter(), getExerciseTypeFilter(), false, revealAnimationSetting), "ExerciseFilterFragment")
                .commit();
    }

    /**
     * Returns true when back was consumed by closing an overlay. The exercise filter is checked
     * first, but only while ExercisesFragment is current; its chosen body-part and type filters
     * are pushed to that fragment before the overlay is dismissed. Otherwise an attached calendar
     * overlay is dismissed. Returning false leaves the back press to the caller.
     */
    public boolean onBackPressed() {
        ExerciseFilterFragment exerciseFilterFragment = (ExerciseFilterFragment) fragmentManager.findFragmentByTag("ExerciseFilterFragment");
        if (exerciseFilterFragment != null && currentFragment instanceof ExercisesFragment) {
            ((ExercisesFragment) currentFragment).onFilterChanged(exerciseFilterFragment.getBodyPartFilterValue(), exerciseFilterFragment.getExerciseTypeFilter());
            // Removal is done inside the callback given to dismiss, using commitNow so it runs
            // synchronously instead of being queued.
            exerciseFilterFragment.dismiss(() -> fragmentManager.beginTransaction().remove(exerciseFilterFragment).commitNow());
            return true;
        } else {
            CalendarFragment calendarFragment = (CalendarFragment) fragmentManager.findFragmentByTag("CalendarFragment");
            if(calendarFragment != null) {
                calendarFragment.dismiss(() -> fragmentManager.beginTransaction().remove(calendarFragment).commitNow());
                return true;
            }
        }
        return false;
    }

    /**
     * If a calendar overlay is attached, scrolls the current fragment, cast to FeedFragment, to
     * the clicked event and then dismisses the overlay. Nothing happens when no calendar fragment
     * is found.
     */
    public void onCalendarEventClick(Event event) {
        CalendarFragment fragment = (CalendarFragment) fragmentManager.findFragmentByTag("CalendarFragment");

        if(fragment != null) {
            ((FeedFragment) currentFragment).scrollToEvent(event);
            fragment.dismiss(() -> fragmentManager.beginTransaction().remove(fragment).commitNow());
        }
    }

    /**
     * Together with the two getters below, this returns neutral values (an empty string or a fresh
     * empty list) when the exercises destination is not current.
     */
    private String getCurrentQueryFilter() {
        if (currentFragment instanceof ExercisesFragment) {
            return ((ExercisesFragment) currentFragment).getCurrentQueryFilter();
        } else {
            return "";
        }
    }

    public List<BodyPartHelper.BodyPart> getBodyPartFilter() {
        if (currentFragment instanceof ExercisesFragment) {
            return ((ExercisesFragment) currentFragment).getCurrentBodyFilter();
        } else {
            return new ArrayList<>();
        }
    }

    public List<ExerciseTypeHelper.ExerciseType> getExerciseTypeFilter() {
        if (currentFragment instanceof ExercisesFragment) {
            return ((ExercisesFragment) currentFragment).getCurrentExerciseTypeFilter();
        } else {
            return new ArrayList<>();
        }
    }
    
    /**
     * Search text is forwarded only to ExercisesFragment and is dropped on any other destination.
     */
    public void setSearchFilter(String searchFilter) {
        if (currentFragment instanceof ExercisesFragment) {
            ((ExercisesFragment) currentFragment).onSearchFilterChanged(searchFilter);
        }
    }

    public String getExerciseQuery() {
        if(currentFragment instanceof ExercisesFragment) {
            return ((ExercisesFragment) currentFragment).getCurrentQueryFilter();
        } else {
            return "";
        }
    }

    /**
     * A chosen measurement type is forwarded only while MeasurementsFragment is current.
     */
    public void updateMeasurements(MeasurementType type) {
        if(currentFragment instanceof MeasurementsFragment) {
            ((MeasurementsFragment) currentFragment).measurementTypeChosen(type);
        }
    }

    /**
     * Unlike the destination switches, this replaces the container's contents and adds the
     * transaction to the back stack, so popping the stack restores the previous contents. The new
     * fragment gets no tag and is not stored in currentFragment.
     */
    public void showMeasurementsFragment(MeasurementType type) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment onFragment = MeasurementsFragment.newInstance(type);
        transaction.addToBackStack(null).replace(fragmentContainer.getId(), onFragment).commit();
    }

    /**
     * Each destination bundles its menu item id, title string resource and fragment tag with a
     * factory (getInstance) and the class that showFragment uses to test whether it is already
     * current. HISTORY is backed by FeedFragment and MEASURE by MeasurementChooserFragment, so
     * currency is decided by getFragmentClass, not by the constant's name.
     */
    public enum StrongFragment {
        PROFILE(R.id.action_menu_profile, R.string.all__profile, TAG_PROFILE_FRAGMENT) {
            Fragment getInstance() {
                return new ProfileFragment();
            }

            public Class getFragmentClass() {
                return ProfileFragment.class;
            }
        },
        HISTORY(R.id.action_menu_history, R.string.main_navigation__history, TAG_FEED_FRAGMENT) {
            Fragment getInstance() {
                return FeedFragment.getInstance();
            }

            public Class getFragmentClass() {
                return FeedFragment.class;
            }
        },
        WORKOUT(R.id.action_menu_workout, R.string.main__navigation_workout, TAG_ROUTINES_FRAGMENT) {
            Fragment getInstance() {
                return new RoutinesFragment();
            }

            public Class getFragmentClass() {
                return RoutinesFragment.class;
            }
        },
        EXERCISES(R.id.action_menu_exercises, R.string.exercises__title, TAG_EXERCISES_FRAGMENT) {
            Fragment getInstance() {
                return ExercisesFragment.getInstance(ExercisesFragment.ControllerState.VIEW_EXERCISE);
            }

            public Class getFragmentClass() {
                return ExercisesFragment.class;
            }
        },
        MEASURE(R.id.action_menu_measure, R.string.main_navigation__measure, TAG_MEASUREMENTS_FRAGMENT){
            Fragment getInstance() {
                return new MeasurementChooserFragment();
            }

            public Class getFragmentClass() {
                return MeasurementChooserFragment.class;
            }
        };

        /**
         * id holds a menu item resource id, and title holds a string resource passed to setTitle.
         */
        int id;
        int title;
        String TAG;

        StrongFragment(int id, int title, String tag) {
            this.id = id;
            this.title = title;
            TAG = tag;
        }

        abstract Fragment getInstance();

        public abstract Class getFragmentClass();

        /**
         * Clears the up arrow, makes the options menu rebuild, and sets the title.
         * getSupportActionBar must return non-null, so the activity needs an action bar.
         */
        public void initToolbar(AppCompatActivity appCompatActivity) {
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            appCompatActivity.invalidateOptionsMenu();
            appCompatActivity.setTitle(title);
        }
    }

    /**
     * Implemented by the host activity. Calls from this class always pass animated as true.
     */
    public interface AppBarInterface {
        void expandAppBar(boolean expanded, boolean animated);
    }
}
