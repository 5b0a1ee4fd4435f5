/*
 * Connects the three view fields of SetGroupDetailsView to the inflated layout by id, and clears
 * them again on unbind. The required-view lookups throw if an id is missing or a view has the
 * wrong type.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class SetGroupDetailsView_ViewBinding<T extends SetGroupDetailsView> implements Unbinder {
  protected T target;

  @UiThread
  public SetGroupDetailsView_ViewBinding(T target, View source) {
    this.target = target;

    target.superSetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'superSetBar'");
    target.exerciseTitle = Utils.findRequiredViewAsType(source, R.id.exercise_details, "field 'exerciseTitle'", TextView.class);
    target.notesField = Utils.findRequiredViewAsType(source, R.id.set_group_notes, "field 'notesField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.superSetBar = null;
    target.exerciseTitle = null;
    target.notesField = null;

    this.target = null;
  }
}
