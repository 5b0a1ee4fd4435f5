/*
 * Binds the fragment_upgrade layout, keeping its FrameLayout root, a nested FrameLayout, a
 * LinearLayout and a VerticalViewPager. inflate creates the tree and hands its root to bind. bind
 * resolves the three ids under the root in order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.VerticalViewPager;

public final class FragmentUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * gotoPricing and gotoPricingButton are distinct views: a FrameLayout under goto_pricing and a
   * LinearLayout under goto_pricing_button.
   */
  @NonNull
  public final FrameLayout gotoPricing;

  @NonNull
  public final LinearLayout gotoPricingButton;

  @NonNull
  public final VerticalViewPager viewPager;

  private FragmentUpgradeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gotoPricing,
      @NonNull LinearLayout gotoPricingButton, @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.gotoPricing = gotoPricing;
    this.gotoPricingButton = gotoPricingButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so bind below receives the
    // FrameLayout root even when parent is given.
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.goto_pricing;
      FrameLayout gotoPricing = ViewBindings.findChildViewById(rootView, id);
      if (gotoPricing == null) {
        break missingId;
      }

      id = R.id.goto_pricing_button;
      LinearLayout gotoPricingButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoPricingButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The VerticalViewPager type is checked at this assignment, so a different view class under
      // view_pager throws ClassCastException.
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root and gotoPricing are both FrameLayouts, but only the root is cast; gotoPricing
      // comes from the lookup.
      return new FragmentUpgradeBinding((FrameLayout) rootView, gotoPricing, gotoPricingButton,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
