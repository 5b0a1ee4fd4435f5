/*
 * Binds a set-header row's superset bar and the two TextViews holding the first and second input
 * titles; unbind nulls those three fields and the target. A missing id throws when the holder is
 * built, and a repeated unbind throws afterwards.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class SetHeadersViewHolder_ViewBinding<T extends SetHeadersViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetHeadersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.superSetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'superSetBar'");
    // Both titles must be TextViews; any other view at these ids makes the lookup throw.
    target.firstInputTitleField = Utils.findRequiredViewAsType(source, R.id.first_input_title, "field 'firstInputTitleField'", TextView.class);
    target.secondInputTitleField = Utils.findRequiredViewAsType(source, R.id.second_input_title, "field 'secondInputTitleField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.superSetBar = null;
    target.firstInputTitleField = null;
    target.secondInputTitleField = null;

    this.target = null;
  }
}
