/*
 * Copies the views of an inflated workout card layout into a CompactWorkoutCard's fields, and
 * clears them again on unbind. Each view is looked up by resource id and cast to its field's type,
 * so a layout that lacks one of these ids, or holds another view type under it, fails while
 * binding rather than later at first use.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class CompactWorkoutCard_ViewBinding<T extends CompactWorkoutCard> implements Unbinder {
  /**
   * Holds the card whose fields were filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CompactWorkoutCard_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws an IllegalStateException naming the field in the
    // quoted text when the id is missing or the cast fails.
    target.titleWorkoutName = Utils.findRequiredViewAsType(source, R.id.title_workout_name, "field 'titleWorkoutName'", TextView.class);
    target.subtitleWorkoutDetails = Utils.findRequiredViewAsType(source, R.id.subtitle_workout_details, "field 'subtitleWorkoutDetails'", TextView.class);
    target.volumeField = Utils.findRequiredViewAsType(source, R.id.volume_field, "field 'volumeField'", TextView.class);
    target.durationField = Utils.findRequiredViewAsType(source, R.id.duration_field, "field 'durationField'", TextView.class);
    target.recordsField = Utils.findRequiredViewAsType(source, R.id.records_field, "field 'recordsField'", TextView.class);
    target.workoutNotesField = Utils.findRequiredViewAsType(source, R.id.workout_notes, "field 'workoutNotesField'", TextView.class);
    target.setGroupContainer = Utils.findRequiredViewAsType(source, R.id.setgroups_container, "field 'setGroupContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding reaches here with a null target and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the card drop its references to the old view tree.
    target.titleWorkoutName = null;
    target.subtitleWorkoutDetails = null;
    target.volumeField = null;
    target.durationField = null;
    target.recordsField = null;
    target.workoutNotesField = null;
    target.setGroupContainer = null;

    this.target = null;
  }
}
