/*
 * Builds the warm-up work-set row, which holds a header text and a TextFieldView input, from its
 * layout resource. inflate creates the views and hands them to bind. bind checks both children by
 * id, header first. A missing child ends binding with a NullPointerException naming its id.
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
import io.sydarix.strong.log_workout.TextFieldView;

public final class WarmUpWorksetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView workSetHeader;

  @NonNull
  public final TextFieldView workSetInput;

  private WarmUpWorksetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView workSetHeader, @NonNull TextFieldView workSetInput) {
    this.rootView = rootView;
    this.workSetHeader = workSetHeader;
    this.workSetInput = workSetInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpWorksetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpWorksetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens only through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.warm_up_workset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpWorksetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.work_set_header;
      TextView workSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (workSetHeader == null) {
        break missingId;
      }

      id = R.id.work_set_input;
      // The generic lookup casts to TextFieldView. A mismatched view class throws
      // ClassCastException rather than reaching the missing-id message.
      TextFieldView workSetInput = ViewBindings.findChildViewById(rootView, id);
      if (workSetInput == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new WarmUpWorksetItemBinding((RelativeLayout) rootView, workSetHeader, workSetInput);
    }
    // If both children are missing, only work_set_header is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
