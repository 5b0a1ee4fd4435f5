/*
 * Binds an RPE section whose children are inflated directly into a parent supplied by the caller:
 * a description text, a LinearLayout group and a help image. The parent becomes the binding's
 * root, so getRoot returns the caller's own view rather than a new one. bind resolves the three
 * children by ID, and inflate always delegates to it after inflating.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class KeyboardModuleRpeBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent passed to inflate, whose concrete type this class
   * does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rpeDescription;

  @NonNull
  public final LinearLayout rpeGroup;

  @NonNull
  public final ImageView rpeHelp;

  private KeyboardModuleRpeBinding(@NonNull View rootView, @NonNull TextView rpeDescription,
      @NonNull LinearLayout rpeGroup, @NonNull ImageView rpeHelp) {
    this.rootView = rootView;
    this.rpeDescription = rpeDescription;
    this.rpeGroup = rpeGroup;
    this.rpeHelp = rpeHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardModuleRpeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout's children must be added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; bind then runs on parent itself, not on a separate
    // inflated root.
    inflater.inflate(R.layout.keyboard_module_rpe, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardModuleRpeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.rpe_description;
      TextView rpeDescription = ViewBindings.findChildViewById(rootView, id);
      if (rpeDescription == null) {
        break missingId;
      }

      id = R.id.rpe_group;
      LinearLayout rpeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rpeGroup == null) {
        break missingId;
      }

      id = R.id.rpe_help;
      ImageView rpeHelp = ViewBindings.findChildViewById(rootView, id);
      if (rpeHelp == null) {
        break missingId;
      }

      // No cast here: the root is kept as the View it was given.
      return new KeyboardModuleRpeBinding(rootView, rpeDescription, rpeGroup, rpeHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rpe_description and rpe_group were found but rpe_help was not, the message
    // names R.id.rpe_help.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
