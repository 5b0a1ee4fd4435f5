/*
 * Binds one warm-up set row's swipeable container, set number and two value views into the view
 * holder's fields, and nulls them on unbind. The source is the row view handed to the constructor,
 * and every id must exist in it.
 */
package io.sydarix.strong.log_workout.warm_up.view_holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

public class WarmUpSetViewHolder_ViewBinding<T extends WarmUpSetViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WarmUpSetViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.swipeable_container, "field 'container'", RelativeLayout.class);
    target.setNumberValue = Utils.findRequiredViewAsType(source, R.id.set_number_value, "field 'setNumberValue'", TextView.class);
    // The first value is bound as the app's TextFieldView while the second is a plain TextView, so
    // the layout must keep those two view types at these ids.
    target.firstInputValue = Utils.findRequiredViewAsType(source, R.id.first_input_value, "field 'firstInputValue'", TextFieldView.class);
    target.secondInputValue = Utils.findRequiredViewAsType(source, R.id.second_input_value, "field 'secondInputValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.setNumberValue = null;
    target.firstInputValue = null;
    target.secondInputValue = null;

    this.target = null;
  }
}
