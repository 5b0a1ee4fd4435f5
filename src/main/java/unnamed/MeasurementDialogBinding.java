/*
 * Looks up the views of the measurement dialog layout once and keeps them as fields. inflate
 * builds the layout and hands its root to bind. bind finds seven required children by id and
 * throws a NullPointerException naming the first one that is absent. It then looks up three
 * optional views, which stay null when the layout lacks them. getRoot returns that root, which
 * must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the log-measurement dialog: title, the value container with its step buttons, and the
 * delete and save buttons.
 */
public final class MeasurementDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton decrement;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageButton increment;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout valueContainer;

  /** The date button and unit label that the dialog's state shows (DispatchingFlowCollector kind 6). */
  public Button dateButton;
  /**
   * Set after construction by bind and null when the layout has no unit_label view.
   */
  public TextView unitLabel;
  /** Closes the dialog without saving (LogMeasurementClickListener action 1). */
  public Button cancelButton;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked that each
   * argument is non-null.
   */
  private MeasurementDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout, @NonNull ImageButton decrement, @NonNull Button delete, @NonNull ImageButton increment, @NonNull Button save, @NonNull TextView title, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.decrement = decrement;
    this.delete = delete;
    this.increment = increment;
    this.save = save;
    this.title = title;
    this.valueContainer = valueContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own top view rather than parent;
    // the manual addView below then attaches it. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.measurement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id in id before it searches. The first miss breaks out of
    // the block, so the exception names that view, checked in the order written.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      MeasurementDialogBinding binding = new MeasurementDialogBinding((LinearLayout) rootView, buttonsLayout, decrement, delete, increment, save, title, valueContainer);
      // These three lookups are not checked, so a missing view leaves its field null instead of
      // failing the bind.
      binding.dateButton = ViewBindings.findChildViewById(rootView, R.id.date_button);
      binding.unitLabel = ViewBindings.findChildViewById(rootView, R.id.unit_label);
      binding.cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      return binding;
    }
    // getResourceName turns the numeric id into its full name, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
