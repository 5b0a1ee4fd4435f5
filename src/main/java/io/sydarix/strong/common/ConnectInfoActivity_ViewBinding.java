/*
 * Fills a ConnectInfoActivity's toolbar, shadow, info text and Facebook button fields from the
 * inflated layout by resource id, and nulls them on unbind. A missing id or a wrong view type
 * makes binding throw.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ConnectInfoActivity_ViewBinding<T extends ConnectInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConnectInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The shadow field is a plain View, so the untyped lookup is used and no cast is checked.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.connectInfoText = Utils.findRequiredViewAsType(source, R.id.connect_info_text, "field 'connectInfoText'", TextView.class);
    target.connectWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.connect_with_facebook_button, "field 'connectWithFacebookButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so binding twice cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.connectInfoText = null;
    target.connectWithFacebookButton = null;

    this.target = null;
  }
}
