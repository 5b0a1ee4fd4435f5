/*
 * Shows a filter screen where body-part and exercise-type chips narrow an exercise list, with the
 * result count in the collapsing toolbar title. getInstance packs the starting filters into
 * arguments, and onActivityCreated reads them back and hands them to a view model factory. The
 * view model is given this fragment through setView, and the contract methods below add the chips
 * and set the count, while chip clicks are passed back to the view model. A circular reveal plays
 * on first show and a matching exit plays in dismiss. Both animations set isAnimating, and the key
 * listener swallows key presses while it is true.
 */
package io.sydarix.strong.main.exercises;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.util.AnimationUtil;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.List;

public class ExerciseFilterFragment extends BaseFragment implements ExerciseFilterContract.View, AnimationUtil.Dismissible {
    public static final String TAG = "ExerciseFilterFragment";
    /**
     * Argument keys. KEY_WARNING is written from the same flag as
     * KEY_DISABLE_EXERCISE_TYPE_FILTER, so the warning label shows exactly when the exercise-type
     * filter is disabled.
     */
    private static final String KEY_INITIAL_QUERY_FILTER = "initialQueryFilter";
    private static final String KEY_INITIAL_BODY_PART_FILTER = "initalBodyPartFilter";
    private static final String KEY_INITIAL_EXERCISE_TYPE_FILTER = "initalExerciseTypePartFilter";
    private static final String KEY_ANIMATION_DATA = "animationData";
    private static final String KEY_DISABLE_EXERCISE_TYPE_FILTER = "disableExerciseTypeFilter";
    private static final String KEY_WARNING = "warningLabel";

    /**
     * These views are bound in onViewCreated and are null before that, so nothing may touch them
     * earlier.
     */
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    ChipGroup bodyFilterGroup;
    ChipGroup exerciseTypeFilterGroup;
    TextView warningTextView;

    private ExerciseFilterViewModel exerciseFilterViewModel;
    /**
     * True while the root view's reveal or exit animation runs; the key listener reads it.
     */
    private boolean isAnimating;

    /**
     * Body parts are stored by getValue() and exercise types by ordinal(), so the reader must map
     * the type ints back by enum position, and reordering that enum changes what stored values
     * mean. Both lists must be non-null, and empty lists give empty arrays. A null animationData
     * skips both the reveal and the exit animation.
     */
    public static ExerciseFilterFragment getInstance(String initialQueryFilter, List<BodyPartHelper.BodyPart> intitalBodyPartFilter, List<ExerciseTypeHelper.ExerciseType> initalExerciseTypeFilter, boolean disableExerciseTypeFilter, AnimationUtil.RevealAnimationSetting animationData){
        ExerciseFilterFragment fragment = new ExerciseFilterFragment();

        Bundle arguments = new Bundle();

        int[] bodyPartIds = new int[intitalBodyPartFilter.size()];
        for(int i = 0; i < intitalBodyPartFilter.size(); i++){
            bodyPartIds[i] = intitalBodyPartFilter.get(i).getValue();
        }

        int[] exerciseTypeIds = new int[initalExerciseTypeFilter.size()];
        for(int i = 0; i < initalExerciseTypeFilter.size(); i++){
            exerciseTypeIds[i] = initalExerciseTypeFilter.get(i).ordinal();
        }

        arguments.putString(KEY_INITIAL_QUERY_FILTER, initialQueryFilter);
        arguments.putIntArray(KEY_INITIAL_BODY_PART_FILTER, bodyPartIds);
        arguments.putIntArray(KEY_INITIAL_EXERCISE_TYPE_FILTER, exerciseTypeIds);
        arguments.putParcelable(KEY_ANIMATION_DATA, animationData);
        arguments.putBoolean(KEY_DISABLE_EXERCISE_TYPE_FILTER, disableExerciseTypeFilter);
        arguments.putBoolean(KEY_WARNING, disableExerciseTypeFilter);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_filter, container, false);

