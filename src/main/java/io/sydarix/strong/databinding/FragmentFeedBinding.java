/*
 * Inflates or wraps the fragment_feed layout and exposes its RelativeLayout root plus four
 * required child views as final fields: a LinearLayout placeholder, two TextViews and a
 * RecyclerView. Both inflate overloads funnel into bind, which looks up each child by id beneath
 * the root and either builds the binding or throws, naming the first id it could not find. Each
 * instance holds references to one inflated view tree, and no state is shared between instances.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Instances are created only through bind, so every field is non-null once construction succeeds.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyListPlaceholder;

  @NonNull
  public final TextView noRoutinesPlaceholderDescription;

  @NonNull
  public final TextView noRoutinesPlaceholderHeader;

  @NonNull
  public final RecyclerView recyclerViewFeed;

  private FragmentFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyListPlaceholder,
      @NonNull TextView noRoutinesPlaceholderDescription,
      @NonNull TextView noRoutinesPlaceholderHeader,
      @NonNull RecyclerView recyclerViewFeed) {
    this.rootView = rootView;
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.noRoutinesPlaceholderDescription = noRoutinesPlaceholderDescription;
    this.noRoutinesPlaceholderHeader = noRoutinesPlaceholderHeader;
    this.recyclerViewFeed = recyclerViewFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the view, and it returns the layout root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one not found; if both placeholder
   * TextViews and empty_list_placeholder were absent, only empty_list_placeholder would be named.
   */
  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.empty_list_placeholder;
      LinearLayout emptyListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPlaceholder == null) {
        break missingId;
      }

      id = R.id.no_routines_placeholder_description;
      TextView noRoutinesPlaceholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (noRoutinesPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.no_routines_placeholder_header;
      TextView noRoutinesPlaceholderHeader = ViewBindings.findChildViewById(rootView, id);
      if (noRoutinesPlaceholderHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_feed;
      RecyclerView recyclerViewFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeed == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new FragmentFeedBinding((RelativeLayout) rootView, emptyListPlaceholder,
          noRoutinesPlaceholderDescription, noRoutinesPlaceholderHeader, recyclerViewFeed);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
