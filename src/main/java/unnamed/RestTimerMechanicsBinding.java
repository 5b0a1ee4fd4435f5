/*
 * Holds the views of the rest timer mechanics layout, found once by ID so callers reach them as
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each of the seven child views in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. The root itself must be a FrameLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.ui.log_workout.TextFieldView;

import io.sydarix.strong.R;

/**
 * Binds the rest timer settings dialog: the dimmed background, the title and the three duration
 * fields over the start button.
 */
public final class RestTimerMechanicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextFieldView restTimerFirstSet;

  @NonNull
  public final TextFieldView restTimerWarmupSets;

  @NonNull
  public final TextFieldView restTimerWorkSets;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView toolbarText;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * for null.
   */
  private RestTimerMechanicsBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull LinearLayout contentLayout, @NonNull TextFieldView restTimerFirstSet, @NonNull TextFieldView restTimerWarmupSets, @NonNull TextFieldView restTimerWorkSets, @NonNull Button startButton, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.restTimerFirstSet = restTimerFirstSet;
    this.restTimerWarmupSets = restTimerWarmupSets;
    this.restTimerWorkSets = restTimerWorkSets;
    this.startButton = startButton;
    this.toolbarText = toolbarText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestTimerMechanicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a parent's layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestTimerMechanicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards makes the call return the layout's own
    // root rather than the parent, which bind needs. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rest_timer_mechanics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestTimerMechanicsBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; when every lookup
    // succeeds, the return inside the block is taken instead.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rest_timer_first_set;
      TextFieldView restTimerFirstSet = ViewBindings.findChildViewById(rootView, id);
      if (restTimerFirstSet == null) {
        break missingId;
      }

      id = R.id.rest_timer_warmup_sets;
      TextFieldView restTimerWarmupSets = ViewBindings.findChildViewById(rootView, id);
      if (restTimerWarmupSets == null) {
        break missingId;
      }

      id = R.id.rest_timer_work_sets;
      TextFieldView restTimerWorkSets = ViewBindings.findChildViewById(rootView, id);
      if (restTimerWorkSets == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RestTimerMechanicsBinding((FrameLayout) rootView, background, contentLayout, restTimerFirstSet, restTimerWarmupSets, restTimerWorkSets, startButton, toolbarText);
    }
    // Turns the numeric ID into its resource name, so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
