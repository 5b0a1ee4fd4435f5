/*
 * Gives typed, final references to the views of activity_appearance_chooser. inflate builds the
 * layout and passes its root to bind. bind looks up every required child by id in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find. Only
 * bind calls the private constructor, so every binding that exists has all seven views.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the appearance chooser: the automatic switch, the theme radio group with its buttons, and the toolbar.
 */
public final class ActivityAppearanceChooserBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be one or
   * bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat auto;

  @NonNull
  public final RadioButton black;

  @NonNull
  public final RadioButton dark;

  @NonNull
  public final RadioButton light;

  @NonNull
  public final RadioButton spooky;

  @NonNull
  public final RadioGroup themesGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAppearanceChooserBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat auto, @NonNull RadioButton black, @NonNull RadioButton dark, @NonNull RadioButton light, @NonNull RadioButton spooky, @NonNull RadioGroup themesGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.auto = auto;
    this.black = black;
    this.dark = dark;
    this.light = light;
    this.spooky = spooky;
    this.themesGroup = themesGroup;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppearanceChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so its layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppearanceChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind receives the
    // layout root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appearance_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppearanceChooserBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out to the error path below; reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.auto_switch;
      SwitchCompat auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.black_button;
      RadioButton black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.dark_button;
      RadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.light_button;
      RadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.spooky_button;
      RadioButton spooky = ViewBindings.findChildViewById(rootView, id);
      if (spooky == null) {
        break missingId;
      }

      id = R.id.theme_group;
      RadioGroup themesGroup = ViewBindings.findChildViewById(rootView, id);
      if (themesGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAppearanceChooserBinding((RelativeLayout) rootView, auto, black, dark, light, spooky, themesGroup, toolbar);
    }
    // Turns the numeric id into its resource name for the exception message; for example, a
    // missing switch gives a name ending in id/auto_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
