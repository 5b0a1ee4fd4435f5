/*
 * Gives typed access to the four views of the profile_list_item layout, which sit under a
 * RelativeLayout root: a badge image, an image button, a workout-count text and a username text.
 * inflate builds the tree detached, adds it to parent only on request and passes it to bind. bind
 * resolves the four children in a fixed order and throws on the first one that is absent. Callers
 * therefore get either a fully populated binding or an exception.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView profileBadge;

  /**
   * This is an ImageButton, unlike profileBadge, which is a plain ImageView.
   */
  @NonNull
  public final ImageButton profileImage;

  @NonNull
  public final TextView profileNumberOfWorkouts;

  @NonNull
  public final TextView profileUsername;

  private ProfileListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView profileBadge,
      @NonNull ImageButton profileImage, @NonNull TextView profileNumberOfWorkouts,
      @NonNull TextView profileUsername) {
    this.rootView = rootView;
    this.profileBadge = profileBadge;
    this.profileImage = profileImage;
    this.profileNumberOfWorkouts = profileNumberOfWorkouts;
    this.profileUsername = profileUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    // When parent is non-null, addView keeps the layout params the inflater derived from parent
    // above; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order badge, image, count, username. For example, if both the count and
      // username views are absent, the message names profile_number_of_workouts, because its
      // lookup breaks first.
      id = R.id.profile_badge;
      ImageView profileBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileBadge == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageButton profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_number_of_workouts;
      TextView profileNumberOfWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (profileNumberOfWorkouts == null) {
        break missingId;
      }

      id = R.id.profile_username;
      TextView profileUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileUsername == null) {
        break missingId;
      }

      return new ProfileListItemBinding((RelativeLayout) rootView, profileBadge, profileImage,
          profileNumberOfWorkouts, profileUsername);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
