/*
 * A frame layout showing daily macronutrient progress. The constructor inflates
 * layout_daily_macros, gathers its required children into binding and reads three colors from the
 * chartStyle theme attribute. invalidate() then redraws everything from currentGrams and
 * targetGrams: the rounded totals as text, a circular progress bar capped at the target, and three
 * NutrientView bars. Each bar is tinted by whether its current amount is within its target.
 * Setters only store values, so callers set both MacroTargets and then call invalidate(); calling
 * it while either is null throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.views.NutrientView;

import java.util.Arrays;

public final class NutrientProgressView extends FrameLayout {
    /**
     * Null until setTargetGrams is called; read on every invalidate().
     */
    public MacroTargets targetGrams;
    public MacroTargets currentGrams;
    public final ComponentHolder2 binding;
    /**
     * Loaded from the theme in the constructor and replaceable through setters. New values show
     * only after the next invalidate().
     */
    public int reachColor;
    public int goalUnreachedColor;
    public int unreachColor;

    public NutrientProgressView(Context context) {
        super(context, null, 0);
        int i = R.layout.layout_daily_macros;
        LayoutInflater from = LayoutInflater.from(context);
        int n = 0;
        // Inflated with attachToRoot false and then added by hand, so the root is inflate itself,
        // which the lookups below search.
        View inflate = from.inflate(i, this, false);
        this.addView(inflate);
        i = R.id.carbs_nutrientview;
        // Each required child is fetched in turn. When the first one is missing, i still holds its
        // id and control falls through to the error at the end.
        NutrientView view = (NutrientView) AppUtils.findChildViewById(inflate, i);
        if (view != null) {
            i = R.id.circleProgressBar;
            CircleProgressBar primary = (CircleProgressBar) AppUtils.findChildViewById(inflate, i);
            if (primary != null) {
                i = R.id.fats_nutrientview;
                NutrientView quinary = (NutrientView) AppUtils.findChildViewById(inflate, i);
                if (quinary != null) {
                    i = R.id.guideline3;
                    // The guideline and linear layout are looked up only to confirm they exist;
                    // they are not passed into binding.
                    Guideline left_column_barrier = (Guideline) AppUtils.findChildViewById(inflate, i);
                    if (left_column_barrier != null) {
                        i = R.id.linearLayout;
                        LinearLayout nutrients_header_spacer = (LinearLayout) AppUtils.findChildViewById(inflate, i);
                        if (nutrients_header_spacer != null) {
                            i = R.id.progress_text;
                            TextView quaternary = (TextView) AppUtils.findChildViewById(inflate, i);
                            if (quaternary != null) {
                                i = R.id.protein_nutrientview;
                                NutrientView tertiary = (NutrientView) AppUtils.findChildViewById(inflate, i);
                                if (tertiary != null) {
                                    i = R.id.target_text;
                                    TextView secondary = (TextView) AppUtils.findChildViewById(inflate, i);
                                    if (secondary != null) {
                                        i = R.id.textView;
                                        TextView senary = (TextView) AppUtils.findChildViewById(inflate, i);
                                        if (senary != null) {
                                            this.binding = new ComponentHolder2(view, primary, quinary, quaternary, tertiary, secondary, (byte) 16);
                                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                            // height.
                                            this.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                                            // No AttributeSet is given, so values come only from
                                            // the theme's chartStyle attribute or, failing that,
                                            // the StrongChart style. Indices 6, 0 and 2 below
                                            // point into nutrientProgressViewAttrs. A missing
                                            // color defaults to 0, which is transparent.
                                            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(null, CrashUtils.nutrientProgressViewAttrs, R.attr.chartStyle, R.style.StrongChart);
                                            obtainStyledAttributes.getClass();
                                            try {
                                                this.reachColor = obtainStyledAttributes.getColor(6, n);
                                                this.goalUnreachedColor = obtainStyledAttributes.getColor(n, n);
                                                this.unreachColor = obtainStyledAttributes.getColor(2, n);
                                                return;
                                            }
                                            finally {
                                                // The finally block recycles the TypedArray even
                                                // though the try returns early.
                                                obtainStyledAttributes.recycle();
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
        // Reports the resource name of the missing child. If that call returns, throw null raises
        // NullPointerException, so construction never finishes with a partial binding.
        io.sentry.m.l("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final MacroTargets getCurrentGrams() {
        return this.currentGrams;
    }

    public final int getGoalUnreachedColor() {
        return this.goalUnreachedColor;
    }

    public final int getReachColor() {
        return this.reachColor;
    }

    public final MacroTargets getTargetGrams() {
        return this.targetGrams;
    }

    public final int getUnreachColor() {
        return this.unreachColor;
    }

    /**
     * super.invalidate() runs first; then every child value is recomputed from the two
     * MacroTargets.
     */
    public final void invalidate() {
        super.invalidate();
        final MacroTargets currentGrams = this.currentGrams;
        currentGrams.getClass();
        float b = currentGrams.getTotal();
        final MacroTargets targetGrams = this.targetGrams;
        targetGrams.getClass();
        float b2 = targetGrams.getTotal();
        // Totals are rounded before formatting. For example, a current total of 1850.6 shows as
        // 1851, and a target of 2000.0 shows as 2000.
        ComponentHolder2 binding = this.binding;
        ((TextView) binding.quaternary).setText(String.format("%d", Arrays.copyOf(new Object[]{CursorUtils.roundToInt(b)}, 1)));
        ((TextView) binding.senary).setText(String.format("%d", Arrays.copyOf(new Object[]{CursorUtils.roundToInt(b2)}, 1)));
        final CircleProgressBar primary = (CircleProgressBar) binding.secondary;
        primary.setStartingDegree(270);
        int n;
        // Within target, the unfilled ring uses unreachColor; above target, it uses
        // goalUnreachedColor. For example, 1850.6 of 2000 uses unreachColor, while 2200 of 2000
        // uses goalUnreachedColor.
        if (b <= b2) {
            n = this.unreachColor;
        }
        else {
            n = this.goalUnreachedColor;
        }
        primary.setUnfinishedStrokeColor(n);
        primary.setFinishedStrokeColor(this.reachColor);
        // Max is the rounded target and progress is the rounded smaller of current and target. So
        // 2200 of 2000 draws a full ring at 2000 rather than overflowing.
        primary.setMax(CursorUtils.roundToInt(b2));
        primary.setProgress(CursorUtils.roundToInt(Math.min(b, b2)));
        final NutrientView primary2 = (NutrientView) binding.primary;
        final MacroTargets targetGrams2 = this.targetGrams;
        targetGrams2.getClass();
        // Each bar's maximum comes from the matching target nutrient; its progress, set below,
        // comes from the matching current nutrient.
        primary2.setMax(targetGrams2.getPrimaryNutrient());
        final NutrientView quinary = (NutrientView) binding.quinary;
        final MacroTargets targetGrams3 = this.targetGrams;
        targetGrams3.getClass();
        quinary.setMax(targetGrams3.getQuinaryNutrient());
        final NutrientView tertiary = (NutrientView) binding.tertiary;
        final MacroTargets targetGrams4 = this.targetGrams;
        targetGrams4.getClass();
        tertiary.setMax(targetGrams4.getTertiaryNutrient());
        final MacroTargets currentGrams2 = this.currentGrams;
        currentGrams2.getClass();
        primary2.setProgress(currentGrams2.getPrimaryNutrient());
        final MacroTargets currentGrams3 = this.currentGrams;
        currentGrams3.getClass();
        quinary.setProgress(currentGrams3.getQuinaryNutrient());
        final MacroTargets currentGrams4 = this.currentGrams;
        currentGrams4.getClass();
        tertiary.setProgress(currentGrams4.getTertiaryNutrient());
        final MacroTargets currentGrams5 = this.currentGrams;
        currentGrams5.getClass();
        final float c = currentGrams5.getPrimaryNutrient();
        final MacroTargets targetGrams5 = this.targetGrams;
        targetGrams5.getClass();
        // The filled part turns goalUnreachedColor once current exceeds target, and equal counts
        // as reached. For example, 160 of 150 uses goalUnreachedColor, while 150 of 150 uses
        // reachColor.
        if (c <= targetGrams5.getPrimaryNutrient()) {
            n = this.reachColor;
        }
        else {
            n = this.goalUnreachedColor;
        }
        primary2.setReachColor(n);
        primary2.setUnreachColor(this.unreachColor);
        final MacroTargets currentGrams6 = this.currentGrams;
        currentGrams6.getClass();
        final float e = currentGrams6.getQuinaryNutrient();
        final MacroTargets targetGrams6 = this.targetGrams;
        targetGrams6.getClass();
        // Same within-target rule for the second bar.
        if (e <= targetGrams6.getQuinaryNutrient()) {
            n = this.reachColor;
        }
        else {
            n = this.goalUnreachedColor;
        }
        quinary.setReachColor(n);
        quinary.setUnreachColor(this.unreachColor);
        final MacroTargets currentGrams7 = this.currentGrams;
        currentGrams7.getClass();
        final float d = currentGrams7.getTertiaryNutrient();
        final MacroTargets targetGrams7 = this.targetGrams;
        targetGrams7.getClass();
        // Same within-target rule for the third bar.
        if (d <= targetGrams7.getTertiaryNutrient()) {
            n = this.reachColor;
        }
        else {
            n = this.goalUnreachedColor;
        }
        tertiary.setReachColor(n);
        tertiary.setUnreachColor(this.unreachColor);
        // Each bar is invalidated so it redraws with the values just set.
        primary2.invalidate();
        quinary.invalidate();
        tertiary.invalidate();
    }

    /**
     * Only stores the value; nothing redraws until invalidate() is called.
     */
    public final void setCurrentGrams(final MacroTargets currentGrams) {
        this.currentGrams = currentGrams;
    }

    public final void setGoalUnreachedColor(final int goalUnreachedColor) {
        this.goalUnreachedColor = goalUnreachedColor;
    }

    public final void setReachColor(final int reachColor) {
        this.reachColor = reachColor;
    }

    /**
     * Likewise only stores the value; call invalidate() afterwards to apply it.
     */
    public final void setTargetGrams(final MacroTargets targetGrams) {
        this.targetGrams = targetGrams;
    }

    public final void setUnreachColor(final int unreachColor) {
        this.unreachColor = unreachColor;
    }
}
