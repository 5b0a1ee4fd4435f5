/*
 * Binds a HeaderViewHolder's header text and workout count views from the item layout by resource
 * id, and nulls them on unbind. A missing or mistyped view makes binding throw.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headerField = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerField'", TextView.class);
    target.numberOfWorkoutsField = Utils.findRequiredViewAsType(source, R.id.number_of_workouts, "field 'numberOfWorkoutsField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat unbinds fail here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerField = null;
    target.numberOfWorkoutsField = null;

    this.target = null;
  }
}
