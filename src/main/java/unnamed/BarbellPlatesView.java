/*
 * Draws a barbell loaded with plates and fills in its weight and status labels. The constructor
 * inflates plate_calculator under a dark theme overlay and looks up every required child. It keeps
 * those children in a BarbellViewBinding, together with pixel sizes read from resources.
 * bindBarbell clears the plate stack, then adds one tinted and sized plate view per plate in
 * load.plateCounts, heaviest first. It then widens the bar through setBarbellWidth using the
 * summed plate width and writes the bar, total and status texts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.VerticalTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class BarbellPlatesView extends RelativeLayout {
    /**
     * A plate whose color string equals this exact lowercase value gets black label text instead.
     * The comparison is case-sensitive, so "#FFFFFF" would not match.
     */
    private static final String ALL_WHITE_GLOBAL_COLOR = "#ffffff";
    public final BarbellViewBinding binding;
    /**
     * Extra width added beyond the plates when the bar is sized. It is read from the
     * plate_stack_right_margin dimension.
     */
    public final float barPaddingPx;
    public final float minWidthPx;
    public final float plateWidthPx;
    /**
     * One dp in pixels, truncated to an int by the cast. It is the gap left of every plate except
     * the first, and it is also counted into the accumulated bar width.
     */
    public final int marginPx;

    public BarbellPlatesView(Context context) {
        super(context, null, 0);
        // The two-argument inflate attaches the layout's views directly to this view. The overlay
        // makes them take the dark theme whatever the host's theme is.
        LayoutInflater.from(new ContextThemeWrapper(context, R.style.StrongThemeOverlay_Dark)).inflate(R.layout.plate_calculator, this);
        // i always holds the id currently being looked up, so the message below names the first
        // child that is missing.
        int i = R.id.barbell_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(this, R.id.barbell_container);
        if (relativeLayout == null) {
        } else {
            i = R.id.barbell_name_field;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.barbell_name_field);
            if (textView == null) {
            } else {
                i = R.id.barbell_view;
                View view = ViewBindings.findChildViewById(this, R.id.barbell_view);
                if (view == null) {
                } else {
                    i = R.id.barbell_weight_label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.barbell_weight_label);
                    if (textView2 == null) {
                    } else {
                        i = R.id.header_container;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(this, R.id.header_container);
                        if (relativeLayout2 == null) {
                        } else {
                            i = R.id.info_text_field;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.info_text_field);
                            if (textView3 == null) {
                            } else {
                                i = R.id.plate_stack_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.plate_stack_container);
                                if (linearLayout == null) {
                                } else {
                                    i = R.id.plate_stop;
                                    View view2 = ViewBindings.findChildViewById(this, R.id.plate_stop);
                                    if (view2 == null) {
                                    } else {
                                        i = R.id.weight_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(this, R.id.weight_title);
                                        if (textView4 == null) {
                                        } else {
                                            // Only reached once all nine lookups have succeeded;
                                            // every final field is assigned on this path before
                                            // returning.
                                            this.binding = new BarbellViewBinding(this, relativeLayout, textView, view, textView2, textView3, linearLayout, view2, textView4);
                                            this.marginPx = (int) ToastUtils.dpToPx(
                                                    this.getContext(),
                                                    1f);
                                            this.barPaddingPx = this.getResources().getDimension(R.dimen.plate_stack_right_margin);
                                            this.plateWidthPx = getResources().getDimension(R.dimen.plate_width);
                                            this.minWidthPx = getResources().getDimension(R.dimen.barbell_min_width);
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
        // Reached only when one of the lookups returned null; getResourceName turns the id held in
        // i into a readable name for the message.
        io.sentry.m.l("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    /**
     * The result is the larger of the plate width plus barPaddingPx and minWidthPx. With add 120,
     * padding 16 and minimum 100 the width is 136. With add 40 it is 56, so the minimum of 100 is
     * used.
     */
    private void setBarbellWidth(int add) {
        float mWidthPlatesPx = add + this.barPaddingPx;
        BarbellViewBinding barbellBinding;
        float width;
        if (mWidthPlatesPx > this.minWidthPx) {
            barbellBinding = this.binding;
            width = mWidthPlatesPx;
        } else {
            barbellBinding = this.binding;
            width = this.minWidthPx;
        }
        // The existing LayoutParams object is changed in place, and the float width is truncated
        // to an int.
        barbellBinding.barView.getLayoutParams().width = (int) width;
    }

    public final void bindBarbell(BarbellLoad load) {
        // Making the view visible and fully opaque undoes any earlier hiding or fading before new
        // content is shown.
        setVisibility(View.VISIBLE);
        setAlpha(1.0f);
        final BarbellViewBinding barbellBinding = this.binding;
        // Plates from a previous bind are removed so rebinding does not stack duplicates.
        barbellBinding.platesLayout.removeAllViews();
        Map map = load.plateCounts;
        double totalWeight = load.totalWeight;
        double barWeight = load.barWeight;
        BarType barType = load.barType;
        WeightUnit weightUnit = load.weightUnit;
        // The keys are copied into a list so they can be sorted. The comparator below converts
        // every plate weight to kilograms first, so plates given in different units are ordered on
        // one scale.
        ArrayList arrayList = new ArrayList(map.keySet());
        // Plate types are sorted heaviest first, so the order on the bar does not depend on the map's key order.
        Collections.sort(arrayList, (a, b) -> Double.compare(
                ((ExerciseTypeEnum) b).unit.convert(((ExerciseTypeEnum) b).weight, WeightUnit.KILOGRAMS),
                ((ExerciseTypeEnum) a).unit.convert(((ExerciseTypeEnum) a).weight, WeightUnit.KILOGRAMS)));
        Iterator it = arrayList.iterator();
        // Running pixel width of all plates added so far plus their margins. While it is still 0,
        // the next plate is the first one on the bar.
        int add = 0;
        while (it.hasNext()) {
            ExerciseTypeEnum exerciseTypeEnum = (ExerciseTypeEnum) it.next();
            for (int i = 0; i < load.plateCounts.get(exerciseTypeEnum).intValue(); i++) {
                // The check is on add, not on i, so only the very first plate overall skips its
                // left margin, not the first plate of each type.
                final boolean isFirst = add == 0;
                // Inflated without a parent; it is attached to platesLayout only after it has been
                // tinted and sized.
                View plateView = LayoutInflater.from(this.getContext()).inflate(R.layout.plate_layout, null, false);
                int i2 = R.id.plate_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(plateView, R.id.plate_image);
                if (imageView == null) {
                } else {
                    i2 = R.id.plate_weight_label;
                    VerticalTextView verticalTextView = (VerticalTextView) ViewBindings.findChildViewById(plateView, R.id.plate_weight_label);
                    if (verticalTextView == null) {
                    } else {
                        RelativeLayout relativeLayout = (RelativeLayout) plateView;
                        Drawable background = imageView.getBackground();
                        // mutate() gives this plate its own drawable state, so the tint does not
                        // spread to other plates sharing the same background. SRC_IN recolors the
                        // shape while keeping its alpha. parseColor throws on a malformed color
                        // string.
                        background.mutate().setColorFilter(Color.parseColor(exerciseTypeEnum.color), PorterDuff.Mode.SRC_IN);
                        // Both -2 values are WRAP_CONTENT; the height and width are overwritten
                        // just below.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                        int margin = this.marginPx;
                        layoutParams.setMargins(isFirst ? 0 : margin, 0, 0, 0);
                        // The plate image's intrinsic height is scaled by heightFactor. A factor
                        // of 0.8 on a 200 px image gives 160 px after truncation.
                        layoutParams.height = (int) (exerciseTypeEnum.heightFactor * (double) background.getIntrinsicHeight());
                        // Width is a factor of the plate_width dimension; 1.5 times 20 px gives 30
                        // px.
                        layoutParams.width = (int) (exerciseTypeEnum.widthFactor * (double) this.plateWidthPx);
                        imageView.setLayoutParams(layoutParams);
                        double plateWeight = exerciseTypeEnum.weight;
                        // The label shows the plate's own weight number, without any unit
                        // conversion.
                        verticalTextView.setText(Formatters.formatNumber(plateWeight));
                        if (exerciseTypeEnum.color.equals(ALL_WHITE_GLOBAL_COLOR)) {
                            verticalTextView.setTextColor(Color.parseColor("#000000"));
                        }
                        // marginPx is added for every plate, including the first. Three plates 30
                        // px wide with a 2 px margin add up to 96.
                        add = margin + imageView.getLayoutParams().width + add;
                        barbellBinding.platesLayout.addView(relativeLayout);
                        continue;
                    }
                }
                // If a plate layout lacks either child, the method stops here. The bar width and
                // all text labels are then left as they were.
                io.sentry.m.l("Missing required view with ID: ".concat(plateView.getResources().getResourceName(i2)));
                return;
            }
        }
        // Runs once, after every plate has been added, so the bar is sized from the full
        // accumulated width.
        setBarbellWidth(add);
        String string = getContext().getString(WeightUnitLabels.labelResId(weightUnit));
        Locale.getDefault();
        // The bar weight is converted into the load's unit so it matches the unit label appended
        // after it.
        String numberString = Formatters.formatNumber(barType.convertWeight(barWeight, weightUnit));
        barbellBinding.barWeightText.setText(numberString + " " + string);
        barbellBinding.barTypeText.setText(getContext().getString(barType.labelRes()));
        String string2 = getContext().getString(WeightUnitLabels.labelResId(weightUnit));
        StringBuilder sb = new StringBuilder();
        Locale.getDefault();
        sb.append(Formatters.formatNumber(totalWeight));
        sb.append(" ");
        sb.append(string2);
        String string3 = sb.toString();
        TextView textView = barbellBinding.totalWeightText;
        textView.setText(string3);
        double requiredWeight = load.remainingWeight;
        // The load is reported impossible when the total is 0 or is below the bar weight in the
        // same unit. For example, a total of 15 on a 20 kg bar is impossible. This check wins over
        // the remaining-weight check below.
        if (totalWeight == 0.0d || totalWeight < barType.convertWeight(barWeight, weightUnit)) {
            barbellBinding.statusText.setText(getContext().getString(R.string.plates__not_possible));
            return;
        }
        // Zero, a negative value or NaN clears the status text; only a positive remainder is
        // shown.
        if (!(requiredWeight > 0.0d)) {
            barbellBinding.statusText.setText("");
            return;
        }
        String string4 = getContext().getString(WeightUnitLabels.labelResId(weightUnit));
        Locale.getDefault();
        String formattedWeight = Formatters.formatNumber(requiredWeight);
        // The text is built as the plates__remaining string, then the formatted amount, then the
        // unit label, with single spaces between them.
        barbellBinding.statusText.setText(getContext().getString(R.string.plates__remaining) + " " + formattedWeight + " " + string4);
    }

    /**
     * Delegates to the binding's barbellLayout, so the listener is set on that child view and not
     * on this view itself.
     */
    public void setBarbellClickListener(View.OnClickListener onClickListener) {
        this.binding.barbellLayout.setOnClickListener(onClickListener);
    }
}
