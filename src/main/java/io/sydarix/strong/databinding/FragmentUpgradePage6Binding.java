/*
 * Binds fragment_upgrade_page_6 so callers can reach its labels container without searching the
 * tree themselves. Both inflate paths end in bind, which looks up the one required child and
 * stores it with the root. If that child is absent, bind throws a NullPointerException whose
 * message carries the ID's resource name.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentUpgradePage6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout labels;

  private FragmentUpgradePage6Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout labels) {
    this.rootView = rootView;
    this.labels = labels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradePage6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradePage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_page_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradePage6Binding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // Reached only when labels was found; the root must be a RelativeLayout or the cast throws.
      return new FragmentUpgradePage6Binding((RelativeLayout) rootView, labels);
    }
    // id still holds R.id.labels here, the only ID checked, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
