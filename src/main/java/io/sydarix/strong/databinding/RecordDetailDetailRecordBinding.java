/*
 * Binds the record_detail_detail_record layout: a RelativeLayout root holding a type label and a
 * value, both TextViews. The inflate overloads create the tree without attaching it, optionally
 * add it to parent, and pass it to bind. bind fills both fields or throws, naming the first
 * missing id.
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

public final class RecordDetailDetailRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView personalRecordTypeLabel;

  @NonNull
  public final TextView personalRecordValue;

  private RecordDetailDetailRecordBinding(@NonNull RelativeLayout rootView,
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
  public static RecordDetailDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the explicit addView below, so attachToParent alone decides
    // whether the view is attached.
    View root = inflater.inflate(R.layout.record_detail_detail_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailDetailRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The type label is looked up before the value, so when both are absent only
      // personal_record_type_label is reported.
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

      // The RelativeLayout cast runs only after both lookups have succeeded.
      return new RecordDetailDetailRecordBinding((RelativeLayout) rootView,
          personalRecordTypeLabel, personalRecordValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
