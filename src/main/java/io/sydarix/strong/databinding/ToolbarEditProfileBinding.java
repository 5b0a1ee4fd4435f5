/*
 * Binds the toolbar_edit_profile layout, whose root is a Toolbar containing a progress bar, left
 * and right image buttons and a title. The inflate overloads create the root detached, optionally
 * attach it, and call bind. bind checks each child ID in order and exposes the root twice: through
 * getRoot and as the toolbar field.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * The toolbar used for editing the profile.
 */
public final class ToolbarEditProfileBinding implements ViewBinding {
  /**
   * The Toolbar root; the toolbar field refers to this same object.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * A progress indicator in the toolbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by ID: bind casts rootView into it, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The left button of the toolbar.
   */
  @NonNull
  public final ImageButton toolbarLeftButton;

  /**
   * The right button of the toolbar.
   */
  @NonNull
  public final ImageButton toolbarRightButton;

  /**
   * The title of the toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ToolbarEditProfileBinding(@NonNull Toolbar rootView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarLeftButton,
      @NonNull ImageButton toolbarRightButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarLeftButton = toolbarLeftButton;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; parent, if any, only shapes the root's layout params.
    // Attachment happens through addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress_bar is checked before the root is cast to Toolbar, so a missing progress bar is
      // reported by ID even for a non-Toolbar root, while the later IDs are only checked if that
      // cast succeeds.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself is the toolbar
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_left_button;
      ImageButton toolbarLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftButton == null) {
        break missingId;
      }

      id = R.id.toolbar_right_button;
      ImageButton toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so rootView and toolbar are stored as the same Toolbar.
      return new ToolbarEditProfileBinding((Toolbar) rootView, progressBar, toolbar,
          toolbarLeftButton, toolbarRightButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
