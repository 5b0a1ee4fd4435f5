package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.dialogs.StrongDialogActivity;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.Split;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * A dialog-style activity for editing a daily macro target. It receives Nutrients in its starting
 * Intent and, on confirm, returns the saved Nutrients as the result. It is the passive View of the
 * presenter. Text watchers on the calories, percentage and amount fields report each edit to the
 * presenter, and the presenter writes the derived values back through the View methods. Preset
 * splits appear as chips. Keyboard changes move or shrink the dialog so the fields stay visible.
 * In onCreate, injection must happen first, then the views are looked up, then the presenter is
 * initialised, and only then are the watchers attached.
 */
public class DailyMacroDialogActivity extends StrongDialogActivity implements DailyMacroActivityContract.View, View.OnClickListener {


    Button positiveButton;
    Button negativeButton;
    RelativeLayout layout;
    ScrollView scrollView;
    ChipGroup chipGroup;
    TextView errorPercentages;
    TextFieldView carbsPerc, proteinPerc, fatsPerc;
    TextFieldView carbsGrams, proteinGrams, fatsGrams;
    TextFieldView totalCalories;
    /**
     * Key for the Nutrients extra in both the starting Intent and the result Intent.
     */
    public static final String NUTRIENTS = "NUTRIENTS";
    @Inject
    DailyMacroActivityContract.Presenter presenter;

