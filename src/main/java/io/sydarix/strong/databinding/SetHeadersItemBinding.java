/*
 * Gives typed access to the header row in set_headers_item: a RelativeLayout root (exposed again
 * as exerciseSetsHeaders), four column title labels, a LinearLayout for input fields and a
 * superset bar typed only as View. bind casts the root, then looks up six descendants by id in a
 * fixed order, one after another. The first null result jumps to the throw at the end, which names
 * the missing id. Both inflate overloads inflate the layout without attaching and then call bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class SetHeadersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout exerciseSetsHeaders;

  @NonNull
  public final TextView firstInputTitle;

  @NonNull
  public final LinearLayout inputFieldsContainer;

  @NonNull
  public final TextView previousTitle;

  @NonNull
  public final TextView secondInputTitle;

  @NonNull
  public final TextView setNumberTitle;

  /**
   * Declared as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View supersetBar;

  private SetHeadersItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exerciseSetsHeaders, @NonNull TextView firstInputTitle,
      @NonNull LinearLayout inputFieldsContainer, @NonNull TextView previousTitle,
      @NonNull TextView secondInputTitle, @NonNull TextView setNumberTitle,
      @NonNull View supersetBar) {
    this.rootView = rootView;
    this.exerciseSetsHeaders = exerciseSetsHeaders;
    this.firstInputTitle = firstInputTitle;
    this.inputFieldsContainer = inputFieldsContainer;
    this.previousTitle = previousTitle;
    this.secondInputTitle = secondInputTitle;
    this.setNumberTitle = setNumberTitle;
    this.supersetBar = supersetBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetHeadersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetHeadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_headers_item, parent, false);
    // Attaching calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetHeadersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with a ClassCastException,
      // not with the missing-id message.
      RelativeLayout exerciseSetsHeaders = (RelativeLayout) rootView;

      // Lookups run in the order of the fields. If several views are missing, only the first one
      // in this order is reported.
      id = R.id.first_input_title;
      TextView firstInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstInputTitle == null) {
        break missingId;
      }

      id = R.id.input_fields_container;
      LinearLayout inputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsContainer == null) {
        break missingId;
      }

      id = R.id.previous_title;
      TextView previousTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousTitle == null) {
        break missingId;
      }

      id = R.id.second_input_title;
      TextView secondInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondInputTitle == null) {
        break missingId;
      }

      id = R.id.set_number_title;
      TextView setNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (setNumberTitle == null) {
        break missingId;
      }

      id = R.id.superset_bar;
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      return new SetHeadersItemBinding((RelativeLayout) rootView, exerciseSetsHeaders,
          firstInputTitle, inputFieldsContainer, previousTitle, secondInputTitle, setNumberTitle,
          supersetBar);
    }
    // Reached only through a break. id then holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
