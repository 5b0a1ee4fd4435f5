/*
 * A dialog-style activity for editing a daily calorie target and how it splits between carbs,
 * protein and fat. onCreate builds the view binding by hand and reads a MacroTargets from the
 * "NUTRIENTS" extra into the shared macroState. It then fills the calorie, percent and gram
 * fields, attaches one text watcher per field kind and adds a chip for each preset ratio. The
 * state keeps total calories and a ratio of fractions; grams shown or returned are the ratio times
 * calories, over 4 for carbs and protein and over 9 for fat. The positive button returns a new
 * MacroTargets under the same key, any click closes the dialog, and while the keyboard is up the
 * dialog is moved or shrunk to stay above it.
 */
package io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import io.sentry.m;
import io.sydarix.strong.R;
import io.sydarix.strong.databinding.DailyMacrosActivityDialogBinding;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityInjector;
import unnamed.CaloriesCellType;
import unnamed.ClickDispatcher;
import unnamed.HasComponent;
import unnamed.KeyboardAwareActivity;
import unnamed.MacroDialogListener;
import unnamed.MacroTargets;
import unnamed.MacroTextWatcher;
import unnamed.MacroValues;
import unnamed.NutrientDialogListener;
import unnamed.RepsUnit;
import unnamed.ToastUtils;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.WeightType;

public class DailyMacroDialogActivity extends KeyboardAwareActivity implements View.OnClickListener, HasComponent {
    public static final int INITIAL_STATE;
    /**
     * Created lazily by getComponentHolder; volatile so the unlocked read there sees a fully built
     * holder.
     */
    public volatile ActivityComponentHolder delegate;
    /**
     * Shared editing state with the calories, the macro ratio and a back reference to this
     * activity. onCreate and onClick read it without assigning it, so it must already be set when
     * onCreate runs.
     */
    public MacroDialogListener macroState;
    public DailyMacrosActivityDialogBinding binding;
    /**
     * Monitor that guards creation of delegate, so only one holder is built even if
     * getComponentHolder is called from two threads.
     */
    public final Object lock = new Object();
    public boolean isUpdating = false;
    public boolean injected = false;
    /**
     * The three watchers are the same class and differ only in the byte passed in; onCreate
     * attaches the one built with 0 to the percent fields, 1 to the gram fields and 2 to the
     * calories field.
     */
    public final MacroTextWatcher percentWatcher;
    public final MacroTextWatcher gramWatcher;
    public final MacroTextWatcher calorieWatcher;
    public final NutrientDialogListener stateListener;

    static {
        INITIAL_STATE = 0;
    }

    public DailyMacroDialogActivity() {
        // The registered listener runs once a context is available, which is signalled during the
        // super.onCreate call inside onCreateDelegate, before onCreate reads macroState.
        addOnContextAvailableListener(new ActivityInjector(this, (byte) 6));
        percentWatcher = new MacroTextWatcher(this, (byte) 0);
        gramWatcher = new MacroTextWatcher(this, (byte) 1);
        calorieWatcher = new MacroTextWatcher(this, (byte) 2);
        stateListener = new NutrientDialogListener(this, (byte) 14);
    }

