/*
 * Keeps a calorie total and a macro split as the dialog's state and keeps the view's three groups
 * of fields consistent with them. Changing the split or the calories recomputes the amounts shown.
 * Changing the amounts recomputes both the calorie total and the split. The confirm button is
 * enabled only while the split adds up to 1, and save builds Nutrients from the current total and
 * split. initUI must run before any other call, because the other calls read split.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.dialogs;

import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.Split;

import java.util.Arrays;

import javax.inject.Inject;

public class DailyMacroActivityPresenter implements DailyMacroActivityContract.Presenter {

    private DailyMacroActivityContract.View view;
    /**
     * Both values start unset and are filled by initUI.
     */
    private Split split;
    private float targetCalories;

    @Inject
    public DailyMacroActivityPresenter(DailyMacroActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void initUI(Nutrients nutrients) {
        // The split comes from the stored amounts and calories, so for saved data the percentages
        // match the amounts.
        this.targetCalories = nutrients.getCalories();
        this.split = nutrients.getSplit();
        view.setCalories(targetCalories);
        view.setPercentages(split);
        updateGramsInputs();
        // Two preset splits are offered to the view, 50/25/25 and 40/30/30.
        view.setMacroSplitSample(Arrays.asList(new Split(.5f, .25f, .25f), new Split(.4f, .3f, .3f)));
    }

    @Override
    public void onMacroSplitChanged(Split split) {
        this.split = split;
        updatePositiveButton();
        updateGramsInputs();
    }

    /**
     * The confirm button is not refreshed here, because only the total changes and validity
     * depends on the split alone.
     */
    @Override
    public void onCaloriesChanged(float calories) {
        this.targetCalories = calories;
        updateGramsInputs();
    }

    /**
     * Amounts are turned into calories and then into a new split. For example, 100 carbs, 50
     * protein and 20 fat give 400 + 200 + 180 = 780 kcal and ratios of about 0.51, 0.26 and 0.23.
     */
    @Override
    public void onMacroGramsChanged(float carbGrams, float protein, float fats) {
        float carbs = carbGrams * 4.0f;
        float proteinCalories = protein * 4.0f;
        float fatsCalories = fats * 9.0f;

        targetCalories = carbs + proteinCalories + fatsCalories;

        view.setCalories(targetCalories);
        // If all amounts are 0, the total is 0 and each ratio is 0/0 = NaN. Math.round(NaN) is 0,
        // so isMacroSplitValid fails and the button is disabled.
        this.split = new Split(carbs / targetCalories, proteinCalories / targetCalories, fatsCalories / targetCalories);
        view.setPercentages(split);


        updatePositiveButton();
    }

    private void updatePositiveButton() {
        view.setPositiveButtonEnabled(isMacroSplitValid(this.split));
    }

    /**
     * The inverse of onMacroGramsChanged: the ratio times calories, divided by 4 for carbs and
     * protein and by 9 for fat.
     */
    private void updateGramsInputs() {
        view.setGrams((split.getCarbs() * targetCalories) / 4.0f,
                (split.getProtein() * targetCalories) / 4.0f,
                (split.getFats() * targetCalories) / 9.0f);

    }

    /**
     * The sum is compared after scaling by 1000, so any sum from 0.9995 to just under 1.0005
     * passes. For example, 0.33 + 0.33 + 0.34 passes, while 0.33 + 0.33 + 0.33 = 0.99 fails.
     */
    private boolean isMacroSplitValid(Split split) {
        return (Math.round(1000 * (split.getCarbs() + split.getProtein() + split.getFats())) == 1000);
    }

    /**
     * The result is built from the current total and split, not from the typed amounts. The
     * amounts therefore go through the same 4/4/9 conversion as Nutrients.inflate.
     */
    @Override
    public Nutrients save() {
        return Nutrients.inflate(targetCalories, split);
    }
}
