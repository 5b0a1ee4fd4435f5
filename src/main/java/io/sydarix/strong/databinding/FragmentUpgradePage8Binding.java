/*
 * Binds the fragment_upgrade_page_8 layout, whose RelativeLayout root holds eleven required
 * children of several widget types. inflate builds the tree and hands it to bind. bind looks up
 * the children by ID in a fixed order, stops at the first one that is absent, and passes them all
 * to the private constructor. The binding keeps final references and never searches the tree
 * again, so views swapped in later are only seen through a new bind call.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentUpgradePage8Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, which narrows the View type that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buyForever;

  @NonNull
  public final LinearLayout buyMonthly;

  @NonNull
  public final LinearLayout buyYearly;

  @NonNull
  public final LinearLayout cards;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView foreverPrice;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final Button manageSubscriptions;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView monthlyTerms;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentUpgradePage8Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buyForever, @NonNull LinearLayout buyMonthly,
      @NonNull LinearLayout buyYearly, @NonNull LinearLayout cards, @NonNull ImageView close,
      @NonNull TextView foreverPrice, @NonNull LinearLayout labels,
      @NonNull Button manageSubscriptions, @NonNull TextView monthlyPrice,
      @NonNull TextView monthlyTerms, @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.buyForever = buyForever;
    this.buyMonthly = buyMonthly;
    this.buyYearly = buyYearly;
    this.cards = cards;
    this.close = close;
    this.foreverPrice = foreverPrice;
    this.labels = labels;
    this.manageSubscriptions = manageSubscriptions;
    this.monthlyPrice = monthlyPrice;
    this.monthlyTerms = monthlyTerms;
    this.yearlyPrice = yearlyPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradePage8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradePage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false avoids attaching twice: otherwise the inflater would add the root itself, and
    // the addView below would then fail because the view already has a parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_page_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradePage8Binding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent the first one in the sequence is
      // reported. For example, with both close and labels missing, the message names close.
      id = R.id.buy_forever;
      LinearLayout buyForever = ViewBindings.findChildViewById(rootView, id);
      if (buyForever == null) {
        break missingId;
      }

      id = R.id.buy_monthly;
      LinearLayout buyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buyMonthly == null) {
        break missingId;
      }

      id = R.id.buy_yearly;
      LinearLayout buyYearly = ViewBindings.findChildViewById(rootView, id);
      if (buyYearly == null) {
        break missingId;
      }

      id = R.id.cards;
      LinearLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.forever_price;
      TextView foreverPrice = ViewBindings.findChildViewById(rootView, id);
      if (foreverPrice == null) {
        break missingId;
      }

      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast at this assignment, so the view with this ID
      // must be a Button or a subclass of it, or a ClassCastException is thrown.
      id = R.id.manage_subscriptions;
      Button manageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptions == null) {
        break missingId;
      }

      id = R.id.monthly_price;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthly_terms;
      TextView monthlyTerms = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTerms == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type, so swapping
      // two LinearLayouts or two TextViews would compile yet bind the wrong views.
      return new FragmentUpgradePage8Binding((RelativeLayout) rootView, buyForever, buyMonthly,
          buyYearly, cards, close, foreverPrice, labels, manageSubscriptions, monthlyPrice,
          monthlyTerms, yearlyPrice);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
