/*
 * Draws the result of a plate calculation: colored plates on a barbell, the bar's weight and name,
 * the total weight and a status line. Construction inflates the layout, binds its views and caches
 * pixel sizes. showPlates then rebuilds the plate stack from a PlateCollection, sizes the bar to
 * fit the stack and fills the labels. The close button forwards to an optional listener.
 */
package io.sydarix.strong.common.keyboard.plate_calculator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Locale;

public class PlateCalculatorView extends RelativeLayout {
  @BindView(R.id.barbell_container)
  RelativeLayout barbellContainer;
  @BindView(R.id.barbell_view)
  View barbellView;
  @BindView(R.id.plate_stack_container)
  LinearLayout plateStackContainer;
  @BindView(R.id.weight_title)
  TextView weightTitle;
  @BindView(R.id.info_text_field)
  TextView infoTextField;
  @BindView(R.id.barbell_weight_label)
  TextView barbellWeightLabel;
  @BindView(R.id.barbell_name_field)
  TextView barbellNameField;
  @BindView(R.id.close_plate_calculator_button)
  ImageButton closeButton;

  /**
   * These pixel sizes are read once at construction. Plate widths are fractions of plateFullWidth,
   * and the bar never gets narrower than barbellMinimumWidth.
   */
  private float plateStackRightMargin;
  private int plateMargin;
  private float plateFullWidth;
  private float barbellMinimumWidth;

  private OnInteractionListener onInteractionListener;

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
   * Inflating must come before binding, because binding looks up views by id inside this layout.
   * The click listener needs the bound closeButton.
   */
  private void initializeView() {
    inflate(getContext(), R.layout.plate_calculator, this);
    ButterKnife.bind(this);
    plateMargin = (int) UIUtil.dpToPixels(getContext(), 1);
    plateStackRightMargin = getResources().getDimension(R.dimen.plate_stack_right_margin);
    plateFullWidth = getResources().getDimension(R.dimen.plate_width);
    barbellMinimumWidth = getResources().getDimension(R.dimen.barbell_min_width);
    closeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // A click is ignored while no listener is set.
        if (onInteractionListener != null) {
          onInteractionListener.onCloseClicked();
        }
      }
    });
  }

  public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
    this.onInteractionListener = onInteractionListener;
  }

  public void showPlates(PlateCollection plateCollection) {
    // Clearing first lets showPlates run again for a new result without the previous plates piling
    // up.
    plateStackContainer.removeAllViews();

    // Add plates
    int plateStackWidthInPixels = 0;
    for (Plate plate : plateCollection.plateStack) {
      // The running width is zero only before the first plate is added, so only that plate gets no
      // left margin.
      boolean isFirstPlate = (plateStackWidthInPixels == 0);
      View createdPlate = createPlate(plate, isFirstPlate);
      ImageView plateImageView = createdPlate.findViewById(R.id.plate_image);
      // Uses the width that createPlate set on the image, plus one plateMargin per plate. For
      // example, widths of 40 and 30 px with a 2 px margin give 40 + 2 + 30 + 2 = 74 px.
      plateStackWidthInPixels = plateStackWidthInPixels + plateImageView.getLayoutParams().width + plateMargin;
      plateStackContainer.addView(createdPlate);
    }

    // Add bar
    initBarbell(plateCollection.bar, plateCollection.weightUnit, plateStackWidthInPixels);

    // Add totals
    String weightUnitString = UnitHelper.getWeightUnitString(getContext(), plateCollection.weightUnit.getValue());
    // Shows the requested total, not what the plates add up to; any shortfall appears in the info
    // line.
    weightTitle.setText(String.format(Locale.getDefault(), "%s %s", FormatterHelper.getFormattedDecimalNumber(plateCollection.totalWeight), weightUnitString));

    initInfoTextField(plateCollection);
  }

  /**
   * Reads the bar's weight and name, so the collection's bar must be non-null.
   */
  private void initBarbell(Bar bar, WeightUnit weightUnit, int plateStackWidthInPixels) {
    setBarbellWidth(plateStackWidthInPixels);
    String weightUnitString = UnitHelper.getWeightUnitString(getContext(), weightUnit.getValue());
    barbellWeightLabel.setText(String.format(Locale.getDefault(), "%s %s",
            FormatterHelper.getFormattedDecimalNumber(bar.getWeight(weightUnit)), weightUnitString));

    barbellNameField.setText(bar.getName());
  }

  private void setBarbellWidth(int plateStackWidthInPixels) {
    // For example, a 74 px stack plus a 16 px margin gives 90 px, so a 120 px minimum wins.
    if (plateStackWidthInPixels + plateStackRightMargin > barbellMinimumWidth) {
      barbellView.getLayoutParams().width = (int) (plateStackWidthInPixels + plateStackRightMargin);
    } else {
      barbellView.getLayoutParams().width = (int) barbellMinimumWidth;
    }
  }

  private void initInfoTextField(PlateCollection plateCollection) {
    // Only the first matching case shows. remainingWeight is the unloaded weight over both sides
    // of the bar, and an exact fit clears the line.
    if (plateCollection.hasNoActivePlates()) {
      infoTextField.setText(R.string.error_plate_no_active_plates);
    } else if (plateCollection.notEnoughWeight()) {
      infoTextField.setText(getContext().getString(R.string.plate_calculator_error_not_enough_weight));
    } else if (plateCollection.remainingWeight > 0) {
      String weightUnitString = UnitHelper.getWeightUnitString(getContext(), plateCollection.weightUnit.getValue());
      infoTextField.setText(String.format(Locale.getDefault(), "%s %s %s",
              getContext().getString(R.string.plate_calculator_remaing_weight_only),
              FormatterHelper.getFormattedDecimalNumber(plateCollection.remainingWeight),
              weightUnitString));
    } else {
      infoTextField.setText("");
    }
  }

  private View createPlate(Plate plate, boolean isFirstPlate) {
    View createdPlate = inflate(getContext(), R.layout.plate_layout, null);
    ImageView plateImageView = createdPlate.findViewById(R.id.plate_image);
    Drawable plateImage = plateImageView.getBackground();
    // mutate gives this plate its own drawable state, so tinting it does not recolor other plates
    // that share the background. parseColor throws if the stored color string is invalid.
    plateImage.mutate().setColorFilter(Color.parseColor(plate.getColor()), PorterDuff.Mode.SRC_IN);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(isFirstPlate ? 0 : plateMargin, 0, 0, 0);
    // Both sizes scale by the plate's factors: a width factor of 0.5 on a 60 px full width gives
    // 30 px, truncated to int.
    layoutParams.height = (int) (plateImage.getIntrinsicHeight() * plate.getHeight());
    layoutParams.width = (int) (plateFullWidth * plate.getWidth());
    plateImageView.setLayoutParams(layoutParams);
    TextView plateWeightLabel = createdPlate.findViewById(R.id.plate_weight_label);
    plateWeightLabel.setText(FormatterHelper.getFormattedDecimalNumber(plate.getWeight()));
    changeTextColorIfBadContrast(plateWeightLabel, plate.getColor());
    return createdPlate;
  }

  private void changeTextColorIfBadContrast(TextView plateWeightLabel, String colorString) {
    // TODO: Calculate if hex is light enough
    if (colorString.equals("#ffffff")) {
      plateWeightLabel.setTextColor(Color.parseColor("#000000"));
    }
  }

  public interface OnInteractionListener {
    void onCloseClicked();
  }
}
