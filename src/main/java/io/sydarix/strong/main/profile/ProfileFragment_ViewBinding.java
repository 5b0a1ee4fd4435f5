/*
 * Fills the profile fragment's image button, two text fields and card container from a source view
 * by resource ID, and nulls them again on unbind. The constructor runs once per inflated view, and
 * unbind may follow only once, since the cleared target makes a second call throw.
 */
package io.sydarix.strong.main.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ImageButton is checked as a type, so a plain ImageView at profile_image fails the lookup
    // even though ImageButton extends ImageView.
    target.profileImageButton = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImageButton'", ImageButton.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'usernameField'", TextView.class);
    target.numberOfWorkoutsField = Utils.findRequiredViewAsType(source, R.id.profile_number_of_workouts, "field 'numberOfWorkoutsField'", TextView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view lets the fragment outlive its view hierarchy without holding those views.
    target.profileImageButton = null;
    target.usernameField = null;
    target.numberOfWorkoutsField = null;
    target.cardContainer = null;

    this.target = null;
  }
}
