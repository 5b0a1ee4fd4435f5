/*
 * Connects the warm_up_sets layout to typed view references. inflate creates the layout and passes
 * its root to bind. bind finds the six required children by id and builds the binding, or throws
 * naming the first child it could not find. The private constructor sets every field once, so
 * bind, called directly or through inflate, is the only way to obtain one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.common.keyboard.StrongKeyboard;

import io.sydarix.strong.R;

/**
 * Binds the warm-up sets dialog: title, step buttons, the list of sets, the done button and the
 * keyboard.
 */
public final class WarmUpSetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decrement;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final Button done;

  @NonNull
  public final ImageButton increment;

  @NonNull
  public final StrongKeyboard inputView;

  @NonNull
  public final TextView toolbarText;

  private WarmUpSetsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton decrement, @NonNull RecyclerView dialogRecyclerView, @NonNull Button done, @NonNull ImageButton increment, @NonNull StrongKeyboard inputView, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.dialogRecyclerView = dialogRecyclerView;
    this.done = done;
    this.increment = increment;
    this.inputView = inputView;
    this.toolbarText = toolbarText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller adds the returned root itself.
   */
  @NonNull
  public static WarmUpSetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's own root as the result, because
    // attaching during inflate would return the parent instead. The root is then added by hand and
    // bound. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.warm_up_sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpSetsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_view;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.input_view;
      StrongKeyboard inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new WarmUpSetsBinding((LinearLayout) rootView, decrement, dialogRecyclerView, done, increment, inputView, toolbarText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
