/*
 * Gives typed references to the send button, subject radio group, message field and toolbar of
 * contact_us. inflate builds the layout and passes its root to bind. bind finds the four views by
 * id in a fixed order and returns a binding only when all of them are present; otherwise it
 * throws, naming the first missing id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the contact screen: toolbar, the subject choices, the message field and the send button.
 */
public final class ContactUsBinding implements ViewBinding {
  /**
   * The view given to bind is cast to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RadioGroup subjectGroup;

  @NonNull
  public final EditText supportInputField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates a binding, after all four views have been found.
   */
  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull Button sendButton, @NonNull RadioGroup subjectGroup, @NonNull EditText supportInputField, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.subjectGroup = subjectGroup;
    this.supportInputField = supportInputField;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent by hand when attachToParent is
    // true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the failure path can report it.
    int id;
    // Lookups run in order send_button, subject_group, support_input_field, toolbar; if, for
    // example, the subject group and the toolbar are both missing, subject_group is reported.
    missingId: {
      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_group;
      RadioGroup subjectGroup = ViewBindings.findChildViewById(rootView, id);
      if (subjectGroup == null) {
        break missingId;
      }

      id = R.id.support_input_field;
      EditText supportInputField = ViewBindings.findChildViewById(rootView, id);
      if (supportInputField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContactUsBinding((LinearLayout) rootView, sendButton, subjectGroup, supportInputField, toolbar);
    }
    // The numeric id is converted into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
