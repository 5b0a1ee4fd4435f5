/*
 * Binds a note row layout whose FrameLayout root holds an editable note field, a pin button and a
 * superset bar view. bind looks up those three children by ID and throws naming the first one
 * missing. The swipeable container is not looked up; it is the root itself, so two fields of the
 * binding refer to one view. inflate inflates the layout and delegates to bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.sydarix.strong.R;

public final class PinnedNoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText noteField;

  @NonNull
  public final ImageButton pinNoteButton;

  /**
   * Typed as a plain View, so a view of any class under superset_bar passes the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View supersetBar;

  /**
   * Same object that getRoot returns. Changes made through either reference affect that single
   * view.
   */
  @NonNull
  public final FrameLayout swipeableContainer;

  private PinnedNoteItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText noteField, @NonNull ImageButton pinNoteButton,
      @NonNull View supersetBar, @NonNull FrameLayout swipeableContainer) {
    this.rootView = rootView;
    this.noteField = noteField;
    this.pinNoteButton = pinNoteButton;
    this.supersetBar = supersetBar;
    this.swipeableContainer = swipeableContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinnedNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinnedNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pinned_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinnedNoteItemBinding bind(@NonNull View rootView) {
    int id;
    // Only three lookups run here. Whichever one fails leaves its ID in id when break exits the
    // block.
    missingId: {
      id = R.id.note_field;
      TextInputEditText noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.pin_note_button;
      ImageButton pinNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (pinNoteButton == null) {
        break missingId;
      }

      id = R.id.superset_bar;
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      // The root layout itself is the swipeable container.
      FrameLayout swipeableContainer = (FrameLayout) rootView;

      // The root is passed twice, as rootView and as swipeableContainer. The cast just above
      // throws first if the root is not a FrameLayout, and only after all three child lookups have
      // passed.
      return new PinnedNoteItemBinding((FrameLayout) rootView, noteField, pinNoteButton,
          supersetBar, swipeableContainer);
    }
    // Names the first missing child by its resource entry, such as note_field, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
