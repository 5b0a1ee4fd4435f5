/*
 * Binds the fragment_intro_welcome layout, holding its RelativeLayout root, a MaterialButton, two
 * Buttons and two TextViews. The inflate overloads create the view tree and delegate to bind. bind
 * finds the five children by id beneath the root in a set order, then returns the binding or
 * throws a NullPointerException naming the first one not found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

public final class FragmentIntroWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView strongSubtitle;

  @NonNull
  public final TextView strongTitle;

  private FragmentIntroWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton facebookLoginButton, @NonNull Button logInButton,
      @NonNull Button signUpButton, @NonNull TextView strongSubtitle,
      @NonNull TextView strongTitle) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.logInButton = logInButton;
    this.signUpButton = signUpButton;
    this.strongSubtitle = strongSubtitle;
    this.strongTitle = strongTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params; whether the root joins parent is decided
    // by the next branch.
    View root = inflater.inflate(R.layout.fragment_intro_welcome, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.facebook_login_button;
      // findChildViewById is generic, so the type check happens at this assignment; a view of
      // another class under this id throws ClassCastException here, not a NullPointerException.
      MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.strong_subtitle;
      TextView strongSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (strongSubtitle == null) {
        break missingId;
      }

      id = R.id.strong_title;
      TextView strongTitle = ViewBindings.findChildViewById(rootView, id);
      if (strongTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, so a different root type throws
      // ClassCastException even when all five children exist.
      return new FragmentIntroWelcomeBinding((RelativeLayout) rootView, facebookLoginButton,
          logInButton, signUpButton, strongSubtitle, strongTitle);
    }
    // This is reached only via a break, so the message always names one of the five ids this
    // method searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
