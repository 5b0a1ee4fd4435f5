/*
 * Shows one nutrient as a title, a rounded horizontal progress bar and a "current/target" label,
 * all inflated from layout_nutrient into this FrameLayout. Both constructors call init first so
 * the child views exist before the title is set. The setters only store progress, maximum and
 * colours; invalidate pushes them into the text views and animates the bar, so callers set every
 * value first and then call invalidate.
 */
package io.sydarix.strong.main.profile.widgets.nutrition.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.Locale;

public class NutrientView extends FrameLayout {

    RoundCornerProgressBar progressBar;
    TextView titleTextView;
    TextView progressTextView;
    TextView targetTextView;

    private float progress;
    private float max;
    private String weightUnit = "g";
    private int reachColor;
    private int unreachColor;


    public NutrientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // Reads the title from the first NutrientView styleable attribute of the XML tag; the
        // array is recycled in finally whatever the outcome.
        TypedArray typedArray =
                getContext().getTheme()
                        .obtainStyledAttributes(
                                attrs,
                                io.sydarix.strong.R.styleable.NutrientView,
                                0, 0);
        try {
            titleTextView.setText(typedArray.getString(0));
        } catch (Error e) {
            titleTextView.setText("Invalid title");
        } finally {
            typedArray.recycle();
        }
    }

    public NutrientView(Context context, int title) {
        super(context);
        init();
        titleTextView.setText(title);
    }

    private void init() {
        inflate(getContext(), io.sydarix.strong.R.layout.layout_nutrient, this);

        progressBar = (RoundCornerProgressBar) findViewById(io.sydarix.strong.R.id.progress_horizontal);
        titleTextView = (TextView) findViewById(io.sydarix.strong.R.id.title_text);
        progressTextView = (TextView) findViewById(io.sydarix.strong.R.id.progress_text);
        targetTextView = (TextView) findViewById(io.sydarix.strong.R.id.target_text);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setReachColor(int color) {
        this.reachColor = color;
    }

    public void setUnreachColor(int unreachColor) {
        this.unreachColor = unreachColor;
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // Only whole numbers are shown: progress 42.6 with max 150 gives "43" and "/150g", with
        // digits formatted for the device's default locale.
        progressTextView.setText(String.valueOf(Math.round(progress)));
        targetTextView.setText((String.format(Locale.getDefault(), "/%d%s", Math.round(max), weightUnit)));

        progressBar.setProgressColor(reachColor);
        progressBar.setProgressBackgroundColor(unreachColor);

        // Each animator is given only an end value, so ObjectAnimator reads the bar's current max
        // or progress as the start and moves to the new value over 200 ms; a repeated invalidate
        // starts from wherever the bar currently is.
        ObjectAnimator maxAnimator = ObjectAnimator.ofFloat(progressBar, "max", max).setDuration(200);
        maxAnimator.start();
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", progress).setDuration(200);
        progressAnimator.start();
    }



}
