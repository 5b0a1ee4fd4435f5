/*
 * Looks up the dialog's four views in a source view by resource ID and writes them straight into
 * the dialog's fields, then clears those fields on unbind. Build the binding once per view; unbind
 * may run only once, because it leaves target null and a repeat call throws.
 */
package io.sydarix.strong.main.new_version_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class NewVersionDialog_ViewBinding<T extends NewVersionDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NewVersionDialog_ViewBinding(T target, View source) {
    // Each lookup below throws IllegalStateException naming the quoted field if the ID is absent
    // or the view is not of the given class, and fields assigned before the failure keep their
    // values.
    this.target = target;

    target.featuresContainer = Utils.findRequiredViewAsType(source, R.id.features_container, "field 'featuresContainer'", LinearLayout.class);
    target.featureUsTextField = Utils.findRequiredViewAsType(source, R.id.feature_us_text, "field 'featureUsTextField'", TextView.class);
    target.rateUsButton = Utils.findRequiredViewAsType(source, R.id.leave_a_rating_button, "field 'rateUsButton'", Button.class);
    target.notRateUsButton = Utils.findRequiredViewAsType(source, R.id.not_leave_a_rating, "field 'notRateUsButton'", Button.class);
  }

  /**
   * CallSuper means an overriding subclass must call this, or these four fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.featuresContainer = null;
    target.featureUsTextField = null;
    target.rateUsButton = null;
    target.notRateUsButton = null;

    this.target = null;
  }
}
