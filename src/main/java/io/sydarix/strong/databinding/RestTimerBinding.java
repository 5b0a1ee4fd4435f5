/*
 * Holds typed references to the fourteen views of the rest_timer layout: a CircleProgressBar, a
 * NumberPicker, two LinearLayouts, a description TextView and nine MaterialButtons. inflate
 * attaches the layout into a parent the caller supplies. bind then resolves all fourteen views
 * under that parent in a fixed order. It returns a binding only when every view is found;
 * otherwise it throws with the first missing id. All fields are final and set once by the private
 * constructor.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.rest_timer.CircleProgressBar;

public final class RestTimerBinding implements ViewBinding {
  /**
   * The parent passed to inflate becomes this root, so it is the caller's own container, not a
   * view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressBar circularProgress;

  @NonNull
  public final MaterialButton createCustomTimerButton;

  @NonNull
  public final LinearLayout customRestTimerButtons;

  @NonNull
  public final NumberPicker customTimerPicker;

  @NonNull
  public final MaterialButton decreaseTimerButton;

  @NonNull
  public final TextView descriptionTextField;

  @NonNull
  public final MaterialButton increaseTimerButton;

  @NonNull
  public final LinearLayout restTimerButtons;

  @NonNull
  public final MaterialButton skipTimerButton;

  @NonNull
  public final MaterialButton startCustomTimerButton;

  /**
   * timer1 through timer4 are bound to R.id.timer_1 through R.id.timer_4 respectively; the
   * resource names put an underscore before the digit, while the field names do not.
   */
  @NonNull
  public final MaterialButton timer1;

  @NonNull
  public final MaterialButton timer2;

  @NonNull
  public final MaterialButton timer3;

  @NonNull
  public final MaterialButton timer4;

  /**
   * Called only from bind, once all fourteen lookups have returned non-null views.
   */
  private RestTimerBinding(@NonNull View rootView, @NonNull CircleProgressBar circularProgress,
      @NonNull MaterialButton createCustomTimerButton,
      @NonNull LinearLayout customRestTimerButtons, @NonNull NumberPicker customTimerPicker,
      @NonNull MaterialButton decreaseTimerButton, @NonNull TextView descriptionTextField,
      @NonNull MaterialButton increaseTimerButton, @NonNull LinearLayout restTimerButtons,
      @NonNull MaterialButton skipTimerButton, @NonNull MaterialButton startCustomTimerButton,
      @NonNull MaterialButton timer1, @NonNull MaterialButton timer2,
      @NonNull MaterialButton timer3, @NonNull MaterialButton timer4) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.createCustomTimerButton = createCustomTimerButton;
    this.customRestTimerButtons = customRestTimerButtons;
    this.customTimerPicker = customTimerPicker;
    this.decreaseTimerButton = decreaseTimerButton;
    this.descriptionTextField = descriptionTextField;
    this.increaseTimerButton = increaseTimerButton;
    this.restTimerButtons = restTimerButtons;
    this.skipTimerButton = skipTimerButton;
    this.startCustomTimerButton = startCustomTimerButton;
    this.timer1 = timer1;
    this.timer2 = timer2;
    this.timer3 = timer3;
    this.timer4 = timer4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is used both as the attach target and as the root for bind, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.rest_timer, parent);
    // Binding from parent means the lookups also see any views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static RestTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id at the absent view. For example,
      // if only timer_3 is missing, the first twelve lookups succeed and the message names
      // timer_3.
      id = R.id.circularProgress;
      CircleProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.create_custom_timer_button;
      MaterialButton createCustomTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (createCustomTimerButton == null) {
        break missingId;
      }

      id = R.id.custom_rest_timer_buttons;
      LinearLayout customRestTimerButtons = ViewBindings.findChildViewById(rootView, id);
      if (customRestTimerButtons == null) {
        break missingId;
      }

      id = R.id.custom_timer_picker;
      NumberPicker customTimerPicker = ViewBindings.findChildViewById(rootView, id);
      if (customTimerPicker == null) {
        break missingId;
      }

      id = R.id.decrease_timer_button;
      MaterialButton decreaseTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseTimerButton == null) {
        break missingId;
      }

      id = R.id.description_text_field;
      TextView descriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextField == null) {
        break missingId;
      }

      id = R.id.increase_timer_button;
      MaterialButton increaseTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseTimerButton == null) {
        break missingId;
      }

      id = R.id.rest_timer_buttons;
      LinearLayout restTimerButtons = ViewBindings.findChildViewById(rootView, id);
      if (restTimerButtons == null) {
        break missingId;
      }

      id = R.id.skip_timer_button;
      MaterialButton skipTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTimerButton == null) {
        break missingId;
      }

      id = R.id.start_custom_timer_button;
      MaterialButton startCustomTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (startCustomTimerButton == null) {
        break missingId;
      }

      id = R.id.timer_1;
      MaterialButton timer1 = ViewBindings.findChildViewById(rootView, id);
      if (timer1 == null) {
        break missingId;
      }

      id = R.id.timer_2;
      MaterialButton timer2 = ViewBindings.findChildViewById(rootView, id);
      if (timer2 == null) {
        break missingId;
      }

      id = R.id.timer_3;
      MaterialButton timer3 = ViewBindings.findChildViewById(rootView, id);
      if (timer3 == null) {
        break missingId;
      }

      id = R.id.timer_4;
      MaterialButton timer4 = ViewBindings.findChildViewById(rootView, id);
      if (timer4 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share the MaterialButton type, so a swap would still compile but put the wrong
      // view in a field.
      return new RestTimerBinding(rootView, circularProgress, createCustomTimerButton,
          customRestTimerButtons, customTimerPicker, decreaseTimerButton, descriptionTextField,
          increaseTimerButton, restTimerButtons, skipTimerButton, startCustomTimerButton, timer1,
          timer2, timer3, timer4);
    }
    // getResourceName resolves id against rootView's resources, so the message gives the full
    // resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
