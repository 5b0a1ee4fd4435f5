/*
 * Shows a list of exercises in a RecyclerView built in code and turns checkbox selection into
 * floating action buttons whose clicks go to a host Callback. The injected presenter decides what
 * the list holds. It is started from onViewCreated with the controller state, an optional
 * exercise-type filter and an excluded id read from the arguments, and it sends results back
 * through updateList. The host, which is the parent fragment if there is one and otherwise the
 * activity, must implement Callback and supplies both buttons, which start hidden.
 * initRecyclerView must run before updateList, checkExercise or getSelectedExercises, because they
 * use the adapter it creates.
 */
package io.sydarix.strong.main.exercises;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.main.FABOwner;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.util.ExtensionsKt;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExercisesFragment extends BaseFragment implements ExercisesContract.View, FABOwner.Secondary, RecyclerComponent {

    /**
     * Argument keys written only by the three-argument getInstance and read back in onViewCreated.
     */
    public static final String KEY_FILTER_EXERCISE_TYPE = "key_filter_exercise_type";
    public static final String KEY_EXCLUDE_EXERCISE_UNIQUE_ID =  "key_exclude_exercise_unique_id";
    /**
     * Holds the ControllerState constant's name, which onViewCreated turns back into the enum with
     * valueOf.
     */
    private static final String KEY_CONTROLLER_STATE_NAME = "controller_state_name";

    /**
     * Assigned by the member injector inside onAttach, before super.onAttach runs.
     */
    @Inject
    ExercisesContract.Presenter presenter;

    /**
     * Parent fragment or activity, set in onAttach and cleared in onDetach. Button listeners and
     * lifecycle hooks call into it.
     */
    private Callback callback;
    private ExercisesListAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Owned by the host and null until initFab or initFabSecondary runs, which is why the helpers
     * check them for null.
     */
    FloatingActionButton addExerciseButton;
    FloatingActionButton addSupersetButton;

    @Override
    public void initFab(FloatingActionButton fab) {
        addExerciseButton = fab;
        addExerciseButton.hide();
    }

    @Override
    public void initFabSecondary(FloatingActionButton fabSecondary) {
        addSupersetButton = fabSecondary;
        addSupersetButton.hide();
        // The secondary button's background gets a white tint whose alpha equals Material's
        // elevation overlay for dp(16). With ADD mode this brightens the button instead of
        // replacing its colour.
        ElevationOverlayProvider elevationOverlayProvider = new ElevationOverlayProvider(fabSecondary.getContext());
        float elevation = ExtensionsKt.dp(16);
        int overlayAlpha = elevationOverlayProvider.calculateOverlayAlpha(elevation);
        int overlayColor = Color.argb(overlayAlpha, 255, 255, 255);
        addSupersetButton.setBackgroundTintList(ColorStateList.valueOf(overlayColor));
        addSupersetButton.setBackgroundTintMode(PorterDuff.Mode.ADD);
    }

    /***********************
     * implements ExercisesContract.View
     */

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Forwards to the presenter, which holds all filter state; the fragment keeps none itself.
     */
    public String getCurrentQueryFilter() {
        return presenter.getCurrentQueryFilter();
    }

    @Override
    public void updateList(String filterSet,
                           List<BodyPartHelper.BodyPart> bodyFilters,
                           List<ExerciseTypeHelper.ExerciseType> exerciseFilters,
                           List<ExerciseListItem> itemList) {
        // Redraws the whole list after the adapter takes the new filters and items. The host hears
        // the item count only while attached, because callback is null after onDetach.
        adapter.setList(filterSet, bodyFilters, exerciseFilters, itemList);
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onListUpdated(filterSet, itemList.size());
        }
    }

    /***********************
     * Public methods
     */

    public static ExercisesFragment getInstance(ControllerState controllerState) {
        ExercisesFragment instance = new ExercisesFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTROLLER_STATE_NAME, controllerState.name());
        instance.setArguments(args);
        return instance;
    }

    /**
     * filterExerciseType is stored as an int and later used as an index into
     * ExerciseType.values(). For example, 0 selects the first constant and -1 means no filter.
     */
    public static ExercisesFragment getInstance(ControllerState controllerState,
                                                int filterExerciseType, String excludeExerciseUniqueId) {
        ExercisesFragment instance = new ExercisesFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTROLLER_STATE_NAME, controllerState.name());
        args.putInt(KEY_FILTER_EXERCISE_TYPE, filterExerciseType);
        args.putString(KEY_EXCLUDE_EXERCISE_UNIQUE_ID, excludeExerciseUniqueId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initRecyclerView(ControllerState controllerState) {
        // The adapter reports checks, clicks, filter-chip removals and frequency lookups here;
        // everything except checks and clicks goes to the presenter or the host.
        adapter = new ExercisesListAdapter(getContext(), controllerState, new ExercisesListAdapter.Callback() {
            @Override
            public void onItemChecked(Exercise exercise, boolean checked) {
                toggleButtons(checked, controllerState);
            }

            @Override
            public void onItemClicked(Exercise exercise, int position) {
                // The click is offered to the host first. The default onItemClicked returns false,
                // so the detail screen opens unless the host overrides it and returns true, and it
                // also opens when no host is attached.
                if (callback == null || !callback.onItemClicked(exercise)) {
                  ExerciseDetailActivity.open(getActivity(), exercise);
                }
            }

            @Override
            public void onBodyPartFilterRemoved(BodyPartHelper.BodyPart bodyPart) {
                presenter.onBodyPartFilterRemoved(bodyPart);
            }

            @Override
            public void onExerciseTypeFilterRemoved(ExerciseTypeHelper.ExerciseType exerciseType) {
                presenter.onExerciseFilterRemoved(exerciseType);
            }

            @Override
            public void onQueryFilterRemoved() {
                callback.onQueryFilterClearedByFragment();
            }

            @Override
            public int getExerciseFrequency(Exercise exercise) {
                return presenter.getExerciseFrequency(exercise);
            }
        });
        // The view is the one captured in onViewCreated, so this must run after it.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Marks the exercise checked in the adapter and redraws everything.
     */
    public void checkExercise(Exercise exercise) {
        adapter.checkExercise(exercise);
        adapter.notifyDataSetChanged();
    }

    /***********************
     * Lifecycle
     */

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar setup happens only when the fragment is visible; a hidden fragment gets it later
        // from onHiddenChanged when shown.
        presenter.onResume();
        if (isVisible()) callback.initExercisesToolbar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter hears every change, but the host toolbar is rebuilt only when the fragment
        // becomes shown.
        presenter.onHiddenChanges(hidden);
        if (!hidden) callback.initExercisesToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // dagger.android injection goes before super.onAttach, so the presenter exists before any
        // later lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A parent fragment always takes priority. If it does not implement Callback, attaching
        // fails even when the activity does.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof Callback) {
                callback = (Callback) getParentFragment();
            } else {
                throw new RuntimeException(getParentFragment().toString()
                        + " must implement ExercisesFragment.Callback");
            }
        } else if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ExercisesFragment.Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops callbacks to a host that is gone; updateList and item
        // clicks check for null.
        callback = null;
    }

    /***********************
     * Helpers
     */

    private void toggleButtons(boolean checked, ControllerState controllerState) {
        // Swap and transfer modes only use the checked flag and the primary button. Other modes go
        // by the adapter's count of selected exercises.
        if (controllerState == ControllerState.SWAP_EXERCISE) {
            if (checked) {
                showButton(addExerciseButton, new ReplaceExerciseClickListener(), R.string.add_exercises__tooltip_select_exercise);
            } else {
                if (addExerciseButton != null) {
                    addExerciseButton.hide();
                }
            }
        } else if (controllerState == ControllerState.TRANSFER_EXERCISE_DATA) {
            if (checked) {
                showButton(addExerciseButton, new TransferExerciseDataClickListener(), R.string.add_exercises__tooltip_select_exercise);
            } else {
                if (addExerciseButton != null) {
                    addExerciseButton.hide();
                }
            }
        } else {
            int checkedExerciseCount = adapter.getSelectedExercises().size();

            // Count 0 hides the primary button, count 1 shows "add exercise" and hides the
            // secondary button, and 2 or more shows "add superset" while the primary button stays
            // up. For example, checking three exercises one at a time shows the primary button at
            // 1 and the secondary at 2. Unchecking back to 1 hides the secondary again.
            if (checkedExerciseCount == 0) {
                if (addExerciseButton != null) {
                    addExerciseButton.hide();
                }
            } else if (checkedExerciseCount == 1) {
                showButton(addExerciseButton, new AddExerciseClickListener(), R.string.add_exercises__tooltip_add_exercise);
                if (addSupersetButton != null) {
                    addSupersetButton.hide();
                }
            } else {
                showButton(addSupersetButton, new AddSupersetClickListener(), R.string.add_exercises__tooltip_add_superset);
            }
        }
    }

    private void showButton(FloatingActionButton fab,
                            View.OnClickListener clickListener,
                            int tooltipStringRes) {
        // This does nothing until the host has supplied this button. Otherwise each call replaces
        // the click listener, so the button's action follows the latest state.
        if (fab == null) return;
        fab.show();
        fab.setOnClickListener(clickListener);
        // setTooltipText exists only from API 26, so older devices get no tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fab.setTooltipText(getString(tooltipStringRes));
        }
    }

    /**
     * Returns the adapter's current selection.
     */
    public ArrayList<String> getSelectedExercises() {
        return adapter.getSelectedExercises();
    }

    /**
     * This and the methods below let the host drive filters. Each one forwards to the presenter,
     * which pushes a new list back through updateList.
     */
    public void onFilterChanged(List<BodyPartHelper.BodyPart> bodyFilters,
                                List<ExerciseTypeHelper.ExerciseType> exerciseFilters) {
        presenter.onFilterChanged(bodyFilters, exerciseFilters);
    }

    public void onBodyPartFilterRemoved(BodyPartHelper.BodyPart bodyPart) {
        presenter.onBodyPartFilterRemoved(bodyPart);
    }

    public void onExerciseFilterRemoved(ExerciseTypeHelper.ExerciseType exerciseType) {
        presenter.onExerciseFilterRemoved(exerciseType);
    }

    public List<BodyPartHelper.BodyPart> getCurrentBodyFilter() {
        return presenter.getCurrentBodyFilter();
    }

    public List<ExerciseTypeHelper.ExerciseType> getCurrentExerciseTypeFilter() {
        return presenter.getCurrentExerciseTypeFilter();
    }

    public void onSearchFilterChanged(String filter) {
        presenter.searchFilterSet(filter);
    }



    /***********************
     * Implements Fragment
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is created in code with match-parent size instead of from a layout, and
        // onViewCreated casts it back.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view;
        // Without arguments, presenter.initUI never runs, and so the list is never set up by this
        // path.
        if (getArguments() != null) {
            ControllerState controllerState =
                    ControllerState.valueOf(getArguments().getString(KEY_CONTROLLER_STATE_NAME));
            // -1 is the default when no type was given. Any other value indexes values() directly,
            // so an out-of-range number throws.
            int exerciseTypeFilterOrdinal = getArguments().getInt(KEY_FILTER_EXERCISE_TYPE, -1);
            List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilterList = new ArrayList<>();
            if (exerciseTypeFilterOrdinal != -1) {
                ExerciseTypeHelper.ExerciseType exerciseType =
                        ExerciseTypeHelper.ExerciseType.values()[exerciseTypeFilterOrdinal];
                exerciseTypeFilterList.add(exerciseType);
            }

            // An empty string is passed when no exercise is to be excluded.
            String excludeExerciseUniqueId =
                    getArguments().getString(KEY_EXCLUDE_EXERCISE_UNIQUE_ID, "");

            presenter.initUI(controllerState, exerciseTypeFilterList, excludeExerciseUniqueId);
        }
    }

    /***********************
     * Click listeners
     */

    class ReplaceExerciseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            callback.replaceExercise();
        }
    }

    class TransferExerciseDataClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            callback.transferExerciseData();
        }
    }

    class AddExerciseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            callback.addExercise();
        }
    }

    class AddSupersetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            callback.addSuperset();
        }
    }

    /**
     * The mode is chosen at creation and passed to the presenter and adapter; SWAP_EXERCISE and
     * TRANSFER_EXERCISE_DATA get single-selection button handling.
     */
    public enum ControllerState {
        ADD_EXERCISE,
        VIEW_EXERCISE,
        SWAP_EXERCISE,
        TRANSFER_EXERCISE_DATA
    }


    /**
     * Implemented by the parent fragment or activity. The two default methods let hosts ignore
     * item clicks and list updates.
     */
    public interface Callback {
        void initExercisesToolbar();
        void addExercise();
        void addSuperset();

        void onQueryFilterClearedByFragment();

        void replaceExercise();

        void transferExerciseData();

        default boolean onItemClicked(Exercise exercise) {
            return false;
        }

        default void onListUpdated(String filterSet, int itemCount) {
            // default does nothing
        }
    }

}