    @Override
    public final void onKeyboardVisibilityChanged(int keyboardHeight, boolean visible) {
        // The space left for the dialog is the parent's height, minus the keyboard height while
        // the keyboard is visible.
        long duration = keyboardAnimationDuration;
        int availableHeight = ((ViewGroup) this.binding.dialogContainer.getParent()).getHeight();
        if (visible) {
            availableHeight -= keyboardHeight;
        }
        CoordinatorLayout.LayoutParams containerParams = (CoordinatorLayout.LayoutParams) this.binding.dialogContainer.getLayoutParams();
        RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) this.binding.scrollView.getLayoutParams();
        DecelerateInterpolator interpolator = this.keyboardInterpolator;
        // On show, nothing moves unless the dialog's bottom edge would sit below the space left.
        if (visible) {
            int containerHeight = this.binding.dialogContainer.getHeight();
            int containerBottom = this.binding.dialogContainer.getBottom();
            if (containerBottom > availableHeight) {
                // Example with a 2000 px parent and an 800 px keyboard, so 1200 px are left: a
                // 1400 px dialog with a 1000 px scroll view takes this branch and the scroll view
                // shrinks to 800; a 900 px dialog whose bottom is at 1450 takes the else branch
                // and moves up by 250.
                if (containerHeight > availableHeight) {
                    // Dialog is taller than the space left: pin it to the top and shrink the scroll area
                    containerParams.gravity = 48;
                    // Cutting the scroll view by exactly the overflow makes the whole dialog as
                    // tall as the space left, with only the scroll area losing height.
                    scrollParams.height = this.binding.scrollView.getHeight() - (containerHeight - availableHeight);
                } else {
                    // The negative offset of available height minus bottom lifts the dialog just
                    // far enough for its bottom to meet the keyboard top, without changing its
                    // layout params.
                    this.binding.dialogContainer.animate().translationY(availableHeight - containerBottom).setDuration(duration).setInterpolator(interpolator)
                            .start();
                }
            }
        } else {
            // On hide, 17 is Gravity.CENTER and -2 is WRAP_CONTENT, which restores a centred,
            // naturally sized dialog; any offset from an earlier show is then animated back to 0.
            containerParams.gravity = 17;
            scrollParams.height = -2;
            if (this.binding.dialogContainer.getTranslationY() != 0.0F) {
                this.binding.dialogContainer.animate().translationY(0.0F).setDuration(duration).setInterpolator(interpolator).start();
            }
        }
        // Param changes apply only on the next layout pass; the AutoTransition started on the
        // container with the keyboard's duration and interpolator animates that pass in step with
        // the keyboard.
        this.binding.dialogContainer.requestLayout();
        this.binding.scrollView.requestLayout();
        RelativeLayout container = this.binding.dialogContainer;
        TransitionSet transition = new AutoTransition();
        transition.setDuration(duration);
        transition.setInterpolator(interpolator);
        TransitionManager.beginDelayedTransition(container, transition);
    }

    /**
     * The unlocked null check skips locking once the holder exists, and the second check inside
     * the lock stops two callers from each creating one.
     */
    public final ActivityComponentHolder getComponentHolder() {
        if (this.delegate == null) {
            synchronized (this.lock) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentHolder(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Runs the platform onCreate first, then initializes saved state on the component holder;
     * onDestroy clears that state after the platform teardown.
     */
    public final void onCreateDelegate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentHolder().initSavedState();
    }

    /**
     * Math.round turns each gram value into a whole number, so 55.6 g shows as 56; only the gram
     * fields are written here.
     */
    public final void setMacroValues(float carbs, float protein, float fat) {
        this.binding.carbsGrams.setText(String.valueOf(Math.round(carbs)));
        this.binding.proteinGrams.setText(String.valueOf(Math.round(protein)));
        this.binding.fatGrams.setText(String.valueOf(Math.round(fat)));
    }

    /**
     * The ratio holds fractions, so 0.25 shows as 25 and 0.5 as 50; after rounding, the three
     * shown percents need not add up to exactly 100.
     */
    public final void setPercentages(MacroValues target) {
        this.binding.carbsPercent.setText(String.valueOf(Math.round(target.carbs * 100.0f)));
        this.binding.proteinPercent.setText(String.valueOf(Math.round(target.protein * 100.0f)));
        this.binding.fatPercent.setText(String.valueOf(Math.round(target.fat * 100.0f)));
    }

    /**
     * Enables the positive button when haveValues is true and otherwise shows the validation
     * message instead. The change is animated over 200 ms as a fade on the message plus an auto
     * transition aimed at TextFieldView instances under the root view.
     */
    public final void setEditingEnabled(boolean haveValues) {
        this.binding.positiveButton.setEnabled(haveValues);
        ViewGroup root = (ViewGroup) this.binding.validationMessage.getRootView();
        TransitionSet transition = new AutoTransition();
        Transition fade = new Fade();
        TextView message = this.binding.validationMessage;
        fade.addTarget(message);
        transition.addTransition(fade);
        transition.setDuration(200L);
        transition.addTarget(TextFieldView.class);
        TransitionManager.beginDelayedTransition(root, transition);
        // GONE rather than INVISIBLE, so the message gives up its space when the inputs are valid.
        this.binding.validationMessage.setVisibility(haveValues ? View.GONE : View.VISIBLE);
    }

    /**
     * Goes through getComponentHolder, so the first call also creates the holder.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is wrapped by ViewModelFactories, and view models for
        // this activity come from the factory returned.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onClick(View v) {
        // Only the positive button sets a result; the negative button falls through to finish with
        // none set, which the caller receives as cancelled.
        if (v.getId() == R.id.positive_button) {
            Intent intent = new Intent();
            MacroDialogListener state = this.macroState;
            // Grams come from the current calories and ratio, not from the gram fields. Example:
            // 2000 kcal at 0.5, 0.25 and 0.25 gives 250 g carbs, 125 g protein and about 55.6 g
            // fat; -1 is RESULT_OK.
            float calories = state.calories;
            MacroValues target = (MacroValues) state.macros;
            // Carbs and protein have 4 kcal per gram, fat has 9
            setResult(-1, intent.putExtra("NUTRIENTS", new MacroTargets(target.carbs * calories / 4.0f, target.protein * calories / 4.0f, calories * target.fat / 9.0f, 8)));
        }
        // Runs for every click, so both buttons close the dialog.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: it performs the platform onCreate and readies the component holder's
        // saved state before any view is inflated.
        onCreateDelegate(savedInstanceState);
        // Inflated with no parent, so the root view can be passed straight to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.daily_macros_activity_dialog, null, false);
        // Each lookup first stores its id in i, and the nesting goes on only while every view is
        // found, so on failure i holds the first missing id. The guidelines, the numbered text
        // views and the title are only checked for presence and are not kept in the binding.
        int i = R.id.carbs_grams_field;
        TextFieldView carbsGramsField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.carbs_grams_field);
        if (carbsGramsField != null) {
            i = R.id.carbs_percent_field;
            TextFieldView carbsPercentField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.carbs_percent_field);
            if (carbsPercentField != null) {
                i = R.id.scroll_view;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                if (scrollView != null) {
                    i = R.id.validation_text;
                    TextView validationText = (TextView) ViewBindings.findChildViewById(inflate, R.id.validation_text);
                    if (validationText != null) {
                        i = R.id.fat_grams_field;
                        TextFieldView fatGramsField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.fat_grams_field);
                        if (fatGramsField != null) {
                            i = R.id.fat_percent_field;
                            TextFieldView fatPercentField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.fat_percent_field);
                            if (fatPercentField != null) {
                                i = R.id.daily_macros_activity_dialog_guideline;
                                if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_guideline) != null) {
                                    i = R.id.daily_macros_activity_dialog_guideline_2;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_guideline_2) != null) {
                                        i = R.id.daily_macros_activity_dialog_relative_layout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_relative_layout);
                                        if (relativeLayout != null) {
                                            i = R.id.negative_button;
                                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.negative_button);
                                            if (button != null) {
                                                i = R.id.positive_button;
                                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.positive_button);
                                                if (button2 != null) {
                                                    i = R.id.protein_grams_field;
                                                    TextFieldView proteinGramsField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.protein_grams_field);
                                                    if (proteinGramsField != null) {
                                                        i = R.id.protein_percent_field;
                                                        TextFieldView proteinPercentField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.protein_percent_field);
                                                        if (proteinPercentField != null) {
                                                            i = R.id.chip_group;
                                                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.chip_group);
                                                            if (chipGroup != null) {
                                                                i = R.id.daily_macros_activity_dialog_text_view;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view) != null) {
                                                                    i = R.id.daily_macros_activity_dialog_text_view_2;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_2) != null) {
                                                                        i = R.id.daily_macros_activity_dialog_text_view_3;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_3) != null) {
                                                                            i = R.id.daily_macros_activity_dialog_text_view_4;
                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_4) != null) {
                                                                                i = R.id.daily_macros_activity_dialog_text_view_5;
                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_5) != null) {
                                                                                    i = R.id.daily_macros_activity_dialog_text_view_6;
                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_6) != null) {
                                                                                        i = R.id.daily_macros_activity_dialog_text_view_7;
                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_7) != null) {
                                                                                            i = R.id.daily_macros_activity_dialog_text_view_8;
                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.daily_macros_activity_dialog_text_view_8) != null) {
                                                                                                i = R.id.title_field;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title_field) != null) {
                                                                                                    i = R.id.calories_field;
                                                                                                    TextFieldView caloriesField = (TextFieldView) ViewBindings.findChildViewById(inflate, R.id.calories_field);
                                                                                                    if (caloriesField != null) {
                                                                                                        // The cast means the layout's root must be a
                                                                                                        // CoordinatorLayout.
                                                                                                        CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                                                        this.binding = new DailyMacrosActivityDialogBinding(root, carbsGramsField, carbsPercentField, scrollView, validationText, fatGramsField, fatPercentField, relativeLayout, button, button2, proteinGramsField, proteinPercentField, chipGroup, caloriesField);
                                                                                                        setContentView(root);
                                                                                                        // The "NUTRIENTS" extra must be present and a
                                                                                                        // MacroTargets, or the reads below fail. The state
                                                                                                        // takes its calories and ratio from it and keeps a
                                                                                                        // reference to this activity.
                                                                                                        MacroDialogListener state = this.macroState;
                                                                                                        MacroTargets nutrients = (MacroTargets) getIntent().getSerializableExtra("NUTRIENTS");
                                                                                                        state.activity = this;
                                                                                                        state.calories = nutrients.getCalories();
                                                                                                        state.macros = nutrients.getMacroRatio();
                                                                                                        float calories = state.calories;
                                                                                                        // Calories are shown rounded to a whole number.
                                                                                                        this.binding.caloriesField.setText(String.valueOf(Math.round(calories)));
                                                                                                        // Percent and gram fields are filled before any
                                                                                                        // watcher is attached below, so these first setText
                                                                                                        // calls are not reported to the watchers.
                                                                                                        setPercentages((MacroValues) state.macros);
                                                                                                        MacroValues target = (MacroValues) state.macros;
                                                                                                        float carbsRatio = target.carbs;
                                                                                                        float totalCalories = state.calories;
                                                                                                        // Same conversion as in onClick: 2000 kcal at 0.4,
                                                                                                        // 0.3 and 0.3 shows 200, 150 and 67 g, the last
                                                                                                        // being 66.67 rounded.
                                                                                                        setMacroValues(carbsRatio * totalCalories / 4.0f, target.protein * totalCalories / 4.0f, target.fat * totalCalories / 9.0f);
                                                                                                        // This activity handles both buttons in onClick.
                                                                                                        this.binding.negativeButton.setOnClickListener(this);
                                                                                                        this.binding.positiveButton.setOnClickListener(this);
                                                                                                        // One watcher instance is shared by all fields of
                                                                                                        // the same kind.
                                                                                                        this.binding.carbsGrams.setTextWatcher(this.gramWatcher);
                                                                                                        this.binding.proteinGrams.setTextWatcher(this.gramWatcher);
                                                                                                        this.binding.fatGrams.setTextWatcher(this.gramWatcher);
                                                                                                        this.binding.carbsPercent.setTextWatcher(this.percentWatcher);
                                                                                                        this.binding.proteinPercent.setTextWatcher(this.percentWatcher);
                                                                                                        this.binding.fatPercent.setTextWatcher(this.percentWatcher);
                                                                                                        this.binding.caloriesField.setTextWatcher(this.calorieWatcher);
                                                                                                        this.binding.carbsGrams.setCellType(WeightType.GRAMS);
                                                                                                        this.binding.proteinGrams.setCellType(WeightType.GRAMS);
                                                                                                        this.binding.fatGrams.setCellType(WeightType.GRAMS);
                                                                                                        this.binding.carbsPercent.setCellType(RepsUnit.REPS);
                                                                                                        this.binding.proteinPercent.setCellType(RepsUnit.REPS);
                                                                                                        this.binding.fatPercent.setCellType(RepsUnit.REPS);
                                                                                                        this.binding.caloriesField.setCellType(CaloriesCellType.CALORIES);
                                                                                                        // Preset carbs/protein/fat ratios offered as chips
                                                                                                        List<MacroValues> presets = Arrays.asList(new MacroValues[]{new MacroValues(0.5f, 0.25f, 0.25f), new MacroValues(0.4f, 0.3f, 0.3f)});
                                                                                                        // Clears the group first so it ends up holding only
                                                                                                        // the preset chips, in list order.
                                                                                                        this.binding.ratioChips.removeAllViews();
                                                                                                        for (MacroValues macroRatio : presets) {
                                                                                                            ViewGroup.LayoutParams chipLayoutParams = new ViewGroup.LayoutParams(-2, -2);
                                                                                                            Chip chip = new Chip(this);
                                                                                                            chip.setChipDrawable(ChipDrawable.createFromAttributes(this, null, 0, R.style.Widget_MaterialComponents_Chip_Entry));
                                                                                                            // The tag carries the chip's ratio, the label is the
                                                                                                            // ratio's toString, and each chip gets its own
                                                                                                            // ClickDispatcher built with this activity.
                                                                                                            chip.setTag(macroRatio);
                                                                                                            chip.setText(macroRatio.toString());
                                                                                                            chip.setOnClickListener(new ClickDispatcher(this, (byte) 10));
                                                                                                            // indexOf gives positions 0 and 1 for these two
                                                                                                            // distinct presets; two equal presets would both get
                                                                                                            // the first one's index.
                                                                                                            this.binding.ratioChips.addView(chip, presets.indexOf(macroRatio), chipLayoutParams);
                                                                                                        }
                                                                                                        // Makes the group measure and draw again now that
                                                                                                        // the chips have been added.
                                                                                                        this.binding.ratioChips.requestLayout();
                                                                                                        this.binding.ratioChips.invalidate();
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message gives the resource name of the id left in
        // i, such as the calories field if every earlier view was found.
        m.l("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the component holder's saved state after the platform teardown, matching
        // initSavedState in onCreateDelegate.
        getComponentHolder().clearSavedState();
    }
}
