/*
 * Binds the dialog_new_version_info layout, whose RelativeLayout root holds a features container,
 * a title, a rating button and a decline button. inflate creates the tree and passes its root to
 * bind. bind finds each view by ID and keeps it in a final field. bind returns a complete binding
 * or throws a NullPointerException naming the first view it could not find.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

public final class DialogNewVersionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final MaterialButton leaveARatingButton;

  @NonNull
  public final TextView newVersionTitle;

  @NonNull
  public final Button notLeaveARating;

  private DialogNewVersionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout featuresContainer, @NonNull MaterialButton leaveARatingButton,
      @NonNull TextView newVersionTitle, @NonNull Button notLeaveARating) {
    this.rootView = rootView;
    this.featuresContainer = featuresContainer;
    this.leaveARatingButton = leaveARatingButton;
    this.newVersionTitle = newVersionTitle;
    this.notLeaveARating = notLeaveARating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment, if requested, happens through
    // addView afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionInfoBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error path after the block can name the view that was
    // absent.
    int id;
    // The four lookups run in order; the first null breaks out, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.features_container;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.leave_a_rating_button;
      MaterialButton leaveARatingButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveARatingButton == null) {
        break missingId;
      }

      id = R.id.new_version_title;
      TextView newVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTitle == null) {
        break missingId;
      }

      id = R.id.not_leave_a_rating;
      Button notLeaveARating = ViewBindings.findChildViewById(rootView, id);
      if (notLeaveARating == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with a different root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogNewVersionInfoBinding((RelativeLayout) rootView, featuresContainer,
          leaveARatingButton, newVersionTitle, notLeaveARating);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
