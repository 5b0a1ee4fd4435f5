/*
 * Connects the warm-up sets dialog's title, set list, negative, positive and restore buttons, and
 * custom keyboard view to fields of its target, and nulls them on unbind. All lookups run in the
 * constructor against the given source view, and unbind may run once only.
 */
package io.sydarix.strong.log_workout.warm_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;

public class WarmUpSetsActivityDialog_ViewBinding<T extends WarmUpSetsActivityDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WarmUpSetsActivityDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleField = Utils.findRequiredViewAsType(source, R.id.title_field, "field 'titleField'", TextView.class);
    // The list is checked against the androidx RecyclerView class, so the view in the layout must
    // be of that class for the required lookup to succeed.
    target.warmUpSetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.warm_up_sets_recycler_view, "field 'warmUpSetsRecyclerView'", RecyclerView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", Button.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", Button.class);
    target.restoreButton = Utils.findRequiredViewAsType(source, R.id.restore_button, "field 'restoreButton'", Button.class);
    // StrongKeyboard is the app's own view class; a view of any other type at this id makes the
    // lookup throw.
    target.strongKeyboard = Utils.findRequiredViewAsType(source, R.id.strong_keyboard, "field 'strongKeyboard'", StrongKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleField = null;
    target.warmUpSetsRecyclerView = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.restoreButton = null;
    target.strongKeyboard = null;

    this.target = null;
  }
}
