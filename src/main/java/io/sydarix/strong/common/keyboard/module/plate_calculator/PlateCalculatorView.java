/*
 * Draws a barbell with one side's plates from a PlateCollection, plus a weight title and an info
 * line. Each constructor inflates the layout under a dark theme overlay and reads plate and
 * barbell sizes once. showPlates rebuilds the plate views heaviest first on every call, widens the
 * barbell to fit them and fills the texts. hide removes the panel at once or after a fade,
 * ignoring calls made while a fade runs.
 */
package io.sydarix.strong.common.keyboard.module.plate_calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlateCalculatorView extends RelativeLayout {

    TextView weightTitle;
    TextView infoTextField;

    RelativeLayout barbellContainer;
    View barbellView;
    TextView barbellWeightLabel;
    TextView barbellNameField;

    LinearLayout plateStackContainer;

    /**
     * Pixel sizes read once in initializeView; plateFullWidth is the width of a plate whose width
     * factor is 1.
     */
    private int plateMargin;
    private float plateStackRightMargin;
    private float plateFullWidth;
    private float barbellMinimumWidth;

    /**
     * True while a fade started by hide runs, so any further hide call returns early until the
     * fade ends.
     */
    private boolean isHiding;
    private OnInteractionListener onInteractionListener;


// ------------------------------------------>
// Initialization
// ------------------------------------------>


    public PlateCalculatorView(Context context) {
        super(context);
        initializeView();
    }

    public PlateCalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    public PlateCalculatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
    }

    /**
     * The theme wrapper makes the inflated children use the dark overlay styles; the layout is
     * attached directly to this view.
     */
    private void initializeView() {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.StrongThemeOverlay_Dark);
        inflate(themedContext, R.layout.plate_calculator, this);

        // find views
        weightTitle = (TextView) findViewById(R.id.weight_title);
        infoTextField = (TextView) findViewById(R.id.info_text_field);

        barbellContainer = (RelativeLayout) findViewById(R.id.barbell_container);
        barbellView = findViewById(R.id.barbell_view);
        barbellWeightLabel = (TextView) findViewById(R.id.barbell_weight_label);
        barbellNameField = (TextView) findViewById(R.id.barbell_name_field);
        plateStackContainer = (LinearLayout)findViewById(R.id.plate_stack_container);

        // 1 dp gap placed before every plate but the first.
        plateMargin = (int) UIUtil.dpToPixels(getContext(), 1);
        plateStackRightMargin = getResources().getDimension(R.dimen.plate_stack_right_margin);
        plateFullWidth = getResources().getDimension(R.dimen.plate_width);
        barbellMinimumWidth = getResources().getDimension(R.dimen.barbell_min_width);
    }


// ------------------------------------------>
// Public Methods
// ------------------------------------------>


    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        this.onInteractionListener = onInteractionListener;
    }

    public void hide(boolean animated) {
        if (isHiding) {
            return;
        }

        if (!animated) {
            setVisibility(GONE);
            return;
        }

        // The panel turns GONE and isHiding is cleared only when the fade to alpha 0 ends.
        isHiding = true;
        animate()
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animation.removeListener(this);
                        setVisibility(GONE);
                        isHiding = false;
                    }
                });
    }

    /**
     * Plates are placed heaviest first, each repeated by its count, and barbellNeededWidth sums
     * every plate image width plus the 1 dp margin to size the barbell. Example: two 20s and one
     * 10 add three plate views in the order 20, 20, 10, the first with no left margin.
     */
    public void showPlates(PlateCollection plateCollection) {
        setVisibility(VISIBLE);
        setAlpha(1.0f); // restore alpha after an animated hide
        plateStackContainer.removeAllViews();

        int barbellNeededWidth = 0;
        List<Plate> platesList = new ArrayList<>(plateCollection.plateStack.keySet());
        Collections.sort(platesList, (p1, p2) -> Double.compare(p2.getWeight(), p1.getWeight()));

        for (Plate plate : platesList) {
            int plateCount = plateCollection.plateStack.get(plate);
            for (int a = 0; a < plateCount; a++) {
                // barbellNeededWidth is 0 only before the first plate is added, so it doubles as
                // the is-first flag.
                View plateView = createPlate(plate, barbellNeededWidth == 0);
                int plateWidth = plateView.findViewById(R.id.plate_image).getLayoutParams().width + plateMargin;
                barbellNeededWidth += plateWidth;
                plateStackContainer.addView(plateView);
            }
        }

        // Needs a non-null bar in the collection, since its weight and name are read.
        initBarbell(plateCollection.bar, plateCollection.weightUnit, barbellNeededWidth);

        String weightUnit = UnitHelper.getWeightUnitString(getContext(), plateCollection.weightUnit.getValue());
        String totalWeight = FormatterHelper.getFormattedDecimalNumber(plateCollection.totalWeight);
        String titleText = String.format(Locale.getDefault(), "%s %s", totalWeight, weightUnit);
        weightTitle.setText(titleText);

        initInfoTextField(plateCollection);
    }


