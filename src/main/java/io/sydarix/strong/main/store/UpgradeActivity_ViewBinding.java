/*
 * Looks up the upgrade screen's parallax container, pager indicator and skip-to-last-page button
 * in a source view and assigns them to the activity; the first two are view classes from outside
 * libraries, and the typed lookup checks the found views against those classes. unbind nulls the
 * three fields and then the target itself, so it throws IllegalStateException if called a second
 * time.
 */
package io.sydarix.strong.main.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.prolificinteractive.parallaxpager.ParallaxContainer;

import io.sydarix.strong.R;

public class UpgradeActivity_ViewBinding<T extends UpgradeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpgradeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.parallaxContainer = Utils.findRequiredViewAsType(source, R.id.parallax_container, "field 'parallaxContainer'", ParallaxContainer.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.skipToLastPageButton = Utils.findRequiredViewAsType(source, R.id.skip_to_last_page_button, "field 'skipToLastPageButton'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parallaxContainer = null;
    target.viewPagerIndicator = null;
    target.skipToLastPageButton = null;

    this.target = null;
  }
}
