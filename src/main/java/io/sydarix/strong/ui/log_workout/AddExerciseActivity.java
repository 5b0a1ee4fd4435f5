/*
 * Runs an exercise picker screen. onCreate binds the layout, gets the view model and reads the
 * launch extras to choose one of three modes. It then hosts an ExercisesFragment, which gets the
 * mode, a filter and the two floating buttons. The confirm methods read the fragment's chosen
 * exercise ids, post a sound event, return the ids in a result intent and finish. onResume and
 * onPause work as a pair: the first creates the click and toggle sounds and subscribes to the
 * event bus, and the second releases and disposes of them.
 */
package io.sydarix.strong.ui.log_workout;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.sentry.m;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.SoundEffectEvent;
import io.sydarix.strong.sound.EffectSound;
import io.sydarix.strong.util.ExtensionsKt;
import io.sydarix.strong.util.MediaPlayerUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActivityAddExerciseBinding;
import unnamed.ActivityComponentHolder;
import unnamed.AddExerciseViewModel;
import unnamed.AppBarStateHelper;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.ComponentSource;
import unnamed.ActivityInjector;
import unnamed.EventBus;
import unnamed.EventConsumers;
import unnamed.ExerciseCategory;
import unnamed.Exercise;
import unnamed.ExerciseMode;
import unnamed.ExerciseSelectionHost;
import unnamed.ExercisesFragment;
import unnamed.HelpTag;
import unnamed.MultiTypeDispatcher;
import unnamed.SchedulerProvider;
import unnamed.UserRealmRepository;
import unnamed.ViewModelFactories;

public class AddExerciseActivity extends BaseActivity implements ExerciseSelectionHost, ComponentSource {

    public static final int DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED;
    /**
     * Volatile so that the first, unlocked null check in getComponentHolder cannot see a holder
     * that another thread has only partly constructed.
     */
    public volatile ActivityComponentHolder componentHolder;
    public AddExerciseViewModel viewModel;
    /**
     * Set in onResume and disposed in onPause, so event bus events are only consumed while the
     * activity is resumed.
     */
    public Disposable subscription;
    /**
     * Both sound players are rebuilt on every onResume, and their MediaPlayers are released on
     * every onPause.
     */
    public MediaPlayerUtil toggleSound;
    public MediaPlayerUtil clickSound;
    public ActivityAddExerciseBinding binding;
    /**
     * Fixed in onCreate from the launch extras. It picks the fragment's controller state, the
     * title and whether the exercises help tag is shown.
     */
    public ExerciseMode exerciseMode;
    public ExercisesFragment exerciseListFragment;
    /**
     * Only set in swap mode; confirmSelectionForSetGroup hands it back to the caller unchanged.
     */
    public String setGroupId;
    public final Object componentHolderLock = new Object();
    public boolean injected = false;
    /**
     * setupTransition and setupExitTransition both pass this same bundle to AppBarStateHelper.
     */
    public final Bundle transitionBundle;

    public AddExerciseActivity() {
        // Registered in the constructor so it runs once the activity's context becomes available.
        // ComponentActivity signals this at the start of its onCreate, before onCreate below uses
        // the component.
        addOnContextAvailableListener(new ActivityInjector(this, (byte) 2));
        transitionBundle = new Bundle();
    }

