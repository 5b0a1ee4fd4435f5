/*
 * Binds a note row's swipeable container, editable note field, pin button and superset bar from
 * the row view; unbind nulls them and the target, so it runs once per binding.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class NoteViewHolder_ViewBinding<T extends NoteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Here swipeable_container is cast to ConstraintLayout, so a layout that puts another type at
    // that id makes the constructor throw.
    target.container = Utils.findRequiredViewAsType(source, R.id.swipeable_container, "field 'container'", ConstraintLayout.class);
    target.noteField = Utils.findRequiredViewAsType(source, R.id.note_field, "field 'noteField'", EditText.class);
    target.pinNoteButton = Utils.findRequiredViewAsType(source, R.id.pin_note_button, "field 'pinNoteButton'", ImageButton.class);
    // The superset bar is left as a plain View.
    target.supersetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'supersetBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.noteField = null;
    target.pinNoteButton = null;
    target.supersetBar = null;

    this.target = null;
  }
}