        // The reveal runs only on first creation. When the fragment is recreated,
        // savedInstanceState is non-null and the view simply appears.
        AnimationUtil.RevealAnimationSetting revealSettings = getArguments().getParcelable(KEY_ANIMATION_DATA);
        if(savedInstanceState == null && revealSettings != null) {
            int currentBackground = ThemeUtil.resolveAttribute(getContext(), android.R.attr.colorBackground).data;
            int students2_grey_100 = ContextCompat.getColor(getContext(), R.color.strong2__grey_100);
            int click_highlight = ThemeUtil.resolveAttribute(getContext(), R.attr.colorControlHighlight).data;
            click_highlight = ThemeUtil.blendColor(click_highlight, currentBackground);
            // The colors go from grey, to the highlight blended onto the background, to the
            // background itself. dismiss passes the same three colors in reverse order.
            int colors[] = {students2_grey_100, click_highlight, currentBackground};

            // The app bar gets its own reveal with no listener, so only the root view's animation
            // drives isAnimating.
            AnimationUtil.registerCircularRevealAnimation(view.findViewById(R.id.app_bar_layout), revealSettings, colors, null);
            AnimationUtil.registerCircularRevealAnimation(view, revealSettings, colors, new AnimatorListenerAdapter(){
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }
            });
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout);
        toolbar = view.findViewById(R.id.toolbar2);
        bodyFilterGroup = view.findViewById(R.id.body_part_filter_group);
        exerciseTypeFilterGroup = view.findViewById(R.id.exercise_type_filter_group);
        warningTextView = view.findViewById(R.id.warning_label);

        // Handle the back key on the fragment's root view
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Returning true consumes the event. While isAnimating is set, every key, back included,
        // is swallowed, so back cannot act mid-animation.
        view.setOnKeyListener((v, keyCode, event) -> {
            if(isAnimating){
                // prevent the user from exiting the fragment while we animate it away
                return true;
            }

            if(KeyEvent.KEYCODE_BACK == keyCode){
                // Back is routed through the activity, the same path the toolbar's navigation
                // button uses below.
                getActivity().onBackPressed();
                return true;
            }
            return false;
        });

        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // hide the keyboard if it is currently shown
        UIUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String querryFilterValue = getArguments().getString(KEY_INITIAL_QUERY_FILTER);
        int[] bodyFilterValue = getArguments().getIntArray(KEY_INITIAL_BODY_PART_FILTER);
        int[] exeriseTypeFilterValue = getArguments().getIntArray(KEY_INITIAL_EXERCISE_TYPE_FILTER);
        boolean disableExeriseTypeFilter = getArguments().getBoolean(KEY_DISABLE_EXERCISE_TYPE_FILTER);
        boolean showWarningLabel = getArguments().getBoolean(KEY_WARNING);

        // The warning label is set straight from the arguments, not through the view model, so
        // each newly inflated view gets it again.
        warningTextView.setVisibility(showWarningLabel ? View.VISIBLE : View.GONE);

        // The factory values are used only when no view model exists yet. A reused view model
        // keeps its own state and is handed this fragment, so initUI runs against the newly
        // inflated views.
        exerciseFilterViewModel = new ViewModelProvider(this, new ExerciseFilterViewModelFactory(this, RealmDB.getInstance(), querryFilterValue, bodyFilterValue, exeriseTypeFilterValue, disableExeriseTypeFilter)).get(ExerciseFilterViewModel.class);
        exerciseFilterViewModel.setView(this);
        exerciseFilterViewModel.initUI();
    }

    @Override
    public void updateResultCount(int newCount) {
        // The title is the formatted exercise_filter__title string with newCount as its argument.
        collapsingToolbarLayout.setTitle(getString(R.string.exercise_filter__title, newCount));
    }

    @Override
    public void addBodyFilterChip(BodyPartHelper.BodyPart bodyPart, boolean selected) {
        // The chip is inflated unattached so it can be set up before addView. The tag keeps the
        // BodyPart on the chip, and clicks go to the view model instead of being decided from the
        // chip's checked state here.
        Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip, bodyFilterGroup, false);
        chip.setText(bodyPart.getName(getContext()));
        chip.setTag(bodyPart);
        chip.setChecked(selected);
        chip.setOnClickListener(view -> exerciseFilterViewModel.onBodyPartTypeClicked(bodyPart));
        bodyFilterGroup.addView(chip);
    }

    @Override
    public void addExerciseTypeChip(ExerciseTypeHelper.ExerciseType exerciseType, boolean selected, boolean disabled) {
        Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip, exerciseTypeFilterGroup, false);
        chip.setText(exerciseType.getName(getContext()));
        chip.setTag(exerciseType);
        chip.setChecked(selected);
        // A disabled chip still shows whether it is selected but gets no click listener, so its
        // selection cannot change from this screen.
        chip.setEnabled(!disabled);
        if(!disabled) {
            chip.setOnClickListener(view -> exerciseFilterViewModel.onExerciseTypeClicked(exerciseType));
        }
        exerciseTypeFilterGroup.addView(chip);
    }

    /**
     * Both getters read the view model, so they work only after onActivityCreated. Before then
     * exerciseFilterViewModel is null and the call throws a NullPointerException.
     */
    public List<BodyPartHelper.BodyPart> getBodyPartFilterValue(){
        return exerciseFilterViewModel.getSelectedBodyParts();
    }

    public List<ExerciseTypeHelper.ExerciseType> getExerciseTypeFilter(){
        return exerciseFilterViewModel.getSelectedExerciseTypes();
    }

    @Override
    public void dismiss(AnimationUtil.Dismissible.OnDismissedListener onDismissedListener) {
        // Without reveal settings the listener fires at once. With them, it is handed to the root
        // view's exit animation instead.
        AnimationUtil.RevealAnimationSetting revealSettings = getArguments().getParcelable(KEY_ANIMATION_DATA);
        if(revealSettings != null) {
            int currentBackground = ThemeUtil.resolveAttribute(getContext(), android.R.attr.colorBackground).data;
            int click_highlight = ThemeUtil.resolveAttribute(getContext(), R.attr.colorControlHighlight).data;
            click_highlight = ThemeUtil.blendColor(click_highlight, currentBackground);
            int students2_grey_100 = ContextCompat.getColor(getContext(), R.color.strong2__grey_100);
            int colors[] = {currentBackground, click_highlight, students2_grey_100};


            // The app bar's exit gets no dismiss listener, so the dismissal is reported only
            // through the root view's animation.
            AnimationUtil.startCircularExitAnimation(getView().findViewById(R.id.app_bar_layout), revealSettings, colors, null, null);
            AnimationUtil.startCircularExitAnimation(getView(), revealSettings, colors, onDismissedListener, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }
            });
        } else {
            onDismissedListener.onDismissed();
        }
    }
}
