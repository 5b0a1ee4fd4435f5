/*
 * Inflates cell_row_preview_layout and holds its three child views as final fields. Both inflate
 * overloads end in bind. bind looks up each view by id in turn and stops at the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds one preview row of a set group: the group indicator bar, the title and the summary.
 */
public final class PreviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupIndicator;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  private PreviewRowBinding(@NonNull LinearLayout rootView, @NonNull View groupIndicator, @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand, so bind always gets the row itself rather
    // than the parent. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_row_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so a single error path can name it.
    missingId: {
      id = R.id.group_indicator;
      View groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new PreviewRowBinding((LinearLayout) rootView, groupIndicator, summaryText, titleText);
    }
    // This runs only on failure. A layout without summary_text, for example, gives a message
    // ending in its full resource name, in the form package:id/summary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
