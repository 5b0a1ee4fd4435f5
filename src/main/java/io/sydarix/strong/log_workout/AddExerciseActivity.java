/*
 * Lets the user pick exercises from a list held by ExercisesFragment, in one of three modes read
 * from the launch intent: add (plain or as a superset), swap the exercise of a set group, or
 * choose an exercise to transfer data to. The fragment calls back through the Callback methods,
 * each of which puts the selected unique ids under "selected_exercises", sets a result code and
 * finishes. Search text reaches the fragment only while the search view is open, and a full-screen
 * filter fragment's values are applied when back dismisses it. Sound players are built and
 * subscribed to the sound bus in onResume and released in onPause; the actions post events to that
 * bus.
 */
package io.sydarix.strong.log_workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.SoundEffectsBus;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.main.exercises.ExerciseFilterFragment;
import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.exercises.ExercisesFragment.ControllerState;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.sound.EffectSound;
import io.sydarix.strong.util.AnimationUtil;
import io.sydarix.strong.util.AppBarLayoutHelper;
import io.sydarix.strong.util.DisplayUtil;
import io.sydarix.strong.util.MediaPlayerUtil;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.UIUtil;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class AddExerciseActivity extends BaseActivity
    implements SearchView.OnQueryTextListener, ExercisesFragment.Callback {

  /**
   * Both values differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell a
   * superset from single exercises; swap and transfer return RESULT_OK instead.
   */
  public static final int RESULT_OK_SUPERSET = 10;
  public static final int RESULT_OK_EXERCISE = 11;
  /** Unique id of the set group whose exercise is being swapped */
  public static final String KEY_SET_GROUP_UNIQUE_ID = "set_group_unique_id";
  /**
   * Only ever written; onCreate picks swap mode from KEY_SET_GROUP_UNIQUE_ID, not from this flag.
   */
  private static final String KEY_SWAP_EXERCISE = "key_swap_exercise";
  /**
   * Only ever written; onCreate picks transfer mode from the "key_filter_exercise_type" extra.
   */
  private static final String KEY_TRANSFER_EXERCISE_DATA = "key_transfer_exercise_data";
  /**
   * Request code for the new-exercise screen opened from the "not found" button; matched in
   * onActivityResult.
   */
  private static final int RQ_NEW_EXERCISE = 0;

  AppBarLayout appBarLayout;
  CollapsingToolbarLayout collapsingToolbarLayout;
  Toolbar toolbar;
  LinearLayout createNewLayout;
  TextView createNewText;
  Button createNewButton;
  LinearLayout fabContainer;
  FloatingActionButton fabAddExercise;
  FloatingActionButton fabAddSuperset;

  private SearchView searchView;
  private ExercisesFragment exercisesFragment;
  /**
   * Passed to AppBarLayoutHelper on both expand and collapse of the search item, so the state
   * saved on collapse can be restored on expand.
   */
  private Bundle appBarState = new Bundle();
  /**
   * Set only in swap mode and echoed back in replaceExercise's result.
   */
  private String setGroupUniqueIdToSwap;
  private ExercisesFragment.ControllerState controllerState;
  private MediaPlayerUtil exerciseAddedAudio;
  private MediaPlayerUtil exerciseCheckedAudio;
  /**
   * Kept so onPause can unsubscribe what onResume subscribed.
   */
  private Subscription soundEffectSubscription;

  public static void startForResult(Activity activity, int requestCode) {
    Intent addIntent = new Intent(activity, AddExerciseActivity.class);
    activity.startActivityForResult(addIntent, requestCode);
  }

  public static void startForResult(Fragment fragment, int requestCode) {
    Intent addIntent = new Intent(fragment.getContext(), AddExerciseActivity.class);
    fragment.startActivityForResult(addIntent, requestCode);
  }

  /**
   * The set group id both switches the screen into swap mode and is returned with the result.
   */
  public static void startSwappingForResult(
      Activity activity, int requestCode, String setGroupUniqueId) {
    Intent swapIntent = new Intent(activity, AddExerciseActivity.class);
    swapIntent.putExtra(KEY_SWAP_EXERCISE, true);
    swapIntent.putExtra(KEY_SET_GROUP_UNIQUE_ID, setGroupUniqueId);
    activity.startActivityForResult(swapIntent, requestCode);
  }

  public static void startSwappingForResult(
      Fragment fragment, int requestCode, String setGroupUniqueId) {
    Intent startIntent = new Intent(fragment.getContext(), AddExerciseActivity.class);
    startIntent.putExtra(KEY_SWAP_EXERCISE, true);
    startIntent.putExtra(KEY_SET_GROUP_UNIQUE_ID, setGroupUniqueId);
    fragment.startActivityForResult(startIntent, requestCode);
  }

  /**
   * The exercise's type narrows the list and its unique id is excluded from it, so the user cannot
   * pick the source exercise itself.
   */
  public static void chooseExerciseToTransfer(
      Activity activity, int requestCode, Exercise filterAndExcludeExercise) {
    Intent startIntent = new Intent(activity, AddExerciseActivity.class);
    startIntent.putExtra(KEY_TRANSFER_EXERCISE_DATA, true);
    startIntent.putExtra(
        "key_filter_exercise_type", filterAndExcludeExercise.getExerciseTypeValue());
    startIntent.putExtra(
        "key_exclude_exercise_unique_id",
        filterAndExcludeExercise.getUniqueId());
    activity.startActivityForResult(startIntent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_exercise_activity);
    appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
    collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    createNewLayout = (LinearLayout) findViewById(R.id.create_new_exercise_container);
    createNewText = (TextView) findViewById(R.id.create_new_exercise_text);
    createNewButton = (Button) findViewById(R.id.create_new_exercise_button);
    fabContainer = (LinearLayout) findViewById(R.id.fab_container);
    fabAddExercise = (FloatingActionButton) findViewById(R.id.fab_add_exercise);
    fabAddSuperset = (FloatingActionButton) findViewById(R.id.fab_add_superset);

    // Defaults passed to the fragment when not in transfer mode: no type filter (-1) and no
    // excluded id.
    String filterAndExcludeExerciseUniqueId = "";
    int filterExerciseType = -1;

    Intent startIntent = getIntent();
    // Swap is checked first, so an intent carrying both swap and transfer extras opens in swap
    // mode.
    if (startIntent.hasExtra(KEY_SET_GROUP_UNIQUE_ID)) {
      setGroupUniqueIdToSwap = startIntent.getStringExtra(KEY_SET_GROUP_UNIQUE_ID);
      controllerState = ControllerState.SWAP_EXERCISE;

    } else if (startIntent.hasExtra("key_filter_exercise_type")) {
      filterExerciseType = startIntent.getIntExtra("key_filter_exercise_type", -1);
      filterAndExcludeExerciseUniqueId =
          startIntent.getStringExtra("key_exclude_exercise_unique_id");
      controllerState =
          ControllerState.TRANSFER_EXERCISE_DATA;

    } else {
      controllerState = ControllerState.ADD_EXERCISE;
    }

    // The title is set on the collapsing layout before the toolbar becomes the support action bar.
    showFragment(controllerState, filterExerciseType, filterAndExcludeExerciseUniqueId);
    initToolbar(controllerState);
    setSupportActionBar(toolbar);
  }

  private void initToolbar(ControllerState controllerState) {
    String toolbarText;
    if (controllerState == ControllerState.SWAP_EXERCISE) {
      toolbarText = getString(R.string.all__replace_exercise);
    } else if (controllerState == ControllerState.TRANSFER_EXERCISE_DATA) {
      toolbarText = getString(R.string.new_exercise__choose_exercise);
    } else {
      toolbarText = getString(R.string.add_exercises_title);
    }
    collapsingToolbarLayout.setTitle(toolbarText);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The preference is read on every resume, and the players are rebuilt here because onPause
    // released them.
    boolean soundEffectsOn = RealmDB.getInstance().getUser().soundEffects();
    exerciseAddedAudio = EffectSound.CLICK.get(this, soundEffectsOn);
    exerciseCheckedAudio = EffectSound.TOGGLE.get(this, soundEffectsOn);
    // Mirrors onPause, which detaches the listener; it is reattached only if search was left open.
    if (searchView != null && !searchView.isIconified()) { searchView.setOnQueryTextListener(this); }

    // Only the two events below play a sound; any other event is ignored.
    soundEffectSubscription = SoundEffectsBus.getInstance().subscribeForEvents(new Action1<SoundEffectEvent>() {
      @Override
      public void call(SoundEffectEvent soundEffectEvent) {
        switch (soundEffectEvent) {
          case EXERCISE_ADDED:
            exerciseAddedAudio.play();
            break;

          case EXERCISE_CHECKED:
            exerciseCheckedAudio.play();
            break;
        }
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Unsubscribing before releasing means no bus event can reach a released player.
    soundEffectSubscription.unsubscribe();
    exerciseCheckedAudio.release();
    exerciseAddedAudio.release();
    // Queries typed while paused must not reach the fragment. The listener is attached again when
    // search is opened, or on resume while search is still open.
    if (searchView != null) { searchView.setOnQueryTextListener(null); }
  }

  /**
   * The FABs are handed to the fragment before the commit, and replace removes any fragment
   * already in the container.
   */
  private void showFragment(ControllerState controllerState, int filterExerciseType, String excludedExerciseUniqueId) {
    exercisesFragment =
        ExercisesFragment.getInstance(controllerState, filterExerciseType, excludedExerciseUniqueId);
    exercisesFragment.initFab(fabAddExercise);
    exercisesFragment.initFabSecondary(fabAddSuperset);

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.fragment_container, exercisesFragment);
    fragmentTransaction.commit();
  }

  @Override public void onBackPressed() {
    final ExerciseFilterFragment exerciseFilterFragment =
        (ExerciseFilterFragment) getSupportFragmentManager().findFragmentByTag("ExerciseFilterFragment");

    /* If the exercise filter fragment is visible, dismiss it. Otherwise handle back as usual.
     * Also, we need to make sure the new filter value is applied to the exercise list */
    if (exerciseFilterFragment != null) {
      exerciseFilterFragment.dismiss(new io.sydarix.strong.util.AnimationUtil.Dismissible.OnDismissedListener() {
        @Override public void onDismissed() {
          exercisesFragment.onFilterChanged(exerciseFilterFragment.getBodyPartFilterValue(),
              exerciseFilterFragment.getExerciseTypeFilter());

          // commitNow removes the filter fragment at once, so the next back press no longer finds
          // it by tag and finishes the activity.
          getSupportFragmentManager().beginTransaction().remove(exerciseFilterFragment).commitNow();
        }
      });

    } else {
      // Back with no filter open always reports a cancel to the caller.
      setResult(RESULT_CANCELED);
      super.onBackPressed();
    }
  }

  /**
   * Called by the exercises fragment once the FAB is clicked when the state is ADD_EXERCISE
   */
  @Override
  public void addExercise() {
    // With an empty selection the activity still finishes, but reports RESULT_CANCELED; one or
    // more ids give RESULT_OK_EXERCISE.
    ArrayList<String> checkedExercisesUniqueIds = exercisesFragment.getSelectedExercises();
    if (checkedExercisesUniqueIds.size() > 0) {
      // Post an event so the sound effect gets played
      SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_ADDED);

      Intent intent = new Intent();
      intent.putStringArrayListExtra("selected_exercises", checkedExercisesUniqueIds);
      setResult(RESULT_OK_EXERCISE, intent);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  /**
   * Called by the exercises fragment to add the selected exercises as a superset. Only 2 or more
   * selected exercises produce a result.
   */
  @Override
  public void addSuperset() {
    ArrayList<String> checkedExercisesUniqueIds = exercisesFragment.getSelectedExercises();
    // With exactly one exercise selected the screen still closes, returning RESULT_CANCELED.
    if (checkedExercisesUniqueIds.size() > 1) {
      SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_ADDED);

      Intent intent = new Intent();
      intent.putStringArrayListExtra("selected_exercises", checkedExercisesUniqueIds);
      setResult(RESULT_OK_SUPERSET, intent);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  /**
   * Called by the exercises fragment once the FAB is clicked when the state is SWAP_EXERCISE
   */
  @Override
  public void replaceExercise() {
    ArrayList<String> checkedExercisesUniqueIds = exercisesFragment.getSelectedExercises();
    // On an empty selection no result is set, so the caller gets Android's default
    // RESULT_CANCELED.
    if (checkedExercisesUniqueIds.size() > 0) {
      SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_ADDED);

      Intent intent = new Intent();
      intent.putStringArrayListExtra("selected_exercises", checkedExercisesUniqueIds);
      // Returned so the caller knows which set group the chosen exercise replaces.
      intent.putExtra(KEY_SET_GROUP_UNIQUE_ID, setGroupUniqueIdToSwap);

      setResult(RESULT_OK, intent);
    }
    finish();
  }

  /** Called by the exercises fragment once the FAB is clicked when the state is TRANSFER_EXERCISE_DATA */
  @Override
  public void transferExerciseData() {
    ArrayList<String> checkedExercisesUniqueIds = exercisesFragment.getSelectedExercises();
    // As in replaceExercise, an empty selection leaves the default cancel result.
    if (checkedExercisesUniqueIds.size() > 0) {
      SoundEffectsBus.getInstance().postEvent(SoundEffectEvent.EXERCISE_ADDED);

      Intent intent = new Intent();
      intent.putStringArrayListExtra("selected_exercises", checkedExercisesUniqueIds);
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  @Override
  public void finish() {
    // Every exit through finish, including the callbacks and the home button, hides the keyboard
    // first.
    UIUtil.hideKeyboard(this);
    super.finish();
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_exercises_activity, menu);
    final MenuItem filterItem = menu.findItem(R.id.action_filter);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    // searchView is null until the menu is created, which is why onResume, onPause and
    // onQueryFilterClearedByFragment check it.
    searchView = (SearchView) searchItem.getActionView();
    searchView.setMaxWidth(getSearchViewWidth());
    // The query listener is attached only when the search view is opened, so text changes never
    // reach the fragment while search is closed.
    searchView.setOnSearchClickListener(view -> searchView.setOnQueryTextListener(AddExerciseActivity.this));

    searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        // While search is expanded the app bar is collapsed into appBarState and the other menu
        // items are hidden; collapsing reverses both.
        AppBarLayoutHelper.collapseAppBar(appBarState, appBarLayout, collapsingToolbarLayout, toolbar);
        AppBarLayoutHelper.setMenuItemsVisibility(menu, false, item, filterItem);
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        AppBarLayoutHelper.expandAppBar(appBarState, appBarLayout, collapsingToolbarLayout, toolbar);
        AppBarLayoutHelper.setMenuItemsVisibility(menu, true, item, filterItem);
        // Detached on collapse so no further query changes reach the fragment until search is
        // opened again.
        searchView.setOnQueryTextListener(null);
        return true;
      }
    });

    MenuUtil.applyTheme(this, menu);

    return true;
  }

  /** Returns the width for the SearchView, calculated depending on the screen width */
  private int getSearchViewWidth() {
    // Leaves 72dp for the other action icons: on a 1080px-wide window at density 3 this gives 1080
    // - 216 = 864px.
    int itemActionIconsGap = (int) UIUtil.dpToPixels(this, 72.0F);
    return getWindow().getDecorView().getWidth() - itemActionIconsGap;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else if (item.getItemId() == R.id.action_new_exercise) {
      // Opens the new-exercise screen with an empty name; unlike the "not found" button, its
      // result is not requested here.
      NewExerciseActivity.open(this, "");
    } else if (item.getItemId() == R.id.action_filter) {
      showExerciseFilter();
    }
    // Returns the superclass result even for items handled above.
    return super.onOptionsItemSelected(item);
  }

  private void showExerciseFilter() {
    AnimationUtil.RevealAnimationSetting revealAnimationSetting =
        getFilterRevealAnimationSettings();

    // Seeded with the fragment's current query, body part and type filters so the filter screen
    // opens showing them; the flag tells it whether transfer mode is active.
    ExerciseFilterFragment exerciseFilterFragment =
        ExerciseFilterFragment.getInstance(
            exercisesFragment.getCurrentQueryFilter(),
            exercisesFragment.getCurrentBodyFilter(),
            exercisesFragment.getCurrentExerciseTypeFilter(),
            controllerState == ControllerState.TRANSFER_EXERCISE_DATA,
            revealAnimationSetting);

    // android.R.id.content is used as the container so the ExerciseFilterFragment occupies the
    // entire screen.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(android.R.id.content, exerciseFilterFragment, "ExerciseFilterFragment")
        .commit();
  }

  /**
   * Returns reveal animation settings for the exercise filter, starting from the filter menu item
   */
  private AnimationUtil.RevealAnimationSetting getFilterRevealAnimationSettings() {
    // The reveal starts at the horizontal centre of the filter icon's top edge: an icon at x=900
    // that is 144px wide gives 900 + 72 = 972.
    int[] filterViewLocation = new int[2];
    View filterView = findViewById(R.id.action_filter);
    filterView.getLocationOnScreen(filterViewLocation);

    return new AnimationUtil.RevealAnimationSetting(
        filterViewLocation[0] + filterView.getWidth() / 2,
        filterViewLocation[1],
        DisplayUtil.getWindowWidth(this),
        DisplayUtil.getWindowHeight(this),
        getResources().getInteger(android.R.integer.config_mediumAnimTime));
  }

  /** Called by the fragment after the query filter was cleared */
  @Override public void onQueryFilterClearedByFragment() {
    if (searchView != null) {
      searchView.setQuery("", false);
    }
    exercisesFragment.onSearchFilterChanged("");
  }

  @Override
  public void onListUpdated(String queryFilter, int totalExercisesCount) {
    // The message appears only for a non-empty query with no matches; an empty query with an empty
    // list keeps the FABs.
    if (!TextUtils.isEmpty(queryFilter) && totalExercisesCount == 0) {
      // If there are no exercises for the searched query, we show an appropriate message. Otherwise
      // we hide the message
      fabContainer.setVisibility(View.GONE);
      createNewLayout.setVisibility(View.VISIBLE);
      createNewText.setText(getString(R.string.add_exercises__not_found, queryFilter));
      // The listener is replaced on each update, so it always captures the latest query as the new
      // exercise's name.
      createNewButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent createNew = NewExerciseActivity.createWithName(AddExerciseActivity.this, queryFilter);
          startActivityForResult(createNew, RQ_NEW_EXERCISE);
        }
      });
    } else {
      fabContainer.setVisibility(View.VISIBLE);
      createNewLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The new exercise's id comes back under "cid"; it is looked up and checked in the list, so it
    // joins the current selection.
    if (requestCode == RQ_NEW_EXERCISE && resultCode == RESULT_OK) {
      if (data != null) {
        Exercise newExercise = RealmDB.getInstance().getExercise(data.getStringExtra("cid"));
        if (newExercise != null) {
          exercisesFragment.checkExercise(newExercise);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to the search view's default handling, since the list is
    // already filtered on each change.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String query) {
    // Every change, including clearing to "", refilters the list immediately.
    exercisesFragment.onSearchFilterChanged(query);
    return true;
  }

  @Override
  public void initExercisesToolbar() {
    // Lets the fragment make this toolbar the action bar again when it asks.
    setSupportActionBar(toolbar);
  }
}
