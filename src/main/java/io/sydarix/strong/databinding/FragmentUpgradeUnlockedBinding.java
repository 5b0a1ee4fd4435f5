/*
 * Binds fragment_upgrade_unlocked, whose ConstraintLayout root holds thirteen required children:
 * three LinearLayouts, a MaterialCardView, a FrameLayout, five TextViews, two ImageViews and a
 * Button. inflate builds the tree detached, optionally adds it to the parent, and hands it to
 * bind. bind resolves each child by ID in a fixed sequence and keeps the ID it is trying in id. It
 * then either builds the holder from all thirteen children or throws, naming the first one that is
 * absent.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;

public final class FragmentUpgradeUnlockedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers of getRoot can use that class's API without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buyForever;

  @NonNull
  public final MaterialCardView buyForeverLayout;

  @NonNull
  public final LinearLayout buyYearly;

  @NonNull
  public final FrameLayout buyYearlyLayout;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView foreverPrice;

  @NonNull
  public final Button manageSubscriptions;

  @NonNull
  public final TextView subscriptionDetails;

  @NonNull
  public final ImageView subscriptionIcon;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Bound like the other fields, so this TextView is required too; the layout must keep the
   * textView10 ID, or bind throws.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Takes the thirteen children in the same order that bind collects them; only bind calls it.
   */
  private FragmentUpgradeUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buyForever, @NonNull MaterialCardView buyForeverLayout,
      @NonNull LinearLayout buyYearly, @NonNull FrameLayout buyYearlyLayout,
      @NonNull LinearLayout cardsContainer, @NonNull ImageView close,
      @NonNull TextView foreverPrice, @NonNull Button manageSubscriptions,
      @NonNull TextView subscriptionDetails, @NonNull ImageView subscriptionIcon,
      @NonNull TextView subscriptionTitle, @NonNull TextView textView10,
      @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.buyForever = buyForever;
    this.buyForeverLayout = buyForeverLayout;
    this.buyYearly = buyYearly;
    this.buyYearlyLayout = buyYearlyLayout;
    this.cardsContainer = cardsContainer;
    this.close = close;
    this.foreverPrice = foreverPrice;
    this.manageSubscriptions = manageSubscriptions;
    this.subscriptionDetails = subscriptionDetails;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionTitle = subscriptionTitle;
    this.textView10 = textView10;
    this.yearlyPrice = yearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_upgrade_unlocked, parent, false);
    // If this flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeUnlockedBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.buy_forever;
      LinearLayout buyForever = ViewBindings.findChildViewById(rootView, id);
      if (buyForever == null) {
        break missingId;
      }

      id = R.id.buy_forever_layout;
      // The assignment casts to MaterialCardView, so the view with this ID must be that class or a
      // subclass. Otherwise a ClassCastException is thrown instead of the missing-view error.
      MaterialCardView buyForeverLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyForeverLayout == null) {
        break missingId;
      }

      id = R.id.buy_yearly;
      LinearLayout buyYearly = ViewBindings.findChildViewById(rootView, id);
      if (buyYearly == null) {
        break missingId;
      }

      id = R.id.buy_yearly_layout;
      // Likewise, any view here that is not a FrameLayout fails the cast.
      FrameLayout buyYearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyYearlyLayout == null) {
        break missingId;
      }

      id = R.id.cards_container;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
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

      id = R.id.manage_subscriptions;
      Button manageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptions == null) {
        break missingId;
      }

      id = R.id.subscription_details;
      TextView subscriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetails == null) {
        break missingId;
      }

      id = R.id.subscription_icon;
      ImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Because of the check order, a missing textView10 is reported only when every ID before it
      // was found. With textView10 and yearly_price both absent, the message names textView10.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.yearly_price;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      // Several parameters share types, so this order must track the constructor exactly, or views
      // land in the wrong fields without a compile error.
      return new FragmentUpgradeUnlockedBinding((ConstraintLayout) rootView, buyForever,
          buyForeverLayout, buyYearly, buyYearlyLayout, cardsContainer, close, foreverPrice,
          manageSubscriptions, subscriptionDetails, subscriptionIcon, subscriptionTitle, textView10,
          yearlyPrice);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
