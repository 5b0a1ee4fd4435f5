/*
 * Inflates or binds a FrameLayout header that holds a label and a count TextView, and keeps the
 * three views. bind looks up both children by id. inflate builds the layout with the parent's
 * params and then delegates to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds a section header of the exercise list: its label and the count at its end.
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView labelView;

  /**
   * Private, so bind is the only way in and both text views are known to be non-null.
   */
  private SectionHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView countView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.countView = countView;
    this.labelView = labelView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent gives the layout params only; the caller adds the root itself.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the first view not found, and the code after the block turns that id
    // into the error.
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new SectionHeaderBinding((FrameLayout) rootView, countView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
