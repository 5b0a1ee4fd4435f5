/*
 * Shows one exercise's details in a screen with a toolbar and scrollable tabs backed by a
 * ViewPager. onCreate builds the view binding by hand and reads the exercise id from the launching
 * intent. It passes that id to a ViewModel obtained under ViewModelProvider's default key,
 * observes the ViewModel's state and reopens the tab index saved in app preferences. The edit menu
 * item launches the result launcher registered in the constructor, using the id from the current
 * state. Dependency setup goes through a ComponentManager that is created lazily and notified on
 * creation and destruction.
 */
package io.sydarix.strong.ui.main.exercises.exercise_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.sentry.m;
import io.sydarix.strong.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.lifecycle.ViewModelStore;
import unnamed.ServiceHolder;
import unnamed.AppUtils;
import unnamed.MultiModeResultContract;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ActivityInjector;
import unnamed.DataClassBase;
import unnamed.ExerciseDetailListener;
import unnamed.ComponentManager;
import unnamed.ExercisePageChangeListener;
import unnamed.ExerciseDetailPagerAdapter;
import unnamed.MultiTypeDispatcher;
import unnamed.WorkoutCsvImporter;
import unnamed.AppHelpers2;
import io.sydarix.strong.util.MenuUtil;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ExerciseDetailViewModel;
import kotlin.reflect.KClass;
import unnamed.BaseActivity;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ExerciseChartConsumer;
import unnamed.ViewModelFactory;

import unnamed.HasComponent;

public class ExerciseDetailActivity extends BaseActivity implements HasComponent {

    public static final int INITIAL_STATE;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built instance
     * published by another thread.
     */
    public volatile ComponentManager componentManager;
    public WorkoutCsvImporter binding;
    public ExerciseDetailViewModel viewModel;
    /**
     * Monitor used in the shown code only to guard creation of the ComponentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Registered in the constructor, so it exists before any menu action can launch it, and its
     * results go to ExerciseDetailListener.onChanged.
     */
    public final ActivityResultLauncher launcher;

    static {
        INITIAL_STATE = 0;
    }

    public ExerciseDetailActivity() {
        final var resultContract = new MultiModeResultContract((byte) 14);
        // Context-available listeners run before onCreate, so the injector is attached before
        // onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, (byte) 8));
        this.launcher = registerForResult(new ExerciseDetailListener(this)::onChanged, resultContract);
    }

    /**
     * onCreate reads the id back under the same key, so the two strings must stay in step.
     */
    public static void launch(Context context, String exerciseId) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra("key_exercise_id", exerciseId);
        context.startActivity(intent);
    }

    public final ComponentManager getComponentManager() {
        // Lazily created with double-checked locking
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs the superclass onCreate first and then notifies the component manager, and onCreate
     * calls this before inflating anything.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onActivityCreated();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DataClassBase.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);

        View inflated = getLayoutInflater().inflate(R.layout.exercise_detail_activity, null, false);
        // i tracks the id currently being looked up, so if any lookup returns null the message at
        // the end names that view. Example: with no toolbar in the layout, i holds
        // exercise_detail_toolbar when the checks stop.
        int i = R.id.app_bar_layout;
        if (((AppBarLayout) AppUtils.findChildViewById(inflated, R.id.app_bar_layout)) != null) {
            LinearLayout mainLayout = (LinearLayout) inflated;
            i = R.id.exercise_detail_tabs;
            TabLayout tabs = (TabLayout) AppUtils.findChildViewById(inflated, R.id.exercise_detail_tabs);

            if (tabs != null) {
                i = R.id.exercise_detail_toolbar;
                Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(inflated, R.id.exercise_detail_toolbar);
                if (toolbar != null) {
                    i = R.id.exercise_detail_viewpager;
                    ViewPager viewPager = (ViewPager) AppUtils.findChildViewById(inflated, R.id.exercise_detail_viewpager);
                    if (viewPager != null) {

                        // The binding's first to fourth fields hold the root, tabs, toolbar and
                        // pager, which is what the casts below rely on.
                        this.binding = new WorkoutCsvImporter(mainLayout, tabs, toolbar, viewPager, (byte) 1);

                        setContentView(mainLayout);

                        LinearLayout root = (LinearLayout) binding.first;
                        ExerciseDetailListener insetsListener = new ExerciseDetailListener(this);
                        // ViewCompat's private view map was read here (no public equivalent).
                        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                        setSupportActionBar((Toolbar) binding.third);

                        final Intent intent = getIntent();

                        // Without an intent there is no exercise id, so the screen closes.
                        if (intent == null) {
                            finish();
                            return;
                        }

                        final String exerciseId = intent.getStringExtra("key_exercise_id");

                        ViewModelStore store = getViewModelStore();
                        ViewModelFactory factory = getDefaultViewModelProviderFactory();
                        CreationExtras extras = getDefaultViewModelCreationExtras();
                        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                        // The key matches the one ViewModelProvider builds for get(Class), so the
                        // same stored instance is returned to any default-key lookup of this
                        // class. Kotlin gives no qualified name for local or anonymous classes, so
                        // a null name leads to the error below.
                        KClass modelClass = Reflection.getOrCreateKotlinClass(ExerciseDetailViewModel.class);
                        String qualifiedName = modelClass.getQualifiedName();
                        if (qualifiedName != null) {
                            viewModel = provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ExerciseDetailViewModel.class);
                            viewModel.setExerciseId(exerciseId);
                            // The observer is tied to this activity's lifecycle, so it gets no
                            // updates after the activity is destroyed.
                            viewModel.stateRef.observe(this, new ExerciseChartConsumer(this, (byte) 1));

                            var adapter = new ExerciseDetailPagerAdapter(this, getSupportFragmentManager());

                            ((ViewPager) binding.fourth).setAdapter(adapter);
                            ((TabLayout) binding.second).setupWithViewPager((ViewPager) binding.fourth);
                            ((TabLayout) binding.second).setTabMode(TabLayout.MODE_SCROLLABLE);

                            ViewPager pager = (ViewPager) binding.fourth;
                            ExercisePageChangeListener pageChangeListener = new ExercisePageChangeListener(this);
                            // The listener is added straight to the pager's list, which is created
                            // on first use.
                            // (ViewPager's private list; addOnPageChangeListener does the same.)
                            pager.addOnPageChangeListener(pageChangeListener);

                            var appPreferences = AppHelpers2.getAppPreferences(this);
                            // Defaults to the first tab. ViewPager clamps an out-of-range index to
                            // the adapter's page range, so a stale saved position still opens a
                            // valid tab.
                            int currentIndex = appPreferences.getInt("keyLastViewedExerciseDetailPosition", 0);
                            ((ViewPager) binding.fourth).setCurrentItem(currentIndex);

                            return;
                        }
                        MultiTypeDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing, and i names the first one not found.
        m.l("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exercise_detail_appbar_menu, menu);
        // Theming runs after inflation so it can reach the inflated items.
        MenuUtil.applyTheme(this, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the manager is notified last.
        getComponentManager().onActivityDestroyed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.edit) {
            // Relies on the state already holding an exercise, and because the id is read at tap
            // time it follows the latest state.
            final String exerciseId = this.viewModel.stateRef.getValue().exercise.id;
            this.launcher.launch(exerciseId, null);
            return true;
        } else if (i == android.R.id.home) {
            // Sending Up through the back dispatcher runs any registered back callbacks, the same
            // as a system back press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
