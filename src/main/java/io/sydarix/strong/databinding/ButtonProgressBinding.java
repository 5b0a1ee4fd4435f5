/*
 * Binds the button_progress layout, which is inflated into a caller-given parent that then serves
 * as the root, and exposes its ProgressOverlay, an ImageView and a TextView. bind checks the three
 * IDs in turn and throws, naming the first one missing, rather than returning a partly filled
 * holder.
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
import io.sydarix.strong.common.ProgressOverlay;

public final class ButtonProgressBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, usually the parent passed to inflate, with no cast to a
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final ImageView timerIconBlack;

  @NonNull
  public final TextView timerTextBlack;

  private ButtonProgressBinding(@NonNull View rootView, @NonNull ProgressOverlay progressOverlay,
      @NonNull ImageView timerIconBlack, @NonNull TextView timerTextBlack) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
    this.timerIconBlack = timerIconBlack;
    this.timerTextBlack = timerTextBlack;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached directly under it; this class has no
    // variant that returns a detached view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind below searches parent for the new
    // views.
    inflater.inflate(R.layout.button_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If progress_overlay is missing, the later two IDs are never searched and the message names
      // progress_overlay.
      id = R.id.progress_overlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.timer_icon_black;
      ImageView timerIconBlack = ViewBindings.findChildViewById(rootView, id);
      if (timerIconBlack == null) {
        break missingId;
      }

      id = R.id.timer_text_black;
      TextView timerTextBlack = ViewBindings.findChildViewById(rootView, id);
      if (timerTextBlack == null) {
        break missingId;
      }

      return new ButtonProgressBinding(rootView, progressOverlay, timerIconBlack, timerTextBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