// ------------------------------------------>
// Helper Methods
// ------------------------------------------>


    private void initBarbell(Bar bar, WeightUnit weightUnit, int barbellNeededWidth) {
        setBarbellWidth(barbellNeededWidth);

        String weightUnitString = UnitHelper.getWeightUnitString(getContext(), weightUnit.getValue());
        double barWeight = bar.getWeight(weightUnit);
        String barWeightString = FormatterHelper.getFormattedDecimalNumber(barWeight);
        String barLabelString = String.format(Locale.getDefault(), "%s %s", barWeightString, weightUnitString);

        barbellWeightLabel.setText(barLabelString);
        barbellNameField.setText(bar.getName());
    }

    /**
     * The barbell is as wide as the plates plus the right margin, but never narrower than the
     * minimum. Example: 120 px of plates, a 16 px margin and a 100 px minimum give 136 px; 50 px
     * of plates gives 100 px.
     */
    private void setBarbellWidth(int actualContent) {
        if (actualContent + plateStackRightMargin > barbellMinimumWidth) {
            barbellView.getLayoutParams().width = (int)(actualContent + plateStackRightMargin);
        } else {
            barbellView.getLayoutParams().width = (int) barbellMinimumWidth;
        }
    }

    /**
     * Picks one message in priority order: no active plates, then a target of zero or below the
     * bar, then leftover weight with its unit, otherwise an empty line.
     */
    private void initInfoTextField(PlateCollection plateCollection) {
        if (plateCollection.hasNoActivePlates()) {
            infoTextField.setText(R.string.plate_calculator__error_no_active_plates);
        } else {
            if (plateCollection.notEnoughWeight()) {
                infoTextField.setText(getContext().getString(R.string.plate_calculator__error_not_enough_weight));
            } else if (plateCollection.remainingWeight > 0) {
                String weightUnitSting = UnitHelper.getWeightUnitString(getContext(), plateCollection.weightUnit.getValue());
                String message = String.format(Locale.getDefault(), "%s %s %s",
                        getContext().getString(R.string.plate_calculator__remaining_weight),
                        FormatterHelper.getFormattedDecimalNumber(plateCollection.remainingWeight),
                        weightUnitSting);
                infoTextField.setText(message);
            } else {
                infoTextField.setText("");
            }
        }
    }

    /**
     * Inflates one plate view without a parent and tints its background with the plate's color
     * string. Height is the drawable's intrinsic height times plate.getHeight(), and width is
     * plateFullWidth times plate.getWidth().
     */
    private View createPlate(Plate plate, boolean isFirst) {
        View child = inflate(getContext(), R.layout.plate_layout, null);
        ImageView plateImage = (ImageView) child.findViewById(R.id.plate_image);
        // mutate() gives this plate its own drawable state so the color filter does not tint other
        // plates sharing the background resource.
        Drawable plateDrawable = plateImage.getBackground().mutate();
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        plateDrawable.setColorFilter(Color.parseColor(plate.getColor()), PorterDuff.Mode.SRC_IN); // set base color

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(isFirst ? 0 : plateMargin, 0, 0, 0); // set margin
        params.height = (int)(plateDrawable.getIntrinsicHeight() * plate.getHeight()); // set height
        params.width = (int)(plateFullWidth * plate.getWidth()); //set width
        plateImage.setLayoutParams(params);

        TextView plateLabel = (TextView) child.findViewById(R.id.plate_weight_label);
        plateLabel.setText(FormatterHelper.getFormattedDecimalNumber(plate.getWeight()));
        changeTextColorIfBadContrast(plateLabel, plate.getColor());
        return child;
    }

    private void changeTextColorIfBadContrast(TextView plateLabel, String plateColor) {
        // Only an exact lowercase white string switches the label to black; other light colors
        // keep the layout's text color.
        if (plateColor.equals("#ffffff")) {
            plateLabel.setTextColor(Color.parseColor("#000000"));
        }
    }


// ------------------------------------------>
// Nested Classes & Interfaces
// ------------------------------------------>

    public interface OnInteractionListener {
        /**
         * Callback for the panel's close action.
         */
        void onCloseClicked();
    }
}
