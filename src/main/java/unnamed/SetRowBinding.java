/*
 * A view binding for the set_row layout. inflate() inflates the layout and hands its root to
 * bind(), which looks up the result, tag-container and title views by id and casts the root to
 * ConstraintLayout. If any child is missing, bind() throws a NullPointerException naming that
 * view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds one row of an expanded set group: title, result and the container of tags.
 */
public final class SetRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView titleText;

  private SetRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resultText, @NonNull LinearLayout tagContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.tagContainer = tagContainer;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. With attachToRoot set
    // to true, LayoutInflater would return the parent rather than the row, and bind would then
    // search the wrong view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.set_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the view that was not
    // found. The checks run in the order result_text, tag_container, title_text, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new SetRowBinding((ConstraintLayout) rootView, resultText, tagContainer, titleText);
    }
    // getResourceName gives the full "package:type/entry" name, which tells you which id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
