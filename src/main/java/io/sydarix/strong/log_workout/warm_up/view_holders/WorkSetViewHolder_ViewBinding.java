/*
 * Binds the work-set header and its TextFieldView input into the view holder, throwing if either
 * id is missing from the source view or has another type, and clears both on unbind.
 */
package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

public class WorkSetViewHolder_ViewBinding<T extends WorkSetViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkSetViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.workSetHeader = Utils.findRequiredViewAsType(source, R.id.work_set_header, "field 'workSetHeader'", TextView.class);
    target.workSetInput = Utils.findRequiredViewAsType(source, R.id.work_set_input, "field 'workSetInput'", TextFieldView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workSetHeader = null;
    target.workSetInput = null;

    this.target = null;
  }
}
