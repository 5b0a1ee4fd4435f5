/*
 * Binds a record row layout: a RelativeLayout root holding a type label and a value text view.
 * inflate inflates the layout and delegates to bind. bind finds both text views by ID and throws
 * naming the first missing one, so a returned binding always has both fields set.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class PersonalRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before the value view, so if both views are missing the error names
   * personal_record_type_label.
   */
  @NonNull
  public final TextView personalRecordTypeLabel;

  @NonNull
  public final TextView personalRecordValue;

  private PersonalRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView personalRecordTypeLabel, @NonNull TextView personalRecordValue) {
    this.rootView = rootView;
    this.personalRecordTypeLabel = personalRecordTypeLabel;
    this.personalRecordValue = personalRecordValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // When break leaves this block, id keeps the value of the lookup that failed, for the message
    // after it.
    missingId: {
      id = R.id.personal_record_type_label;
      TextView personalRecordTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalRecordTypeLabel == null) {
        break missingId;
      }

      id = R.id.personal_record_value;
      TextView personalRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (personalRecordValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PersonalRecordItemBinding((RelativeLayout) rootView, personalRecordTypeLabel,
          personalRecordValue);
    }
    // Produces the entry name for the message. A missing value view, for example, is reported with
    // a name ending in id/personal_record_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
