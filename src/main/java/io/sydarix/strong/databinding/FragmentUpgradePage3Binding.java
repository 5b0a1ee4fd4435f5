/*
 * Binds the fragment_upgrade_page_3 layout: a RelativeLayout root and one required LinearLayout
 * found under the labels id. inflate builds the tree and passes the root to bind.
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

public final class FragmentUpgradePage3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout labels;

  private FragmentUpgradePage3Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentUpgradePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment, when requested, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradePage3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // labels uses the same R.id constant as in FragmentUpgradePage2Binding, but the lookup stays
      // within this root, so the two layouts do not interfere.
      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // The single lookup succeeded; the root must be a RelativeLayout for the cast.
      return new FragmentUpgradePage3Binding((RelativeLayout) rootView, labels);
    }
    // With only one lookup, a failure here always names labels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