    // Lazily creates the component holder with double-checked locking.
    public final ActivityComponentHolder getComponentHolder() {
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder(this);
                }
            }
        }
        return componentHolder;
    }

    /**
     * Must be the first step of onCreate. It runs the base onCreate and then initSavedState on the
     * holder, which onDestroy later pairs with clearSavedState.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        getComponentHolder().initSavedState();
    }

    @Override
    public final boolean onExerciseClicked(Exercise item) {
        return false;
    }

    @Override
    public final Object getComponent() {
        return getComponentHolder().getComponent();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        // Inflated without a parent. The root is cast to CoordinatorLayout and set as the content
        // view only after every required child has been found.
        View view = getLayoutInflater().inflate(R.layout.add_exercise_activity, null, false);
        // missingId always holds the id being looked up at that moment, so a null lookup leaves
        // that id for the error message. For example, a layout without the collapsing toolbar
        // reports collapsing_toolbar_layout.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout =
                    (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_layout);
            if (collapsingToolbarLayout != null) {
                missingId = R.id.primary_fab;
                FloatingActionButton primaryFab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.primary_fab);
                if (primaryFab != null) {
                    missingId = R.id.add_exercise_activity_floating_action_button;
                    FloatingActionButton secondaryFab =
                            (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add_exercise_activity_floating_action_button);
                    if (secondaryFab != null) {
                        missingId = R.id.container;
                        // The container is only checked for presence here; the fragment is later
                        // placed into it by id.
                        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.container) != null) {
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                CoordinatorLayout root = (CoordinatorLayout) view;
                                this.binding = new ActivityAddExerciseBinding(root, appBarLayout,
                                        collapsingToolbarLayout, primaryFab, secondaryFab, toolbar);
                                setContentView(root);
                                ViewModelStore store = getViewModelStore();
                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                // The key matches the one ViewModelProvider uses for a plain get
                                // by class, so any other default lookup of this view model in this
                                // store returns the same instance. qualifiedName is null for local
                                // or anonymous classes, which leads to the error branch below.
                                KClass modelClass = Reflection.getOrCreateKotlinClass(AddExerciseViewModel.class);
                                String qualifiedName = modelClass.getQualifiedName();
                                if (qualifiedName != null) {
                                    this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                                            AddExerciseViewModel.class);
                                    CoordinatorLayout coordinatorLayout = this.binding.root;
                                    // Window insets for the root go to this dispatcher instead of
                                    // the view's default handling.
                                    MultiTypeDispatcher insetsListener = new MultiTypeDispatcher((byte) 6);
                                    ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, insetsListener);
                                    Intent intent = getIntent();
                                    ExerciseMode exerciseMode;
                                    String str;
                                    ExerciseCategory equipment;
                                    // set_group_id is checked first. An intent that carries both
                                    // it and key_filter_exercise_type opens in swap mode, and the
                                    // filter is ignored.
                                    if (intent.hasExtra("set_group_id")) {
                                        this.setGroupId = intent.getStringExtra("set_group_id");
                                        exerciseMode = ExerciseMode.SWAP_EXERCISE;
                                        this.exerciseMode = exerciseMode;
                                        equipment = null;
                                        str = "";
                                    } else {
                                        if (intent.hasExtra("key_filter_exercise_type")) {
                                            ExerciseCategory filteredEquipment =
                                                    (ExerciseCategory) intent.getSerializableExtra("key_filter_exercise_type");
                                            // In transfer mode the exclude id comes from the extra
                                            // and can be null if it is absent; the other two modes
                                            // pass an empty string.
                                            str = intent.getStringExtra("key_exclude_exercise_unique_id");
                                            exerciseMode = ExerciseMode.TRANSFER_EXERCISE_DATA;
                                            this.exerciseMode = exerciseMode;
                                            equipment = filteredEquipment;
                                        } else {
                                            exerciseMode = ExerciseMode.ADD_EXERCISE;
                                            this.exerciseMode = exerciseMode;
                                            equipment = null;
                                            str = "";
                                        }
                                    }
                                    ExercisesFragment exercisesFragment = new ExercisesFragment();
                                    Bundle bundle2 = new Bundle();
                                    // The fragment receives the mode as its enum name, for example
                                    // ADD_EXERCISE, together with the filter, which is null
                                    // outside transfer mode.
                                    bundle2.putString("controller_state_name", exerciseMode.name());
                                    bundle2.putSerializable("key_filter_exercise_type", equipment);
                                    bundle2.putString("key_exclude_exercise_unique_id", str);
                                    exercisesFragment.setArguments(bundle2);
                                    this.exerciseListFragment = exercisesFragment;
                                    // Both floating buttons are handed to the fragment and hidden
                                    // before the transaction is committed, so they start hidden
                                    // and are already in place when the fragment attaches.
                                    exercisesFragment.primaryFab = this.binding.primaryFab;
                                    exercisesFragment.primaryFab.hide();
                                    ExercisesFragment exercisesFragment2 = this.exerciseListFragment;
                                    FloatingActionButton floatingActionButton = this.binding.secondaryFab;
                                    exercisesFragment2.secondaryFab = floatingActionButton;
                                    floatingActionButton.hide();
                                    // Semi-transparent white tint, alpha taken from the elevation overlay at 16.
                                    exercisesFragment2.secondaryFab.setBackgroundTintList(ColorStateList.valueOf(Color.argb(
                                            Math.round(new ElevationOverlayProvider(floatingActionButton.getContext())
                                                    .calculateOverlayAlphaFraction(ExtensionsKt.dp(Integer.valueOf(16))) * 255.0F),
                                            255, 255, 255)));
                                    // ADD mode adds the white tint onto the button's colour, so
                                    // the button is lightened in proportion to the computed alpha.
                                    exercisesFragment2.secondaryFab.setBackgroundTintMode(PorterDuff.Mode.ADD);
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.replace(R.id.container, this.exerciseListFragment, null);
                                    // commit only schedules the transaction, so the fragment is
                                    // attached after this method returns, not at this point.
                                    transaction.commit();
                                    CollapsingToolbarLayout titleLayout =
                                            this.binding.collapsingToolbarLayout;
                                    if (this.exerciseMode == ExerciseMode.SWAP_EXERCISE) {
                                        titleLayout.setTitle(getString(R.string.swap_exercise));
                                    } else if (this.exerciseMode == ExerciseMode.TRANSFER_EXERCISE_DATA) {
                                        titleLayout.setTitle(getString(R.string.title_select_exercise_to_transfer));
                                    } else {
                                        titleLayout.setTitle(getString(R.string.title_select_exercise_to_add));
                                    }
                                    setSupportActionBar(this.binding.toolbar);
                                    // The exercises help tag is offered only when adding, never
                                    // when swapping or transferring.
                                    if (this.exerciseMode == ExerciseMode.ADD_EXERCISE) {
                                        HelpTag.ABOUT_EXERCISES.show(this, false);
                                    }
                                    // Bound to this activity's lifecycle, so the back callback is
                                    // removed automatically when the activity is destroyed.
                                    getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, (byte) 0));
                                    return;
                                }
                                MultiTypeDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                return;
                            }
                            missingId = R.id.toolbar;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is null; the message carries the resource name
        // of missingId.
        m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the initSavedState call in onCreateBase.
        getComponentHolder().clearSavedState();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the menu item with this id finishes the activity and consumes the event; every
        // other item goes to the base class.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void finish() {
        // Every exit path passes through here, including the confirm methods and the toolbar item,
        // so the keyboard is hidden before the activity closes.
        UIUtil.hideKeyboard(this);
        super.finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Relies on onResume having set the subscription and both sounds. Because the players are
        // released here, onResume has to create fresh ones.
        this.subscription.dispose();
        MediaPlayer mediaPlayer = this.toggleSound.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaPlayer clickPlayer = this.clickSound.mediaPlayer;
        if (clickPlayer != null) {
            clickPlayer.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sound effects setting is read again on every resume and passed to both sounds, so a
        // changed setting takes effect when the user returns.
        boolean z = ((UserRealmRepository) this.viewModel.repository).getUser().settings.soundEffects;
        this.clickSound = EffectSound.CLICK.get(this, z);
        this.toggleSound = EffectSound.TOGGLE.get(this, z);
        EventBus eventBus = EventBus.getInstance();
        EventConsumers consumer = new EventConsumers(this, (byte) 0);
        Observable events = eventBus.events;
        Scheduler scheduler = SchedulerProvider.scheduler;
        if (scheduler != null) {
            // Events are delivered on SchedulerProvider.scheduler, not on the thread that emitted them.
            Observable observed = events.observeOn(scheduler);
            this.subscription = observed.subscribe(consumer);
            return;
        }
        // Reached only when no scheduler is installed; in that case the subscription field is left
        // as it was.
        m.l("scheduler == null");
    }

    /**
     * Both transition hooks pass the same transitionBundle to AppBarStateHelper, together with the
     * bound app bar views.
     */
    @Override
    public final void setupTransition() {
        ActivityAddExerciseBinding activityAddExerciseBinding = this.binding;
        AppBarStateHelper.applyState(this.transitionBundle,
                activityAddExerciseBinding.appBarLayout,
                activityAddExerciseBinding.collapsingToolbarLayout,
                activityAddExerciseBinding.toolbar);
    }

    @Override
    public final void setupExitTransition() {
        ActivityAddExerciseBinding activityAddExerciseBinding = this.binding;
        AppBarStateHelper.restoreState(this.transitionBundle,
                activityAddExerciseBinding.appBarLayout,
                activityAddExerciseBinding.collapsingToolbarLayout);
    }

    @Override
    public final void confirmSelection() {
        // Two or more selected ids return result 10, echoing the launcher's index or -1 if the
        // launcher sent none. One id or none returns result 0. The activity finishes in every
        // case.
        ArrayList<String> exercises = this.exerciseListFragment.getExercises();
        if (exercises.size() > 1) {
            EventBus.getInstance().post(SoundEffectEvent.EXERCISE_ADDED);
            Intent intent = new Intent();
            intent.putExtra("index", getIntent().getIntExtra("index", -1));
            intent.putStringArrayListExtra("selected_exercises", exercises);
            setResult(10, intent);
        } else {
            setResult(0);
        }
        finish();
    }

    @Override
    public final void confirmSelectionWithIndex() {
        // Unlike confirmSelection, any non-empty selection returns result 11 with the ids and the
        // echoed index; an empty one returns 0.
        ArrayList<String> exercises = this.exerciseListFragment.getExercises();
        if (exercises.size() > 0) {
            EventBus.getInstance().post(SoundEffectEvent.EXERCISE_ADDED);
            Intent intent = new Intent();
            intent.putExtra("index", getIntent().getIntExtra("index", -1));
            intent.putStringArrayListExtra("selected_exercises", exercises);
            setResult(11, intent);
        } else {
            setResult(0);
        }
        finish();
    }

    @Override
    public final void confirmSelectionForSetGroup() {
        // A non-empty selection returns RESULT_OK with the ids and the swap mode's set group id.
        // An empty one sets no result, so the caller gets the activity's default cancelled result.
        ArrayList<String> exercises = this.exerciseListFragment.getExercises();
        if (exercises.size() > 0) {
            EventBus.getInstance().post(SoundEffectEvent.EXERCISE_ADDED);

            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_exercises", exercises);
            intent.putExtra("set_group_id", this.setGroupId);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void confirmSelectionNoIndex() {
        // Same as confirmSelectionForSetGroup, but the result carries no set group id.
        ArrayList<String> exercises = this.exerciseListFragment.getExercises();
        if (exercises.size() > 0) {
            EventBus.getInstance().post(SoundEffectEvent.EXERCISE_ADDED);

            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_exercises", exercises);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        // Passes this activity and the base factory to ViewModelFactories.forActivity and returns
        // the factory it builds.
        return ViewModelFactories.forActivity(this, super.createViewModelFactory());
    }
}
