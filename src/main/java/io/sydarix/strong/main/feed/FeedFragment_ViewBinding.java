/*
 * Binds the feed fragment's swipe-to-refresh container, list and empty-list placeholder to its
 * fields, and nulls them again on unbind.
 */
package io.sydarix.strong.main.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class FeedFragment_ViewBinding<T extends FeedFragment> implements Unbinder {
  protected T target;

  /**
   * Throws if source lacks any of the three ids or if one of them has another view type.
   */
  @UiThread
  public FeedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pullToRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_container, "field 'pullToRefreshContainer'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyListPlaceholder = Utils.findRequiredViewAsType(source, R.id.empty_list_placeholder, "field 'emptyListPlaceholder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the fragment drop its views while the fragment instance itself is
    // kept.
    target.pullToRefreshContainer = null;
    target.recyclerView = null;
    target.emptyListPlaceholder = null;

    this.target = null;
  }
}
