/*
 * Binds a HeaderWithActionViewHolder's header text and its new-routine ImageButton from the item
 * layout, and nulls both on unbind. A missing id or wrong view type makes binding throw.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class HeaderWithActionViewHolder_ViewBinding<T extends HeaderWithActionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderWithActionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headerField = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerField'", TextView.class);
    target.newRoutineButton = Utils.findRequiredViewAsType(source, R.id.new_routine, "field 'newRoutineButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerField = null;
    target.newRoutineButton = null;

    this.target = null;
  }
}
