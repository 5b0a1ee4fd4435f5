/*
 * Binds a list row's add-set button and superset bar from the row's view, and unbind clears both
 * fields and the target so it can run only once. A missing id, or a view at button_add_set that is
 * not a Button, throws at construction.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class AddSetButtonViewHolder_ViewBinding<T extends AddSetButtonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddSetButtonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.addSetButton = Utils.findRequiredViewAsType(source, R.id.button_add_set, "field 'addSetButton'", Button.class);
    // The superset bar is kept as an uncast View.
    target.supersetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'supersetBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addSetButton = null;
    target.supersetBar = null;

    this.target = null;
  }
}
