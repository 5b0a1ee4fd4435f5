/*
 * Inflates the progress_overlay layout directly into a parent the caller supplies, then binds its
 * timer icon and timer text. Because that parent is also the root handed to bind, getRoot returns
 * the caller's own container rather than a newly created view.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView timerIconWhite;

  @NonNull
  public final TextView timerTextWhite;

  private ProgressOverlayBinding(@NonNull View rootView, @NonNull ImageView timerIconWhite,
      @NonNull TextView timerTextWhite) {
    this.rootView = rootView;
    this.timerIconWhite = timerIconWhite;
    this.timerTextWhite = timerTextWhite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because parent is both the attach target and the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_overlay, parent);
    // The search starts at parent, so a view with the same id that parent already contained would
    // be found by this lookup as well as the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If timer_icon_white is missing, the second lookup never runs and the message names
      // timer_icon_white.
      id = R.id.timer_icon_white;
      ImageView timerIconWhite = ViewBindings.findChildViewById(rootView, id);
      if (timerIconWhite == null) {
        break missingId;
      }

      id = R.id.timer_text_white;
      TextView timerTextWhite = ViewBindings.findChildViewById(rootView, id);
      if (timerTextWhite == null) {
        break missingId;
      }

      return new ProgressOverlayBinding(rootView, timerIconWhite, timerTextWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
