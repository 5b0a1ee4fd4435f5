/*
 * Binds the header row of an exercise group: its container, the exercise name, the superset bar, a
 * row of top buttons, a more-menu button and a reorder handle. unbind nulls these six fields and
 * the target, and a second call throws IllegalStateException.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class SetGroupViewHolder_ViewBinding<T extends SetGroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The id used here is container, not swipeable_container as in the set and note rows, and it
    // must be a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.exerciseName = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'exerciseName'", TextView.class);
    // superset_bar is bound as a plain View in every row holder shown here.
    target.superSetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'superSetBar'");
    target.topButtonsContainer = Utils.findRequiredViewAsType(source, R.id.setgroup_top_buttons_container, "field 'topButtonsContainer'", LinearLayout.class);
    target.moreMenuButton = Utils.findRequiredViewAsType(source, R.id.more_menu_button, "field 'moreMenuButton'", ImageButton.class);
    target.reorderSetGroupHandel = Utils.findRequiredViewAsType(source, R.id.reorder_setgroup_handel, "field 'reorderSetGroupHandel'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.exerciseName = null;
    target.superSetBar = null;
    target.topButtonsContainer = null;
    target.moreMenuButton = null;
    target.reorderSetGroupHandel = null;

    this.target = null;
  }
}
