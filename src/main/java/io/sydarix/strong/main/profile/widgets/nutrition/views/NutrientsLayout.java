/*
 * Draws the daily macro summary: a circular calorie ring with its two labels plus three
 * NutrientView rows for carbohydrates, protein and fats, inflated from layout_daily_macros.
 * Callers pass target and current Nutrients through setTarget and setProgress and then call
 * invalidate. That call derives every value and colour, forwards them to the rows and then tells
 * each row to redraw. Three colours are read once at construction and shared by the ring and the
 * rows.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;

public class NutrientsLayout extends FrameLayout {

    NutrientView carbs;
    NutrientView protein;
    NutrientView fats;

    Nutrients targetGrams;
    Nutrients currentGrams;

    CircleProgressBar caloriesProgressBar;
    TextView caloriesTargetText;
    TextView caloriesProgressText;

    int reachColor;
    int goalUnreachedColor;
    int unreachColor;

    public NutrientsLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_daily_macros, this);

        caloriesProgressBar = findViewById(R.id.circleProgressBar);
        caloriesTargetText = findViewById(R.id.target_text);
        caloriesProgressText = findViewById(R.id.progress_text);
        carbs = (NutrientView) findViewById(R.id.carbs_nutrientview);
        protein = (NutrientView) findViewById(R.id.protein_nutrientview);
        fats = (NutrientView) findViewById(R.id.fats_nutrientview);

        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        TypedArray a;
        // No attribute set is passed, so the colours come only from the theme's chartStyle
        // attribute or else the StrongChart style; a missing entry yields 0.
        a = getContext().obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try {
            reachColor = a.getColor(6, 0);
            goalUnreachedColor = a.getColor(0, 0);
            unreachColor = a.getColor(2, 0);
        } finally {
            a.recycle();
        }
    }

    public void setTarget(Nutrients grams) {
        this.targetGrams = grams;
    }

    public void setProgress(Nutrients grams) {
        this.currentGrams = grams;
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // Both setTarget and setProgress must have been called; with either still null this line
        // throws NullPointerException.
        float progressCalories = currentGrams.getCalories();
        float targetCalories = targetGrams.getCalories();

        caloriesProgressText.setText(String.valueOf(Math.round(progressCalories)));
        caloriesTargetText.setText(String.valueOf(Math.round(targetCalories)));

        caloriesProgressBar.setStartingDegree(270);
        // Overshoot shows in the unfinished colour: unreachColor at or under the target,
        // goalUnreachedColor above it.
        caloriesProgressBar.setUnfinishedStrokeColor(progressCalories <= targetCalories ? unreachColor : goalUnreachedColor);
        caloriesProgressBar.setFinishedStrokeColor(reachColor);
        caloriesProgressBar.setMax(Math.round(targetCalories));
        // Progress is capped at the target so the ring fills at most once: 2300 eaten against a
        // 2000 target gives max 2000 and progress 2000.
        caloriesProgressBar.setProgress(Math.round(Math.min(progressCalories, targetCalories)));

        carbs.setMax(targetGrams.getCarbs());
        protein.setMax(targetGrams.getProtein());
        fats.setMax(targetGrams.getFats());

        carbs.setProgress(currentGrams.getCarbs());
        protein.setProgress(currentGrams.getProtein());
        fats.setProgress(currentGrams.getFats());

        // A macro over its goal is drawn in goalUnreachedColor instead of reachColor, for example
        // 180 g of protein against a 150 g target.
        carbs.setReachColor(currentGrams.getCarbs() <= targetGrams.getCarbs() ? reachColor : goalUnreachedColor);
        carbs.setUnreachColor(unreachColor);
        protein.setReachColor(currentGrams.getProtein() <= targetGrams.getProtein() ? reachColor : goalUnreachedColor);
        protein.setUnreachColor(unreachColor);
        fats.setReachColor(currentGrams.getFats() <= targetGrams.getFats() ? reachColor : goalUnreachedColor);
        fats.setUnreachColor(unreachColor);

        // Rows copy their stored values into their views only on invalidate, so this must come
        // after all the setters above.
        carbs.invalidate();
        protein.invalidate();
        fats.invalidate();
    }
}
