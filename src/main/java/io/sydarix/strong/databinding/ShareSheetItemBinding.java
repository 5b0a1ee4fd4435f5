/*
 * Gives typed access to the views of share_sheet_item: a FrameLayout root holding an app icon, the
 * icon's LinearLayout container, an app name label and a progress bar. bind looks the four
 * children up by id in a fixed order, and the first one missing raises a NullPointerException
 * naming it. The root is cast only after all lookups succeed. Both inflate overloads build the
 * tree detached, optionally attach it to the parent, and finish in bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ShareSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout appIconContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ProgressBar shareSheetProgressBar;

  private ShareSheetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout appIconContainer, @NonNull TextView appName,
      @NonNull ProgressBar shareSheetProgressBar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appIconContainer = appIconContainer;
    this.appName = appName;
    this.shareSheetProgressBar = shareSheetProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run without a cast first, so they work on any View root.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_icon_container;
      LinearLayout appIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This is the last lookup. If it and an earlier one are both missing, only the earlier id is
      // reported.
      id = R.id.share_sheet_progress_bar;
      ProgressBar shareSheetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareSheetProgressBar == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check. A wrongly typed root with all children present
      // fails here with a ClassCastException.
      return new ShareSheetItemBinding((FrameLayout) rootView, appIcon, appIconContainer, appName,
          shareSheetProgressBar);
    }
    // id is left at the value of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
