/*
 * Inflates or wraps the plan_card layout and finds its three text views by id, failing at once
 * when one is missing. inflate always inflates without attaching, adds the root to parent itself
 * when attachToParent is set, and then hands the root to bind. bind looks up price, subtitle and
 * title in that order, and uses the same root for both rootView and card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;

/**
 * Binds one plan card: the checkable card itself (the root, exposed again as card) and its title,
 * subtitle and price.
 */
public final class PlanCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PlanCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull TextView price, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanCardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the view that was missing; a
    // layout without R.id.subtitle reports that id's resource name.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, not the
      // missing-view error.
      return new PlanCardBinding((MaterialCardView) rootView, (MaterialCardView) rootView, price, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