    /**
     * An empty field is sent as 0 calories. Other text goes through
     * FormatterHelper.parseableString before parsing, so the presenter always gets a number.
     */
    private final TextWatcher caloriesTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.onCaloriesChanged(s.length() > 0 ? Float.parseFloat(FormatterHelper.parseableString(s.toString())) : 0f);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * One watcher is shared by all three amount fields. Each edit rereads all three fields, so the
     * presenter always gets a full set, with empty fields as 0.
     */
    private final TextWatcher gramsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Float carbs = (carbsGrams.getText().length() == 0) ? 0: Float.parseFloat(FormatterHelper.parseableString(carbsGrams.getText().toString()));
            Float protein = (proteinGrams.getText().length() == 0) ? 0: Float.parseFloat(FormatterHelper.parseableString(proteinGrams.getText().toString()));
            Float fats = (fatsGrams.getText().length() == 0) ? 0: Float.parseFloat(FormatterHelper.parseableString(fatsGrams.getText().toString()));
            presenter.onMacroGramsChanged(carbs, protein, fats);
    }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Typed values are percentages and are divided by 100. For example, "50" becomes 0.5, which is
     * the ratio form Split and the presenter use. Empty fields count as 0.
     */
    private final TextWatcher macroSplitTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            final float carbs = TextUtils.isEmpty(carbsPerc.getText()) ? 0 :
                    Float.parseFloat(FormatterHelper.parseableString(carbsPerc.getText().toString())) / 100;

            final float protein = TextUtils.isEmpty(proteinPerc.getText()) ? 0 :
                    Float.parseFloat(FormatterHelper.parseableString(proteinPerc.getText().toString())) / 100;

            final float fats = TextUtils.isEmpty(fatsPerc.getText()) ? 0 :
                    Float.parseFloat(FormatterHelper.parseableString(fatsPerc.getText().toString())) / 100;

            presenter.onMacroSplitChanged(new Split(carbs, protein, fats));

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Used by the preset chips. It sends the chosen split to the presenter and also writes it into
     * the percentage fields, since the presenter's split handler does not call setPercentages
     * itself.
     */
    private final SplitListener splitListener = split -> {
        presenter.onMacroSplitChanged(split);
        setPercentages(split);
    };
    /**
     * Nutrients is passed as a Serializable extra, and onCreate reads it back under the same key.
     */
    public static Intent getIntent(Context context, Nutrients nutrients) {
        Intent intent = new Intent(context, DailyMacroDialogActivity.class);
        intent.putExtra(NUTRIENTS, nutrients);

        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the presenter is set before anything in
        // creation can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_macros_activity_dialog);
        errorPercentages = findViewById(R.id.error_percentages_label);
        carbsPerc = findViewById(R.id.carbs_perc);
        proteinPerc = findViewById(R.id.protein_perc);
        fatsPerc = findViewById(R.id.fats_perc);

        carbsGrams = findViewById(R.id.carbs_gram);
        proteinGrams = findViewById(R.id.protein_gram);
        fatsGrams = findViewById(R.id.fats_gram);
        positiveButton = findViewById(R.id.positive_button);
        negativeButton = findViewById(R.id.negative_button);
        totalCalories = findViewById(R.id.totalCalories);
        chipGroup = findViewById(R.id.split_presets);
        layout = findViewById(R.id.layout);
        scrollView = findViewById(R.id.content);
        // initUI fills the fields before initInputListener attaches the watchers. Those first
        // setText calls therefore cannot reach watchers that are not attached yet.
        presenter.initUI((Nutrients) getIntent().getSerializableExtra(NUTRIENTS));
        initInputListener();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
        // The available height is the parent's height, minus the keyboard height when the keyboard
        // is shown.
        int height = ((ViewGroup)layout.getParent()).getHeight();

        if (visible) {
            height = height - keyboardHeight;
        }

        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        if (visible) {
            int dialogHeight = layout.getHeight();
            int dialogBottom = layout.getBottom();

            // Action is taken only if the dialog's bottom would sit below the available height.
            // For example, with a parent of 2000 and a keyboard of 800, the height is 1200. A
            // dialog with bottom 1500 and height 1000 is shifted up by 300. A dialog of height
            // 1400 is pinned to the top and its scroll area is shortened by 200.
            if (dialogBottom > height) {
                if (dialogHeight > height) {
                    // Dialog is taller than the space above the keyboard, move to top

                    layoutParams.gravity = Gravity.TOP;
                    contentParams.height = scrollView.getHeight() - (dialogHeight - height);
                } else {
                    layout.animate()
                            .translationY(height - dialogBottom)
                            .setDuration(getDuration())
                            .setInterpolator(getInterpolator())
                            .start();
                }
            }
        } else {
            // When the keyboard hides, both the top gravity and the shortened scroll height are
            // undone, and any upward shift is animated back to 0.
            layoutParams.gravity = Gravity.CENTER;
            contentParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            if (layout.getTranslationY() != 0f) {
                layout.animate()
                        .translationY(0f)
                        .setDuration(getDuration())
                        .setInterpolator(getInterpolator())
                        .start();
            }
        }

        // Both views are re-laid out so the new gravity and height take effect.
        // beginDelayedTransition then animates the change from the current layout to the new one.
        layout.requestLayout();
        scrollView.requestLayout();

        AutoTransition autoTr = new AutoTransition();
        autoTr.setDuration(getDuration());
        autoTr.setInterpolator(getInterpolator());
        TransitionManager.beginDelayedTransition(layout, autoTr);
    }

    /**
     * The watchers are attached only after initUI, as explained in onCreate. The amount fields
     * share one watcher, and the percentage fields share another.
     */
    private void initInputListener() {
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        carbsGrams.setTextWatcher(gramsTextWatcher);
        proteinGrams.setTextWatcher(gramsTextWatcher);
        fatsGrams.setTextWatcher(gramsTextWatcher);
        carbsPerc.setTextWatcher(macroSplitTextWatcher);
        proteinPerc.setTextWatcher(macroSplitTextWatcher);
        fatsPerc.setTextWatcher(macroSplitTextWatcher);
        totalCalories.setTextWatcher(caloriesTextWatcher);
    }

    @Override
    public void setPositiveButtonEnabled(boolean enabled) {
        positiveButton.setEnabled(enabled);
        // Only the error label fades in or out. Text fields are excluded so they do not animate
        // when the label's visibility changes.
        TransitionManager.beginDelayedTransition((ViewGroup) errorPercentages.getRootView(),
                new AutoTransition()
                        .addTransition(new Fade().addTarget(errorPercentages))
                        .setDuration(200)
                        .excludeTarget(TextFieldView.class, true));
        errorPercentages.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPercentages(Split split) {
        // Ratios are shown as whole percentages, so 0.255 is shown as "26". The presenter keeps
        // the unrounded split.
        carbsPerc.setText(String.valueOf(Math.round(split.getCarbs() * 100)));
        proteinPerc.setText(String.valueOf(Math.round(split.getProtein() * 100)));
        fatsPerc.setText(String.valueOf(Math.round(split.getFats() * 100)));
    }

    @Override
    public void setCalories(float calories) {
        // Calories and amounts are shown rounded to whole numbers. Like percentages, the displayed
        // value can differ slightly from the presenter's state.
        totalCalories.setText(String.valueOf(Math.round(calories)));
    }

    @Override
    public void setGrams(float carbs, float protein, float fats) {
        carbsGrams.setText(String.valueOf(Math.round(carbs)));
        proteinGrams.setText(String.valueOf(Math.round(protein)));
        fatsGrams.setText(String.valueOf(Math.round(fats)));
    }

    @Override
    public void setMacroSplitSample(List<Split> samples) {
        // Existing chips are removed first so that repeated calls replace the presets rather than
        // adding more.
        chipGroup.removeAllViews();
        for (Split sample : samples) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Chip chip = new Chip(this);
            chip.setChipDrawable(ChipDrawable.createFromAttributes(this, null, 0, R.style.Widget_MaterialComponents_Chip_Entry));
            // The Split is stored as the chip's tag, and the click handler reads it back from
            // there.
            chip.setTag(sample);
            chip.setText(sample.toString());
            chip.setOnClickListener((v) -> splitListener.onClick((Split) v.getTag()));
            chipGroup.addView(chip, samples.indexOf(sample), params);
        }
        chipGroup.requestLayout();
        chipGroup.invalidate();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive_button) {
            // Only the positive button sets a result. Any click finishes, so the negative button
            // leaves the default cancelled result.
            setResult(RESULT_OK, new Intent().putExtra(NUTRIENTS,
                    presenter.save()));
        }
        finish();
    }

    /**
     * Receives a chosen preset split.
     */
    public interface SplitListener {
        void onClick(Split split);
    }
}
